package net.valvinor.mouse;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import net.valvinor.geom.Position;

/**
 * trida podobna MouseEvent s uzpraveni a dopolnujici informacemi
 * 
 */
public class MouseChangedEvent {
	private MouseEventSource source;
	private MouseEventType type;

	/**
	 * Position is double, in the source's coordinates; the on-screen position stays as the int
	 * values from AWT.
	 */
	private double x;
	private double y;

	private int xOnScreen;
	private int yOnScreen;

	private MouseButton button;
	private int wheelRotation;

	/**
	 * Taken from MouseEvent.getWhen, in milliseconds.
	 */
	private long time;

	/**
	 * hlavni konstruktor youky pro internalni ucely
	 * 
	 * @param source zdroj udalosti
	 * @param type typ udalosti
	 * @param x pozice na objektu
	 * @param y pozice na objektu
	 * @param xOnScreen pozice na obrazovce
	 * @param yOnScreen pozice na obrazovce
	 * @param button tlacitko
	 * @param wheelRotation rotace kolecka
	 * @param time cas udalosti
	 */
	public MouseChangedEvent(MouseEventSource source, MouseEventType type, double x, double y, int xOnScreen,
			int yOnScreen, MouseButton button, int wheelRotation, long time) {
		this.source = source;
		this.type = type;

		this.x = x;
		this.y = y;

		this.xOnScreen = xOnScreen;
		this.yOnScreen = yOnScreen;

		this.button = button;
		this.wheelRotation = wheelRotation;

		this.time = time;
	}

	/**
	 * konstruktor jako prevod z standartniho eventu
	 * 
	 * @param newSource zdroj udalosti
	 * @param event standartni udalost
	 */
	public MouseChangedEvent(MouseEventSource newSource, MouseEvent event) {
		// byStandardType throws IllegalArgumentException for an ID it does not list; non-wheel
		// events always get wheel rotation 0.
		this(newSource, MouseEventType.byStandardType(event.getID()),
				event.getX(), event.getY(), event.getXOnScreen(),
				event.getYOnScreen(),
				MouseButton.byStandardCode(event.getButton()), 0,
				event.getWhen());
	}

	/**
	 * konstruktor jako prevod z standartniho eventu
	 * 
	 * @param newSource zdroj udalosti
	 * @param event standartni udalost
	 */
	public MouseChangedEvent(MouseEventSource newSource, MouseWheelEvent event) {
		// The AWT wheel rotation is kept; a negative value means the wheel turned away from the
		// user.
		this(newSource, MouseEventType.byStandardType(event.getID()),
				event.getX(), event.getY(), event.getXOnScreen(),
				event.getYOnScreen(),
				MouseButton.byStandardCode(event.getButton()),
				event.getWheelRotation(), event.getWhen());
	}

	/**
	 * vrati zdroj udalosti
	 * 
	 * @return udaost
	 */
	public MouseEventSource getSource() {
		return this.source;
	}

	/**
	 * vrati typ udalosti
	 * 
	 * @return tip
	 */
	public MouseEventType getType() {
		return this.type;
	}

	/**
	 * vrati x-ovu pozici myszi
	 * 
	 * @return hodnota pozice
	 */
	public double getX() {
		return this.x;
	}

	/**
	 * vrati y-ovu pozici myszi
	 * 
	 * @return hodnota pozice
	 */
	public double getY() {
		return this.y;
	}

	/**
	 * vrati objekt s hodnotama pozice
	 * 
	 * @return pozice
	 */
	public Position getPosition() {
		// A new Position is built on each call.
		return new Position(this.x, this.y);
	}

	/**
	 * vrati desformovane tlacitko
	 * 
	 * @return button
	 */
	public MouseButton getButton() {
		return this.button;
	}

	/**
	 * vratit rotaci koncka
	 * 
	 * @return rotace
	 */
	public int getWheelRotation() {
		return this.wheelRotation;
	}

	/**
	 * vraci cas udalosti v milisekundach
	 * 
	 * @return cas
	 */
	public long getTime() {
		return this.time;
	}

	@Override
	public String toString() {
		// Source and on-screen coordinates are left out.
		return "type=" + this.type + ", x=" + this.x + ", y=" + this.y
				+ ", button=" + this.button + ", wheel=" + this.wheelRotation
				+ ", time=" + this.time;
	}

}
