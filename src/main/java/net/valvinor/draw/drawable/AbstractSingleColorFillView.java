package net.valvinor.draw.drawable;

import java.awt.Color;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventDrawableSource;
import net.valvinor.mouse.MouseManager;
import net.valvinor.mouse.MouseMediator;
import net.valvinor.sync.SyncGui;

/**
 * Single-color view that is drawn either filled or as an outline. It receives mouse events through
 * a lazily created MouseMediator.
 */
public abstract class AbstractSingleColorFillView extends AbstractSingleColorView implements MouseEventDrawableSource {
	
	
	/**
	 * Informace, zda se ma objekt vyplnit barvou ci nikoliv,
	 * je-li <false>, objekt bude vykreslen jen obrysem,
	 * pro <true> bude vyplnen a vykreslen. 
	 */
	private boolean isFilled;
	
	
	/**
	 * Konstruktor tridy pro danou barvu.
	 * @param centerX souradnica X stredu objektu
	 * @param centerY souradnica Y stredu objektu
	 * @param rotation rotace objektu v radianech
	 * @param color barva objektu
	 * @param isFilled <code>true</code>, pokud je objekt vyplnen barvou
	 */
	public AbstractSingleColorFillView(double centerX, double centerY, double rotation, Color color, boolean isFilled) {
		super(centerX, centerY, rotation, color);
		this.isFilled = isFilled;
	}
	
	/**
	 * Nastavi, zda se ma objekt vyplnit barvou ci nikoliv,
	 * je-li <false>, objekt bude vykreslen jen obrysem,
	 * pro <true> bude vyplnen a vykreslen.
	 * Vzdy zavola <code>fireChanged()</code>.
	 * @param isFilled <false>, je-li objekt bez vyplne nebo jinak <true>
	 */
	public void setFilled(final boolean isFilled) {
		
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				// Only the flag changes. Subclasses read isFilled() in draw to choose between fill
				// and outline.
				AbstractSingleColorFillView.this.isFilled = isFilled;
				fireChanged();
				
			}
		});		
	}
	
	
	/**
	 * Vraci <false>, pokud je objekt bez vyplne nebo <true> pokud je vyplnen.
	 * @return <false>, je-li objekt bez vyplne nebo jinak <true>
	 */
	public boolean isFilled() {
		return isFilled;
	}
	
	
	@Override
	public String toString() {
		return super.toString() + ", isFilled=" + isFilled;
	}

	
	/**
	 * Redeclared abstract so every concrete shape must supply its own hit test in its own
	 * coordinates.
	 */
	@Override
	public abstract boolean containsInternal(Position position);
	
	private MouseMediator mouseMediator;
	
	private MouseMediator getMouseMediator() {
		// Created on first use, so the manager and all listeners go to the same mediator instance.
		if (mouseMediator == null) {
			mouseMediator = new MouseMediator(this);
		}
		
		return mouseMediator;
		
	}
	
	@Override
	public void setMouseManager(MouseManager mouseManager) {
		getMouseMediator().setMouseManager(mouseManager);
	}
	
	@Override
	public void addMouseChangedListener(MouseChangedListener listener) {
		getMouseMediator().addMouseChangedListener(listener);
	}
	
	
	@Override
	public void removeMouseChangedListener(MouseChangedListener listener) {
		getMouseMediator().removeMouseChangedListener(listener);
		
	}
	
	
}
