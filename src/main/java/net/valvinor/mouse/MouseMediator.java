package net.valvinor.mouse;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.draw.drawable.AbstractDrawableObject;
import net.valvinor.geom.Position;

/**
 * MouseMediator je zastupnik mezi zdrojem udalosti a manazerem, zadroino z ktereho se vyvolava
 * klikatelné objektový, může spravovat pouze jeden MM;
 * Zdroj udalosti musí implementují (MouseEventDrawableSource)
 * 
 * 
 */
public class MouseMediator {

	/**
	 * The view must also be an AbstractDrawableObject; globalToInternal casts it and otherwise
	 * throws ClassCastException.
	 */
	private MouseEventDrawableSource view;
	private MouseManager manager;

	private List<MouseChangedListener> mouseChangedListenerList;
	/**
	 * The last known inside state; entered and exited are fired only when it changes.
	 */
	private boolean mouseInside;
	/**
	 * Buttons pressed inside the region. While any are held, releases and drags are delivered even
	 * outside the region.
	 */
	private List<Integer> pressedButtons;

	private boolean ownMouse;

	public MouseMediator(MouseEventDrawableSource view) {
		this.view = view;
		this.mouseChangedListenerList = new ArrayList<MouseChangedListener>();
		this.pressedButtons = new ArrayList<Integer>();
		this.ownMouse = false;
	}

	/**
	 * nastaveni odkaz manažeru myši
	 * pokud ma tato instance registrovane listenery, dojde k jejimu zapojeni do manazeru
	 * 
	 * @param manager objekt manažeru, ze kterého prichazi udaloet
	 */
	public void setMouseManager(MouseManager manager) {
		// Setting the same manager again keeps the current state untouched.
		if (this.manager == manager)
			return;

		if (this.manager != null)
			this.manager.removeMouseMediator(this);

		this.manager = manager;

		// A mediator without listeners stays out of the manager. The inside state is sampled again
		// and pressed buttons cleared, because events missed while unregistered make them stale.
		if (this.manager != null && !this.mouseChangedListenerList.isEmpty()) {
			manager.addMouseMediator(this);
			this.mouseInside = isMouseInside();
			this.pressedButtons.clear();
		}
	}

	/**
	 * vrati nastaveny manažer
	 * 
	 * @return objekt typu manažer myši
	 */
	public MouseManager getMouseManager() {
		return this.manager;
	}

	/**
	 * pridava do seznamu naslouchadlo udalommi MouseChangedEvent
	 * 
	 * @param listener pridavany naslouchac
	 */
	public void addMouseChangedListener(MouseChangedListener listener) {
		this.mouseChangedListenerList.add(listener);
		// The first listener added after a manager is set registers the mediator; the check avoids
		// resetting state on later additions.
		if (this.manager != null && !this.manager.containMouseMediator(this)) {
			manager.addMouseMediator(this);
			this.mouseInside = isMouseInside();
			this.pressedButtons.clear();
		}
	}

	/**
	 * vyhazovani posluchacue udalosti
	 * 
	 * @param listener odebiranay naslouchac
	 */
	public void removeMouseChangedListener(MouseChangedListener listener) {
		this.mouseChangedListenerList.remove(listener);
		// The mediator leaves the manager with its last listener; addMouseChangedListener
		// registers it again.
		if (this.mouseChangedListenerList.isEmpty() && this.manager != null)
			this.manager.removeMouseMediator(this);
	}

	/**
	 * je mysz uvnitr objektu
	 * 
	 * @return je uvnitr objektu
	 */
	private boolean isMouseInside() {
		Point mousePosition = this.manager.getWindow().getMousePosition();
		// A null position counts as outside.
		if (mousePosition == null)
			return false;
		return isInInternal(mousePosition.x, mousePosition.y);
	}

	/**
	 * prevod globalni pozy na pozici typu Position
	 * 
	 * @param x x-ová souradnice pozice
	 * @param y y-ová souradnice pozice
	 * @return objekt typu Position
	 */
	private Position globalToInternal(int x, int y) {
		return ((AbstractDrawableObject) this.view)
				.globalToInternalCoordinates(new Position(x, y));
	}

	/**
	 * je mysz in ugama v objektu
	 * 
	 * @param x x-ová souradnice pozice
	 * @param y y-ová souradnice pozice
	 * @return ted pozice mysz je uvatr v objektech
	 */
	private boolean isInInternal(int x, int y) {
		Position position = globalToInternal(x, y);
		return this.view.containsInternal(position);
	}

