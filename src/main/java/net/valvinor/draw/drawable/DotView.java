package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.util.FormatString;

/**
 * Tecka coby graficky objekt.
 */
public final class DotView extends AbstractDrawableMovableObject {

	
	/**
	 * Barva bodu.
	 */
	private Color color;
	
	
	/**
	 * Vytvori novy bod.
	 * @param parent rodic objektu
	 * @param position pozice bodu
	 */
	public DotView(GroupView parent, Position position) {
		this(parent, position.getX(), position.getY());
	}
	
	
	/**
	 * Vytvori novy bod.
	 * @param parent rodic objektu
	 * @param position pozice bodu
	 * @param color barva bodu
	 */
	public DotView(GroupView parent, Position position, Color color) {
		this(parent, position.getX(), position.getY(), color);
	}
	
	
	/**
	 * Vytvori novy bod.
	 * @param parent rodic objektu
	 * @param positionX souradnica X bodu
	 * @param positionY souradnica Y bodu
	 */	
	public DotView(GroupView parent, double positionX, double positionY) {
		this(parent, positionX, positionY, Color.BLACK);
	}
	
	
	/**
	 * Vytvori novy bod.
	 * @param parent rodic objektu
	 * @param positionX souradnica X bodu
	 * @param positionY souradnica Y bodu
	 * @param color barva bodu
	 */
	public DotView(GroupView parent, double positionX, double positionY, Color color) {
		// DotView extends the movable-only base, so drawing applies translation but no rotation.
		super(positionX, positionY);
		this.color = color;
		// Called last so the dot is fully initialized before the parent registers it.
		setParent(parent);
	}
	
	
	/**
	 * Vraci barvu daneho bodu.
	 * @return barva bodu
	 */
	public Color getColor() {
		return color;
	}
	
	
	/**
	 * Nastavi novou barvu bodu.
	 * @param color nastavovana barva
	 */
	public void setColor(Color color) {
		this.color = color;
		fireChanged();
	}
	
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		
		g2d.setColor(color);		
		// A zero-length line, which marks only the translated origin, i.e. the dot's position.
		g2d.drawLine(0, 0, 0, 0);		
	}
	
	
	@Override
	public String toString() {
		return super.toString() + ", color=" + FormatString.toString(color);
	}
}
