package net.valvinor.mouse;

import net.valvinor.geom.Position;

/**
 * rozhrani musi implementovat kazda trida, která je zdrojem
 * udalostí m.a. jako Drawable objekt či implementum ona dedícní ze tridy
 * AbstractDrawableObject
 * 
 */
public interface MouseEventDrawableSource extends MouseEventSource {

	/**
	 * manažer je nastaven a lze touto instancí implementovat vyvolání událostí
	 * 
	 * @param manager mouse manažer nastávaný do objektu
	 */
	void setMouseManager(MouseManager manager);

	/**
	 * udává, zda dané souřadnice se nachází v jeho vnitřním zobrazení
	 * 
	 * @param position pozice v interním prostoru
	 * @return patří do intervalu
	 */
	boolean containsInternal(Position position);
}
