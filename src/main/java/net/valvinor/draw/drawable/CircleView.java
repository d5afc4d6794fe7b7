package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Graficky objekt - kresleny kruh.
 * Kruhu lze zmenit barvu, polohu, velikost - polomer a otocit (natocit) - to
 * ovsem nema na vykresleni zadny vliv.<br>
 * Kruh je ve vlastnich souradnicich vykreslen se stredem v pocatku (0, 0),
 * dale se muze presunout pri volani metody move().
 */
public final class CircleView extends AbstractSingleColorFillView {

	
	/**
	 * Polomer kruhu.
	 */
	private double radius;

	
	/**
	 * Vytvori objekt vykreslujici kruh v defaultni barve, vyplneny.
	 * @param parent rodic objektu
	 * @param center stred kruhu
	 * @param radius polomer kruhu
	 */
	public CircleView(GroupView parent, Position center, double radius) {
		this(parent, center.getX(), center.getY(), radius, Color.BLACK);
	}
	
	
	/**
	 * Vytvori objekt vykreslujici kruh v zadane barve, vyplneny.
	 * @param parent rodic objektu
	 * @param center stred kruhu
	 * @param radius polomer kruhu
	 * @param color barva kruhu
	 */
	public CircleView(GroupView parent, Position center, double radius, Color color) {
		this(parent, center.getX(), center.getY(), radius, color);
	}
	
	
	/**
	 * Vytvori objekt vykreslujici kruh v zadane barve a s volbou, zda bude vyplnen,
	 * je-li <false>, objekt bude vykreslen jen obrysem,
	 * pro <true> bude vyplnen a vykreslen.
	 * @param parent rodic objektu
	 * @param center stred kruhu
	 * @param radius polomer kruhu
	 * @param color barva kruhu
	 * @param fill  <code>true</code>, pokud kruh je vyplnen barvou
	 */
	public CircleView(GroupView parent, Position center, double radius, Color color, boolean fill) {
		this(parent, center.getX(), center.getY(), radius, color, fill);
	}
	
	

	/**
	 * Vytvori objekt vykreslujici kruh v defaultni barve, vyplneny.
	 * @param parent rodic objektu
	 * @param centerX souradnice X stredu kruhu
	 * @param centerY souradnice Y stredu kruhu
	 * @param radius polomer kruhu
	 */
	public CircleView(GroupView parent, double centerX, double centerY, double radius) {
		this(parent, centerX, centerY, radius, Color.BLACK);
	}
	
	
	/**
	 * Vytvori objekt vykreslujici kruh v zadane barve, vyplneny.
	 * @param parent rodic objektu
	 * @param centerX souradnice X stredu kruhu
	 * @param centerY souradnice Y stredu kruhu
	 * @param radius polomer kruhu
	 * @param color barva kruhu
	 */
	public CircleView(GroupView parent, double centerX, double centerY, double radius, Color color) {
		this(parent, centerX, centerY, radius, color, true);
	}
	
	
	/**
	 * Vytvori objekt vykreslujici kruh v zadane barve a s volbou, zda bude vyplnen,
	 * je-li <false>, objekt bude vykreslen jen obrysem,
	 * pro <true> bude vyplnen a vykreslen.
	 * @param parent rodic objektu
	 * @param centerX souradnice X stredu kruhu
	 * @param centerY souradnice Y stredu kruhu
	 * @param radius polomer kruhu
	 * @param color barva kruhu
	 * @param fill  <code>true</code>, pokud kruh je vyplnen barvou
	 */
	public CircleView(GroupView parent, double centerX, double centerY, double radius, Color color, boolean fill) {
		// Rotation is fixed at 0. A later rotation still affects coordinate conversion, but not
		// the drawn circle or the hit test, because both are symmetric about (0, 0).
		super(centerX, centerY, 0, color, fill);
		this.radius = radius;
		// Called last so the circle is fully initialized before the parent adds it and fires a
		// change.
		setParent(parent);
	}
	
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		// Fill and outline use the same ellipse. Fill also covers the interior.
		if (isFilled()) {
			g2d.fill(getEllipse());
		} else {
			g2d.draw(getEllipse());
		}		
	}
	
	
	/**
	 * Vytvori kruh, ktery bude vykreslen.
	 * @return kruh pro vykresleni
	 */
	protected Ellipse2D.Double getEllipse() {
		// Bounding box centred on the origin: radius 5 gives (-5, -5, 10, 10).
		return new Ellipse2D.Double(-radius, -radius, 2 * radius, 2 * radius);
	}
	
	
	/**
	 * Vraci polomer kruhu.
	 * @return polomer kruhu
	 */
	public double getRadius() {
		return radius;
	}
	
	
	/**
	 * Nastavi novy polomer kruhu a zavola fireChanged().
	 * Pro zaporny polomer vyhodi IllegalArgumentException.
	 * @param newRadius nastavovany polomer kruhu
	 */
	public void setRadius(final double newRadius) {
		// Checked before the GUI call, so a negative radius throws without changing state or
		// notifying listeners.
		throwIfNegative(newRadius, "zaporny polomer");
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				CircleView.this.radius = newRadius;
				fireChanged();
			}
		});
	}


	@Override
	public boolean containsInternal(Position position) {
		double x = position.getX();
		double y = position.getY();
		// Boundary points count as inside: radius 5 and point (3, 4) give 25 <= 25. Comparing
		// squares avoids a square root.
		return (x * x + y * y <= radius * radius);
	}	
	
	
	@Override
	public String toString() {
		return super.toString() + ", radius=" + radius;
	}
	
}
