package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Ellipse centred on its position, with separate radii along its own X and Y axes. Rotation turns
 * those axes.
 */
public final class EllipseView extends AbstractSingleColorFillView  {

	
	private double radiusX;
	private double radiusY;
	
	
	/**
	 * Vytvori objekt vykreslujici elipsu v zadane barve a s volbou, zda bude vyplnena,
	 * je-li <false>, objekt bude vykreslen jen obrysem,
	 * pro <true> bude vyplnen a vykreslen.
	 * @param parent rodic objektu
	 * @param centerX souradnice X stredu elipsy
	 * @param centerY souradnice Y stredu elipsy
	 * @param radiusX polomer ve smeru osy X
	 * @param radiusY polomer ve smeru osy Y
	 * @param rotation rotace objektu v radianech
	 * @param color barva elipsy
	 * @param fill  <code>true</code>, pokud elipsa je vyplnena barvou
	 */
	public EllipseView(GroupView parent, double centerX, double centerY,
			double radiusX, double radiusY, double rotation, Color color, boolean fill) {
		super(centerX, centerY, rotation, color, fill);
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		setParent(parent);
	}

	
	/**
	 * Vytvori objekt vykreslujici elipsu v zadane barve, vyplneny.
	 * @param parent rodic objektu
	 * @param centerX souradnice X stredu elipsy
	 * @param centerY souradnice Y stredu elipsy
	 * @param radiusX polomer ve smeru osy X
	 * @param radiusY polomer ve smeru osy Y
	 * @param rotation rotace objektu v radianech
	 * @param color barva elipsy
	 */
	public EllipseView(GroupView parent, double centerX, double centerY,
			double radiusX, double radiusY, double rotation, Color color) {
		this(parent, centerX, centerY, radiusX, radiusY, rotation, color, true);
	}
	
	
	/**
	 * Vytvori objekt vykreslujici elipsu v defaultni barve, vyplneny.
	 * @param parent rodic objektu
	 * @param centerX souradnice X stredu elipsy
	 * @param centerY souradnice Y stredu elipsy
	 * @param radiusX polomer ve smeru osy X
	 * @param radiusY polomer ve smeru osy Y
	 */
	public EllipseView(GroupView parent, double centerX, double centerY,
			double radiusX, double radiusY) {
		this(parent, centerX, centerY, radiusX, radiusY, 0, DEFAULT_COLOR);
	}
	
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		if (isFilled()) {
			g2d.fill(getEllipse());
		} else {
			g2d.draw(getEllipse());
		}		
	}
	
	
	/**
	 * Vytvori elipsu, ktera bude vykreslena.
	 * @return elipsa pro vykresleni
	 */
	protected Ellipse2D.Double getEllipse() {
		// Box centred on the origin: radii 4 and 2 give (-4, -2, 8, 4).
		return new Ellipse2D.Double(-radiusX, -radiusY, 2 * radiusX, 2 * radiusY); 
	}
	
	
	public double getRadiusX() {
		return radiusX;
	}
	
	public double getRadiusY() {
		return radiusY;
	}
	
	public void setRadiusX(final double newRadiusX) {
		throwIfNegative(newRadiusX, "zaporny polomer v smere osi x");
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				EllipseView.this.radiusX = newRadiusX;
				fireChanged();
			}
		});
		
	}
	
	public void setRadiusY(final double newRadiusY) {
		throwIfNegative(newRadiusY, "zaporny polomer v smere osi y");
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				EllipseView.this.radiusY = newRadiusY;
				fireChanged();
			}
		});		
	}
	
	
	public void setRadiuses(final double newRadiusX, final double newRadiusY) {
		throwIfNegative(newRadiusX, "zaporny polomer v smere osi x");
		// Both radii are checked before the GUI call, so one bad value leaves both unchanged. A
		// single fireChanged covers both updates.
		throwIfNegative(newRadiusY, "zaporny polomer v smere osi y");
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				EllipseView.this.radiusX = newRadiusX;
				EllipseView.this.radiusY = newRadiusY;
				fireChanged();
			}
		});
	}
	
	
	
	
	@Override
	public boolean containsInternal(Position position) {

		double x = position.getX();
		double y = position.getY();
		double x2 = x * x;
		double y2 = y * y;
		double rx2 = radiusX * radiusX;
		double ry2 = radiusY * radiusY;
		
		// A zero radius would divide by zero below. Such a degenerate ellipse never contains a
		// point.
		if (rx2 == 0 || ry2 == 0) {
			return false;
		}
		
		// Inclusive ellipse test: radii 4 and 2 with point (2, 1) give 0.25 + 0.25 = 0.5 <= 1. The
		// position is expected in the ellipse's own coordinates, as GroupView passes it, so
		// rotation is already removed.
		return (x2 / rx2 + y2 / ry2 <= 1);
	}
	
	
	@Override
	public String toString() {
		return super.toString() + ", radiusX=" + radiusX + ", radiusY=" + radiusY;
	}

}
