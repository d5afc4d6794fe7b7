package net.valvinor.mouse;

import java.awt.event.MouseEvent;

/**
 * výčtový typ umožni detekovat typ udalosti bez pouzití tvrdych naklepu priamo typ uzívatelskeho
 * eventu
 * 
 */
public enum MouseEventType {
	/**
	 * Each constant holds its AWT MouseEvent ID; byStandardType maps back from that ID.
	 */
	CLICKED(MouseEvent.MOUSE_CLICKED), 
	PRESSED(MouseEvent.MOUSE_PRESSED), 
	RELEASED(MouseEvent.MOUSE_RELEASED),
	WHEEL(MouseEvent.MOUSE_WHEEL), 
	DRAGGED(MouseEvent.MOUSE_DRAGGED), 
	MOVED(MouseEvent.MOUSE_MOVED),
	ENTERED(MouseEvent.MOUSE_ENTERED), 
	EXITED(MouseEvent.MOUSE_EXITED);

	private int standardType;

	private MouseEventType(int standardType) {
		this.standardType = standardType;
	}

	/**
	 * vrati typ udalosti priamo ze steandardniho typu
	 * @param standardType standartni kod eventu
	 * @return odpovedajici typ MouseEventType
	 */
	public static MouseEventType byStandardType(int standardType) {
		// A linear search over the eight constants; any other event ID throws
		// IllegalArgumentException rather than returning null.
		for (MouseEventType mouseEventType : MouseEventType.values()) {
			if (mouseEventType.getStandardType() == standardType)
				return mouseEventType;
		}
		throw new IllegalArgumentException("nespravny typ mouse event");
	}

	private int getStandardType() {
		return this.standardType;
	}
}
