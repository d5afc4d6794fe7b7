package net.valvinor.draw.drawable;

import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Abstraktni trida pro movable objekty.
 * Poskytuje zakladni metody na presun objektu v prostoru.
 */
public abstract class AbstractDrawableMovableObject extends AbstractDrawableObject {

	
	/**
	 * Position in the parent's coordinates. It is never handed out directly: getPosition returns a
	 * copy.
	 */
	private Position position;
	
	/**
	 * Konstruktor.
	 * @param positionX pozice objektu v x-souradnici
	 * @param positionY pozice objektu v y-souradnici
	 */
	public AbstractDrawableMovableObject(double positionX, double positionY) {
		position = new Position(positionX, positionY);
	}
	
	/**
	 * Konstruktor.
	 * @param position pocatecni pozice objektu
	 */
	public AbstractDrawableMovableObject(Position position) {
		// Only the coordinates are taken, so later changes to the caller's Position do not move
		// the object.
		this(position.getX(), position.getY());
	}
	
	
	@Override
	public void draw(Graphics2D g2d) {
		// Moves the origin to the object's position. Subclasses call this first and then draw
		// around (0, 0).
		g2d.translate(getPositionX(), getPositionY());		
	}
	
	
	/**
	 * Nastavi novou pozici objektu a zavola fireChanged().
	 * Souradnice pozice je v souradnicich rodice (nikoliv v globalnich souradnicich).
	 * @param x nova pozice ve smeru X
	 * @param y nova pozice ve smeru Y
	 */
	public void setPosition(final double x, final double y) {
		// The field update and fireChanged run in the same Runnable, so listeners are notified
		// only after the new position is stored.
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				position.set(x, y);
				fireChanged();
			}
		});
		
	}
	
	
	/**
	 * Nastavi novou pozici objektu a zavola fireChanged().
	 * Souradnice pozice je v souradnicich rodice (nikoliv v globalnich souradnicich).
	 * @param position nova pozice objektu
	 */
	public void setPosition(Position position) {
		setPosition(position.getX(), position.getY());
	}
	
	
	/**
	 * Nastavi novou pozici objektu ve smeru X a zavola fireChanged().
	 * Souradnice pozice je v souradnicich rodice (nikoliv v globalnich souradnicich).
	 * @param x nova pozice ve smeru X
	 */
	public void setPositionX(double x) {
		setPosition(x, getPositionY());
	}
	
	
	/**
	 * Nastavi novou pozici objektu ve smeru Y a zavola fireChanged().
	 * Souradnice pozice je v souradnicich rodice (nikoliv v globalnich souradnicich).
	 * @param y nova pozice ve smeru Y
	 */
	public void setPositionY(double y) {
		setPosition(getPositionX(), y);
	}
	

	/**
	 * Vrati pozici objektu.
	 * Vraci kopii, jejiz zmena neovlivni vnitrni stav.
	 * @return pozice objektu
	 */
	public Position getPosition() {
		return new Position(position);
	}
	
	
	/**
	 * Vrati pozici objektu ve smeru X.
	 * @return pozice objektu ve smeru X
	 */
	public double getPositionX() {
		return position.getX();
	}
	
	
	/**
	 * Vrati pozici objektu ve smeru Y.
	 * @return pozice objektu ve smeru Y
	 */
	public double getPositionY() {
		return position.getY();
	}
	
	
	/**
	 * Vrati pozici objektu ve smeru X zaokrouhlene na cele cislo.
	 * @return pozice objektu ve smeru X zaokrouhlena na cele cislo.
	 */
	public int getRoundedPositionX() {
		return position.getRoundedX();
	}
	
	
	/**
	 * Vrati pozici objektu ve smeru Y zaokrouhlene na cele cislo.
	 * @return pozice objektu ve smeru Y zaokrouhlena na cele cislo.
	 */
	public int getRoundedPositionY() {
		return position.getRoundedY();
	}
	
	
	/**
	 * Posune objekt o vektor (deltaX, deltaY).
	 * @param deltaX posun ve smeru X
	 * @param deltaY posun ve smeru Y
	 */
	public void move(double deltaX, double deltaY) {
		// Relative move: position (10, 20) moved by (3, -5) gives (13, 15).
		setPosition(position.getX() + deltaX, position.getY() + deltaY);
	}
	
	
	@Override
	public Position externalToInternalCoordinates(Position fromPosition) {
		Position internalPosition = super.externalToInternalCoordinates(fromPosition);
		// Modifies the copy returned by super in place, so the caller's argument is left
		// untouched.
		internalPosition.add(-getPositionX(), -getPositionY());
		return internalPosition;
	}
	
	@Override
	public Position internalToExternalCoordinates(Position fromPosition) {
		Position externalPosition = new Position(fromPosition);
		// Inverse of externalToInternalCoordinates. For an object at (10, 20), internal (1, 2)
		// becomes (11, 22) in parent coordinates.
		externalPosition.add(getPositionX(), getPositionY());
		return externalPosition;
	}
	
	
	@Override
	public String toString() {
		return "position=" + position;
	}	
	
}
