package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.sync.SyncGui;
import net.valvinor.util.FormatString;

/**
 * Abstraktni objekt vykreslovany v jedne barve.
 */
public abstract class AbstractSingleColorView extends AbstractDrawableMovableRotatableObject {
	
	
	/**
	 * Defaultni barva objektu.
	 */
	protected final static Color DEFAULT_COLOR = Color.BLACK;
	
	
	/**
	 * Barva objektu.
	 */
	private Color foregroundColor;
	
	
	/**
	 * Konstruktor tridy pro danou barvu.
	 * @param centerX souradnica X stredu objektu
	 * @param centerY souradnica Y stredu objektu
	 * @param rotation rotace objektu v radianech
	 * @param color barva objektu
	 */
	public AbstractSingleColorView(double centerX, double centerY, double rotation, Color color) {
		super(centerX, centerY, rotation);
		this.foregroundColor = color;
	}
	
		
	/**
	 * Nastavi novou barvu objektu a zavola <code>fireChanged()</code>.
	 * @param color nova barva objektu
	 */
	public void setColor(final Color color) {
		
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				AbstractSingleColorView.this.foregroundColor = color;
				fireChanged();
			}
		});		
	}
	
	
	/**
	 * Vraci aktualni barvu objektu.
	 * Vraci kopii, jejiz zmena neovlivni vnitrni stav.
	 * @return aktualni barva objektu
	 */
	public Color getColor() {
		// Returns a new Color built from the packed ARGB value, not the stored instance.
		return new Color(foregroundColor.getRGB(), true);
	}
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		// Set after super.draw has translated and rotated, so subclasses that call super.draw
		// first draw their shape in this color.
		g2d.setColor(foregroundColor);
	}
	
	
	@Override
	public String toString() {
		return super.toString() + ", color=" + FormatString.toString(foregroundColor);
	}	


}