	/**
	 * vytvori MouseChangeEvent danym otce z Mody myzi
	 * 
	 * @param original standartni udalost
	 * @param x x-ová souradnice pozice
	 * @param y y-ová souradnice pozice
	 * @return novy objekt s informacem odpovidajicich udalosti
	 */
	private MouseChangedEvent createInternalMouseEvent(MouseEvent original,
			int x, int y) {
		// x and y are internal coordinates already rounded to int; wheel rotation is always 0
		// here.
		return new MouseChangedEvent(this.view, MouseEventType
				.byStandardType(original.getID()), x, y,
				original.getXOnScreen(), original.getYOnScreen(),
				MouseButton.byStandardCode(original.getButton()), 0,
				original.getWhen());
	}

	/**
	 * tvoroba a zmena MousEvent objektach
	 * 
	 * @param original standartni objekt udalosti
	 * @param type novy kod prozruznat udalost
	 * @return novy objekt
	 */
	private MouseEvent createMouseEventAndChangeType(MouseEvent original,
			int type) {
		// Only the event ID changes, so the synthetic enter or exit carries the position and time
		// of the event that caused it.
		return new MouseEvent(original.getComponent(), type,
				original.getWhen(), original.getModifiersEx(), original.getX(),
				original.getY(), original.getXOnScreen(),
				original.getYOnScreen(), original.getClickCount(),
				original.isPopupTrigger(), original.getButton());
	}

	/**
	 * vypocet pozice kolecka pyri udalosti v oblasti 
	 * 
	 * @param original originalni objekt, pouzito pro prevodu
	 * @param x souradnice x
	 * @param y souradnice y
	 * @return novy objekt
	 */
	private MouseChangedEvent createInternalMouseWheelEvent(
			MouseWheelEvent original, int x, int y) {
		return new MouseChangedEvent(this.view, MouseEventType
				.byStandardType(original.getID()), x, y,
				original.getXOnScreen(), original.getYOnScreen(),
				MouseButton.byStandardCode(original.getButton()),
				original.getWheelRotation(), original.getWhen());
	}

	/**
	 * 
	 * @param mouseEvent standartni udalost
	 * @return vrati objekt mouseEventu pro objekt, nebo null pokud je mimo objekt
	 */
	private MouseChangedEvent check(MouseEvent mouseEvent) {
		// Returns null when the point is outside the view; callers then notify no one.
		Position internalPosition = this.globalToInternal(mouseEvent.getX(),
				mouseEvent.getY());
		if (this.view.containsInternal(internalPosition))
			return this.createInternalMouseEvent(mouseEvent, internalPosition
					.getRoundedX(), internalPosition.getRoundedY());
		return null;
	}

	/**
	 * jedna z hlavních metod pro oboudame udeost oboudania
	 * 
	 * @param list seynam nevratelných listeners
	 * @param e standartni tyoe objektu udalostj
	 * @param f nadobjekt
	 */
	private void fire(List<MouseChangedListener> list, MouseEvent e,
			Firing<MouseChangedListener> f) {
		// With no listeners, the coordinate conversion is skipped.
		if (!list.isEmpty()) {
			MouseChangedEvent newEvent = this.check(e);
			if (newEvent != null)
				for (MouseChangedListener listener : list
						.toArray(new MouseChangedListener[0]))
					f.execute(listener, newEvent);
		}
	}

	public void fireMouseClicked(MouseEvent e) {
		this.fire(this.mouseChangedListenerList, e,
				new Firing<MouseChangedListener>() {
					@Override
					public void execute(MouseChangedListener listener,
							MouseChangedEvent newEvent) {
						listener.onMouseClicked(newEvent);
					}
				});
	}

	public void fireMousePressed(MouseEvent e) {
		if (!this.mouseChangedListenerList.isEmpty()) {
			Position position = this.globalToInternal(e.getX(), e.getY());
			// A press counts if it is inside, or if another button is already held, so a second
			// button pressed while dragging outside is still tracked.
			if (this.view.containsInternal(position)
					|| !this.pressedButtons.isEmpty()) {
				// Every accepted press is recorded, even a repeated button; each release removes
				// one entry.
				this.pressedButtons.add(Integer.valueOf(e.getButton()));

				MouseChangedEvent newEvent = this.createInternalMouseEvent(e,
						position.getRoundedX(), position.getRoundedY());

				for (MouseChangedListener listener : this.mouseChangedListenerList
						.toArray(new MouseChangedListener[0]))
					listener.onMousePressed(newEvent);
			}
		}
	}

