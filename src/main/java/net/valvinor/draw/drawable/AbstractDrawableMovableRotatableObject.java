package net.valvinor.draw.drawable;

import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Abstraktni trida pro rotatable objekty.
 * Poskytuje zakladni metody na rotaci objektu a jeho pohyb dopredu v ramci smeru, kam smeruje,
 * viz metoda move().
 */
public abstract class AbstractDrawableMovableRotatableObject extends AbstractDrawableMovableObject {

	
	/**
	 * Rotation in radians. Any value is accepted and it is not normalized, so addRotation can push
	 * it past 2*PI.
	 */
	private double angle;
	
	
	/**
	 * Konstruktor.
	 * @param positionX pozice objektu v x-souradnici
	 * @param positionY pozice objektu v y-souradnici
	 * @param angle uhel rotace objektu v radianech
	 */
	public AbstractDrawableMovableRotatableObject(double positionX, double positionY, double angle) {
		super(positionX, positionY);
		this.angle = angle;
	}
	
	
	/**
	 * Konstruktor.
	 * @param position pocatecni pozice objektu
	 * @param angle uhel rotace objektu v radianech
	 */
	public AbstractDrawableMovableRotatableObject(Position position, double angle) {
		this(position.getX(), position.getY(), angle);
	}
	
	
	/**
	 * Konstruktor.
	 * Nastavi uhel rotace na 0.
	 * @param positionX pozice objektu v x-souradnici
	 * @param positionY pozice objektu v y-souradnici
	 */
	public AbstractDrawableMovableRotatableObject(double positionX, double positionY) {
		this(positionX, positionY, 0);
	}
	
	
	/**
	 * Konstruktor.
	 * Nastavi uhel rotace na 0.
	 * @param position pocatecni pozice objektu
	 */
	public AbstractDrawableMovableRotatableObject(Position position) {
		this(position.getX(), position.getY());
	}
	
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		// Rotation follows the translation, so the object turns around its own position, not
		// around the parent's origin.
		g2d.rotate(getRotation());
	}
	
	
	/**
	 * Vrati uhel, jaky je objekt otocen v radianech.
	 * @return uhel otoceni objektu
	 */
	public double getRotation() {
		return angle;
	}
	
	
	/**
	 * Nastavi novy uhel otoceni objektu.
	 * @param angle novy uhel otoceni objektu v radianech
	 */
	public void setRotation(final double angle) {
		
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				AbstractDrawableMovableRotatableObject.this.angle = angle;
				fireChanged();
				
			}
		});
	}
	
	
	/**
	 * Pridanim uhlu do rotace objektu.
	 * @param angle uhel o ktery zvetsime rotaci objektu v radianech
	 */
	public void addRotation(double angle) {
		setRotation(getRotation() + angle);
	}
	
	
	/**
	 * Provede pohyb objektu dopredu ve smeru, kam je objekt otocen (rotation).
	 * Zaporna hodnota posune objekt dozadu.
	 * @param length o kolik se posouva dopredu, velikost = delka posunu
	 */
	public void move(double length) {
		
		// pricteni Math.PI: pri nulove rotaci smeruje pohyb dopredu ve smeru -X
		double diffX = length * Math.cos(getRotation() + Math.PI);

		// With rotation 0 and length 5 the shift is about (-5, 0). With rotation PI/2 it is about
		// (0, -5).
		double diffY = length * Math.sin(getRotation() + Math.PI);
		
		// Goes through setPosition, so each step fires exactly one change.
		move(diffX, diffY);
	}
	
	
	@Override
	public Position externalToInternalCoordinates(Position fromPosition) {
		// The translation is undone first, then the rotation, which reverses the order used in
		// draw.
		Position internalPosition = super.externalToInternalCoordinates(fromPosition);
		
		// otoceni o opacny uhel nez je rotace objektu
		double theta = -getRotation();
		
		double x = internalPosition.getX();
		double y = internalPosition.getY();
		
		
		
		// 2D rotation by theta. With rotation PI/2, theta is -PI/2 and (0, 2) maps to (2, 0).
		double xx = x * Math.cos(theta) - y * Math.sin(theta);
		double yy = x * Math.sin(theta) + y * Math.cos(theta);
		
		internalPosition.set(xx, yy);
		
		return internalPosition;
	}
	
	@Override
	public Position internalToExternalCoordinates(Position fromPosition) {
		double theta = getRotation();
		
		double x = fromPosition.getX();
		double y = fromPosition.getY();
		
		
		double xx = x * Math.cos(theta) - y * Math.sin(theta);
		double yy = x * Math.sin(theta) + y * Math.cos(theta);
		
		Position externalPosition = new Position(xx, yy);
		// Rotates first and translates second, the reverse of externalToInternalCoordinates.
		externalPosition = super.internalToExternalCoordinates(externalPosition);
		
		return externalPosition;
	}
	
	
	@Override
	public String toString() {
		return super.toString() + ", rotation=" + angle;
	}
	
	
}
