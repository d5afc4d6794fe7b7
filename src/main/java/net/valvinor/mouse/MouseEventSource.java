package net.valvinor.mouse;

/**
 * rozhrani zdroje udalosti myszi odkudliv nadazovanou událost m.a. Drawable objekty
 * 
 */
public interface MouseEventSource {

	/**
	 * pridneme do seznamu posluchacu novou instanci tridy, ocekáva udalost
	 * 
	 * @param listener objekt posluchaca
	 */
	void addMouseChangedListener(MouseChangedListener listener);

	/**
	 * odebirani posluchace z naslouchatelu
	 * 
	 * @param listener obektu posluchaca
	 */
	void removeMouseChangedListener(MouseChangedListener listener);
}