	public void fireMouseReleased(MouseEvent e) {
		// A release is delivered only for a recorded press, even outside the region, so its
		// coordinates may lie outside the view.
		if (!this.mouseChangedListenerList.isEmpty()
				&& this.pressedButtons.contains(e.getButton())) {
			// Integer.valueOf makes this call remove(Object); a plain int would call remove(int
			// index) instead.
			this.pressedButtons.remove(Integer.valueOf(e.getButton()));

			Position position = this.globalToInternal(e.getX(), e.getY());

			MouseChangedEvent newEvent = this
					.createInternalMouseEvent(e, position.getRoundedX(),
							position.getRoundedY());

			for (MouseChangedListener listener : this.mouseChangedListenerList
					.toArray(new MouseChangedListener[0]))
				listener.onMouseReleased(newEvent);
		}
	}

	private void fireMouseEntered(MouseEvent e) {
		this.fire(this.mouseChangedListenerList, e,
				new Firing<MouseChangedListener>() {
					@Override
					public void execute(MouseChangedListener listener,
							MouseChangedEvent newEvent) {
						listener.onMouseEntered(newEvent);
					}
				});
	}

	private void fireMouseExited(MouseEvent e) {
		// No containment check here: an exit point is expected to be outside the region.
		if (!this.mouseChangedListenerList.isEmpty()) {
			Position position = this.globalToInternal(e.getX(), e.getY());
			MouseChangedEvent newEvent = this.createInternalMouseEvent(e,
					position.getRoundedX(), position.getRoundedY());

			for (MouseChangedListener listener : this.mouseChangedListenerList
					.toArray(new MouseChangedListener[0]))
				listener.onMouseExited(newEvent);
		}
	}

	public void fireEnteredExited(MouseEvent e) {
		boolean isIn = this.isInInternal(e.getX(), e.getY());
		// When the pointer leaves the window it counts as outside, even if its last coordinates
		// still map inside the view.
		if (e.getID() == MouseEvent.MOUSE_EXITED) {
			isIn = false;
		}

		if (this.mouseInside != isIn) {
			if (isIn)
				this.fireMouseEntered(this.createMouseEventAndChangeType(e,
						MouseEvent.MOUSE_ENTERED));
			else
				this.fireMouseExited(this.createMouseEventAndChangeType(e,
						MouseEvent.MOUSE_EXITED));
			// The state is updated only after listeners have been notified.
			this.mouseInside = isIn;
		}
	}

	public void fireMouseDragged(MouseEvent e) {
		if (!this.mouseChangedListenerList.isEmpty()) {

			Position position = this.globalToInternal(e.getX(), e.getY());
			MouseChangedEvent newEvent = this.createInternalMouseEvent(e,
					position.getRoundedX(), position.getRoundedY());
			// Drags are reported only while a press that began inside is held, so a drag that
			// starts outside the view is ignored.
			if (!this.pressedButtons.isEmpty())
				for (MouseChangedListener listener : this.mouseChangedListenerList
						.toArray(new MouseChangedListener[0]))
					listener.onMouseDragged(newEvent);
		}
	}

	public void fireMouseMoved(MouseEvent e) {
		this.fire(this.mouseChangedListenerList, e,
				new Firing<MouseChangedListener>() {
					@Override
					public void execute(MouseChangedListener listener,
							MouseChangedEvent newEvent) {
						listener.onMouseMoved(newEvent);
					}
				});
	}

	public void fireMouseWheelMoved(MouseWheelEvent e) {
		if (!this.mouseChangedListenerList.isEmpty()) {
			Position internalPosition = this.globalToInternal(e.getX(), e
					.getY());
			// Wheel events are delivered only inside the region.
			if (this.view.containsInternal(internalPosition)) {
				// This uses the wheel factory because createInternalMouseEvent always sets
				// rotation to 0.
				MouseChangedEvent newEvent = this.createInternalMouseWheelEvent(e,
						internalPosition.getRoundedX(), internalPosition
								.getRoundedY());
				for (MouseChangedListener item : this.mouseChangedListenerList
						.toArray(new MouseChangedListener[0]))
					item.onMouseWheelMoved(newEvent);
			}
		}
	}

	/**
	 * Picks which listener method fire() calls, so the containment check and listener copy are
	 * written once.
	 */
	private interface Firing<T> {
		void execute(T listener, MouseChangedEvent newEvent);
	}
}
