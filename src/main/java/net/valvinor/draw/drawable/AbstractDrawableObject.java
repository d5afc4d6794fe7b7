package net.valvinor.draw.drawable;

import java.awt.Graphics2D;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.PostConstruct;

import net.valvinor.draw.event.DrawableChangeEvent;
import net.valvinor.draw.event.DrawableChangeListener;
import net.valvinor.geom.Position;

/**
 * Abstraktni trida reprezentujici obecny objekt,
 * ktery muze byt kreslen v ramci kresliciho platna.
 * Objekt poskytuje zakladni vlastnosti jako listeners, ...
 */
public abstract class AbstractDrawableObject {	
	
	
	/**
	 * Rodic daneho objektu.
	 * Pozice objektu je udavana v souradnicich rodice, takze posunuti nebo otoceni
	 * rodice ovlivni i umisteni objektu.
	 * @see GroupView
	 */
	private GroupView parent = null;
	
	
	/**
	 * Runs only when a container honours the annotation. Plain construction with new does not call
	 * it.
	 */
	@PostConstruct
	public void init() {
		System.out.println("init");
	}
	
	
	/**
	 * Pomocna metoda na kontrolu zapornosti.
	 * Vyhodi vyjimku IllegalArgumentException, pokud argument je zaporny.
	 * @param argument argument do kontroly
	 * @param text text k argumentu
	 */
	protected void throwIfNegative(double argument, String text) {
		// Zero is accepted. Only values below zero throw, and the message carries both the text
		// and the value.
		if (argument < 0) {
			throw new IllegalArgumentException(text + ": " + argument);
		}
	}
	
	
	/**
	 * A set, so registering the same listener twice keeps a single entry. Notification order is
	 * unspecified.
	 */
	private Set<DrawableChangeListener> changeListeners = new HashSet<DrawableChangeListener>();
	
		
	/**
	 * Metoda, ktera kresli samotny graficky objekt.
	 * @param g2d grafika, do ktere se kresli 
	 */
	public abstract void draw(Graphics2D g2d);
	
	
	/**
	 * Prida listener, ktery zajistuje reakci na zmenu drawable grafickeho objektu.
	 * @param listener listener na zmenu drawable grafickeho objektu
	 */
	public void addDrawableChangeListener(DrawableChangeListener listener) {
		changeListeners.add(listener);
	}
	
	
	/**
	 * Odstrani listener na zmenu drawable grafickeho objektu.
	 * @param listener odstranovany listener na zmenu drawable grafickeho objektu
	 */
	public void removeDrawableChangeListener(DrawableChangeListener listener) {
		changeListeners.remove(listener);
	}	
	
	
	/**
	 * Oznami vsem registrovanym listenerum zmenu drawable grafickeho objektu.
	 * @see #changeListeners
	 */
	protected void fireChanged() {
		for (DrawableChangeListener listener : changeListeners) {
			// Each listener gets its own freshly created event.
			listener.drawableChanged(new DrawableChangeEvent());
		}
	}
	
	
	protected GroupView getParent() {
		return parent;
	}
	
	
	/**
	 * Nastavi danemu objektu noveho rodice.
	 * Objekt se odebere z puvodniho rodice a prida se do noveho rodice,
	 * pokud ho uz neobsahuje.
	 * @param parent novy rodic nastavovaneho objektu
	 */
	protected final void setParent(GroupView parent) {
		// Setting the same parent again does nothing. This check also stops the add/setParent
		// round trip from recursing.
		if (this.parent != parent) {
			if (this.parent != null && this.parent.contains(this)) {
				// remove calls back into setParent(null) while this object is still the child.
				// That nested call finds the item already gone, clears the field, and the field is
				// then overwritten below.
				this.parent.remove(this);
				
			}
			// Assigned before add, so when GroupView.add calls setParent again it hits the
			// equality check and returns.
			this.parent = parent;
			// The contains check prevents a second entry when the call came from GroupView.add,
			// which has already inserted the item.
			if (this.parent != null && !this.parent.contains(this)) {
				this.parent.add(this);
				
			}
		}
	}
	
	
	// pomocne metody pro prevod souradnic
	
	/**
	 * Prevede souradnice v souradnicovem systemu rodice na souradnice
	 * relativni k samotnemu objektu.
	 * @param fromPosition pozice v souradnicich sveho rodice
	 * @return pozice v souradnicich daneho objektu
	 * @see #internalToExternalCoordinates()
	 * @see AbstractDrawableMovableObject#externalToInternalCoordinates()
	 * @see AbstractDrawableMovableRotatableObject#externalToInternalCoordinates()
	 * @see AbstractDrawableMovableRotatableResizeableObject#externalToInternalCoordinates()
	 * @see AbstractDrawableObject#internalToGlobalCoordinates()
	 * @see AbstractDrawableObject#globalToInternalCoordinates()
	 */
	public Position externalToInternalCoordinates(Position fromPosition) {
		// Always returns a new Position. Subclasses rely on this to modify the result in place
		// without touching the argument.
		return new Position(fromPosition);
	}
	
	
	/**
	 * Naopak k metode externalToInternalCoordinates().
	 * @param fromPosition pozice v souradnicich daneho objektu
	 * @return pozice v souradnicich rodice
	 * @see #externalToInternalCoordinates()
	 * @see AbstractDrawableMovableObject#internalToExternalCoordinates()
	 * @see AbstractDrawableMovableRotatableObject#internalToExternalCoordinates()
	 * @see AbstractDrawableMovableRotatableResizeableObject#internalToExternalCoordinates()
	 * @see AbstractDrawableObject#internalToGlobalCoordinates()
	 * @see AbstractDrawableObject#globalToInternalCoordinates()
	 */
	public Position internalToExternalCoordinates(Position fromPosition) {		
		return new Position(fromPosition);
	}
	
	
	/**
	 * Naopak k metode globalToInternalCoordinates().
	 * @param fromPosition pozice v souradnicich daneho objektu
	 * @return pozice v globalnich souradnicich
	 * @see #externalToInternalCoordinates()
	 * @see #internalToExternalCoordinates()
	 * @see AbstractDrawableMovableObject#internalToExternalCoordinates()
	 * @see AbstractDrawableMovableRotatableObject#internalToExternalCoordinates()
	 * @see AbstractDrawableMovableRotatableResizeableObject#internalToExternalCoordinates()
	 * @see AbstractDrawableObject#globalToInternalCoordinates()
	 */
	public Position internalToGlobalCoordinates(Position fromPosition) {
		
		Position position = internalToExternalCoordinates(fromPosition);
		if (getParent() != null) {
			// Climbs toward the root, applying this object's transform first and then each
			// ancestor's.
			return getParent().internalToGlobalCoordinates(position);
		}
		return position;
	}
	
	
	/**	 
	 * Prevede globalni souradnice bodu na souradnice daneho objektu.
	 * @param fromPosition pozice v globalni rovine
	 * @return pozice v souradnicich daneho objektu
	 */
	public Position globalToInternalCoordinates(Position fromPosition) {		
		Position position = null;
		if (getParent() != null) {
			// Reverse order of internalToGlobalCoordinates: the root's transform is undone first
			// and this object's last.
			position = getParent().globalToInternalCoordinates(fromPosition);
		} else {
			// No copy is needed here, because externalToInternalCoordinates returns a new
			// Position.
			position = fromPosition;
		}
		return externalToInternalCoordinates(position);
	}

}
