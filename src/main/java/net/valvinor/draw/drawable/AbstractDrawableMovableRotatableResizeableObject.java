package net.valvinor.draw.drawable;

import java.awt.Graphics2D;
import java.awt.Point;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Abstraktni trida pro resizeable objekty.
 * Poskytuje zakladni metody na pohyb, otaceni a zmenu velikosti objektu
 * (viz resize factor).
 */
public abstract class AbstractDrawableMovableRotatableResizeableObject extends AbstractDrawableMovableRotatableObject {
	
	
	/**
	 * Konstruktor.
	 * Nastavi rotaci na 0 a velikost objektu nezmeni (resize factor = 1).
	 * @param position pozice objektu
	 */
	public AbstractDrawableMovableRotatableResizeableObject(Position position) {
		this(position.getX(), position.getY());
		
	}
	
	
	/**
	 * Konstruktor.
	 * Nastavi rotaci na 0 a velikost objektu nezmeni (resize factor = 1).
	 * @param positionX x souradnice pozice objektu
	 * @param positionY y souradnice pozice objektu
	 */
	public AbstractDrawableMovableRotatableResizeableObject(double positionX, double positionY) {
		this(positionX, positionY, 0);
	}
	
	
	/**
	 * Konstruktor.
	 * Velikost objektu nezmeni (resize factor = 1).
	 * @param position pozice objektu
	 * @param rotation uhel otoceni objektu v radianech
	 */
	public AbstractDrawableMovableRotatableResizeableObject(Point position, double rotation) {
		this(position.getX(), position.getY(), rotation);
	}
	
	
	/**
	 * Konstruktor.
	 * Velikost objektu nezmeni (resize factor = 1).
	 * @param positionX x souradnice pozice objektu
	 * @param positionY y souradnice pozice objektu
	 * @param rotation uhel otoceni objektu v radianech
	 */
	public AbstractDrawableMovableRotatableResizeableObject(double positionX, double positionY, double rotation) {
		this(positionX, positionY, rotation, 1);
	}	 

	 
	/**
	 * Konstruktor.
	 * @param position pozice objektu
	 * @param rotation uhel otoceni objektu v radianech
	 * @param resize resize factor
	 */
	public AbstractDrawableMovableRotatableResizeableObject(Position position, double rotation, double resize) {
		// Delegates to the three-argument constructor, which sets resize to 1, and then overwrites
		// it.
		this(position.getX(), position.getY(), rotation);
		this.resize = resize;
	}
	
	
	/**
	 * Konstruktor.
	 * @param positionX x pozice objektu
	 * @param positionY y pozice objektu
	 * @param rotation uhel otoceni objektu v radianech
	 * @param resize resize factor
	 */
	public AbstractDrawableMovableRotatableResizeableObject(double positionX, double positionY, double rotation, double resize) {
		super(positionX, positionY, rotation);		 
		this.resize = resize;
	}


	/**
	 * Resize factor.
	 */	
	private double resize;
	
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		// Scaling comes last, after translate and rotate, so the object scales about its own
		// origin along its rotated axes.
		g2d.scale(getResizeFactor(), getResizeFactor());
		
	}
	
	
	/**
	 * Nastavi novy resize factor.
	 * Je-li nastaven na 1, je velikost objektu nezmenena, 
	 * pokud resize = 0.5 je velikost objektu zmenena na polovinu,
	 * pri resize = 4 je velikost objektu zmenena na 4-nasobek.
	 * @param resize nastavovany resize factor
	 */
	public void setResizeFactor(final double resize) {
		
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				// Stored as given. Neither zero nor negative values are checked here.
				AbstractDrawableMovableRotatableResizeableObject.this.resize = resize;
				fireChanged();
			}
		});
	}
	
	
	/**
	 * Vraci aktualni resize factor.
	 * @return aktualni resize factor
	 * @see #resize
	 */
	public double getResizeFactor() {
		return resize;
	}
	
	
	@Override
	public Position externalToInternalCoordinates(Position fromPosition) {
		Position internalPosition = super.externalToInternalCoordinates(fromPosition);		
		// Undoes scaling after super has undone translation and rotation. Object at (10, 20),
		// rotation PI/2, resize 2: (10, 22) -> (0, 2) -> (2, 0) -> (1, 0). With resize 0 these
		// divisions give infinite or NaN coordinates.
		double x = internalPosition.getX() / getResizeFactor();
		double y = internalPosition.getY() / getResizeFactor();
		internalPosition.set(x, y);		
		return internalPosition;		
	}
	
	@Override
	public Position internalToExternalCoordinates(Position fromPosition) {
		// Scales first, then super rotates and translates: (1, 0) -> (2, 0) -> (0, 2) -> (10, 22).
		double x = fromPosition.getX() * getResizeFactor();
		double y = fromPosition.getY() * getResizeFactor();
		Position externalPosition = new Position(x, y);
		externalPosition = super.internalToExternalCoordinates(externalPosition);		
		return externalPosition;
	}
	
	
	@Override
	public String toString() {
		return super.toString() + ", resize=" + resize;
	}
	
}
