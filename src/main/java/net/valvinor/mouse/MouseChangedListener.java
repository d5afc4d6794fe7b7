package net.valvinor.mouse;

/**
 * rozhrani pro odberatele prenositelnych udalosti amodifikaci
 * standartniho eventu od mnicu
 * 
 */
public interface MouseChangedListener {

	/**
	 * mysz kliklu
	 * 
	 * @param event udalost
	 */
	void onMouseClicked(MouseChangedEvent event);

	/**
	 * mysz stisknuli
	 * 
	 * @param event udalost
	 */
	void onMousePressed(MouseChangedEvent event);

	/**
	 * mysz uvolnili
	 * 
	 * @param event udalost
	 */
	void onMouseReleased(MouseChangedEvent event);

	/**
	 * mysz pridjelouci do komponenty
	 * 
	 * @param event udalost
	 */
	void onMouseEntered(MouseChangedEvent event);

	/**
	 * mysz odejelouci komponentou
	 * 
	 * @param event udalost
	 */
	void onMouseExited(MouseChangedEvent event);

	/**
	 * mysz pretahli
	 * 
	 * @param event udalost
	 */
	void onMouseDragged(MouseChangedEvent event);

	/**
	 * mysz prehybali
	 * 
	 * @param event udalost
	 */
	void onMouseMoved(MouseChangedEvent event);

	/**
	 * kolecko poteplo
	 * 
	 * @param event udalost
	 */
	void onMouseWheelMoved(MouseChangedEvent event);

}
