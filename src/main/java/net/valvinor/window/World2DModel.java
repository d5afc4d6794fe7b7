package net.valvinor.window;

import net.valvinor.draw.drawable.AbstractDrawableObject;
import net.valvinor.draw.drawable.GroupView;

/**
 * Model sveta, ktery zobrazuje Window2D: jeho rozmery a korenova skupina
 * vsech kreslenych objektu.
 */
public class World2DModel {

	private int width;
	private int height;
	
	/**
	 * Korenova skupina bez rodice na pozici (0, 0), jeji souradnice jsou souradnice okna.
	 */
	private GroupView rootGroup = new GroupView(null, 0, 0);
	
	
	/**
	 * Konstruktor.
	 * @param width sirka sveta
	 * @param height vyska sveta
	 */
	public World2DModel(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	
	public int getWidth() {
		return width;
	}
	
	
	public int getHeight() {
		return height;
	}
	
	
	public GroupView getRootGroup() {
		return rootGroup;
	}
	
	
	/**
	 * Prida objekt do korenove skupiny.
	 * Objekt, ktery uz korenova skupina obsahuje, se nepridava podruhe.
	 * @param drawable pridavany objekt
	 */
	public void add(AbstractDrawableObject drawable) {
		if (!rootGroup.contains(drawable)) {
			rootGroup.add(drawable);
		}
	}
	
	
	/**
	 * Odebere objekt z korenove skupiny.
	 * @param drawable odebirany objekt
	 */
	public void remove(AbstractDrawableObject drawable) {
		rootGroup.remove(drawable);
	}
	
}
