package net.valvinor.mouse;

import java.awt.event.MouseEvent;

/**
 * tlacitko mysi nezavisle na kodech AWT
 * 
 */
public enum MouseButton {
	/**
	 * Each constant holds its AWT button code; byStandardCode maps back from that code.
	 */
	NONE(MouseEvent.NOBUTTON), 
	LEFT(MouseEvent.BUTTON1), 
	MIDDLE(MouseEvent.BUTTON2), 
	RIGHT(MouseEvent.BUTTON3);

	private int standardCode;

	private MouseButton(int standardCode) {
		this.standardCode = standardCode;
	}

	/**
	 * vrati tlacitko priamo ze standardniho kodu
	 * @param standardCode standartni kod tlacitka z MouseEvent.getButton
	 * @return odpovedajici MouseButton
	 */
	public static MouseButton byStandardCode(int standardCode) {
		for (MouseButton mouseButton : MouseButton.values()) {
			if (mouseButton.getStandardCode() == standardCode)
				return mouseButton;
		}
		throw new IllegalArgumentException("nespravne tlacitko mysi");
	}

	private int getStandardCode() {
		return this.standardCode;
	}
}
