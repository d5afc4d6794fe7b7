/*
 * Implements every MouseChangedListener callback as an empty method, so a subclass overrides only
 * the mouse notifications it needs and the rest are silently ignored.
 */
package net.valvinor.mouse;

/**
 * pesivni implementace MouseChangedListener, vsechny metody jsou prazdne
 * objekty ji mohou predefinovat podle libosti
 * 
 */
public class MouseChangedAdapter implements MouseChangedListener {

	@Override
	public void onMouseClicked(MouseChangedEvent event) {
	}

	@Override
	public void onMousePressed(MouseChangedEvent event) {
	}

	@Override
	public void onMouseReleased(MouseChangedEvent event) {
	}

	@Override
	public void onMouseEntered(MouseChangedEvent event) {
	}

	@Override
	public void onMouseExited(MouseChangedEvent event) {
	}

	@Override
	public void onMouseDragged(MouseChangedEvent event) {
	}

	@Override
	public void onMouseMoved(MouseChangedEvent event) {
	}

	/**
	 * Events built from wheel input carry their wheel rotation, while those built from other mouse
	 * input carry zero there.
	 */
	@Override
	public void onMouseWheelMoved(MouseChangedEvent event) {
	}

}
