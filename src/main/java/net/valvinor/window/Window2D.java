package net.valvinor.window;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import net.valvinor.draw.event.DrawableChangeEvent;
import net.valvinor.draw.event.DrawableChangeListener;
import net.valvinor.frame.MouseStatus;
import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseButton;
import net.valvinor.mouse.MouseChangedEvent;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventSource;
import net.valvinor.mouse.MouseManager;

/**
 * Kreslici plocha: vykresli korenovou skupinu modelu a predava udalosti mysi
 * kreslenym objektum (pres MouseManager) i svym posluchacum.
 */
public class Window2D extends JPanel implements DrawableChangeListener, MouseEventSource {

	private World2DModel model;
	private MouseManager mouseManager;
	private MouseStatus mouseStatus;
	private List<MouseChangedListener> mouseChangedListenerList = new ArrayList<MouseChangedListener>();
	
	
	/**
	 * Konstruktor.
	 * @param model model sveta, ktery okno zobrazuje
	 */
	public Window2D(World2DModel model) {
		this.model = model;
		setPreferredSize(new Dimension(model.getWidth(), model.getHeight()));
		// Every change in the tree reaches the root group, which then asks for a repaint.
		model.getRootGroup().addDrawableChangeListener(this);
		
		// The manager does not register itself, so the window does it.
		mouseManager = new MouseManager(this);
		addMouseListener(mouseManager);
		addMouseMotionListener(mouseManager);
		addMouseWheelListener(mouseManager);
		model.getRootGroup().setMouseManager(mouseManager);
		
		mouseStatus = new MouseStatus();
		addMouseListener(mouseStatus);
		addMouseMotionListener(mouseStatus);
	}
	
	
	public MouseManager getMouseManager() {
		return mouseManager;
	}
	
	
	public boolean isMouseButtonDown(MouseButton mouseButton) {
		return mouseStatus.isMouseButtonDown(mouseButton);
	}
	
	
	/**
	 * Vrati pozici mysi v okne.
	 * @return pozice mysi, nebo null, pokud je mys mimo okno
	 */
	public Position getActualMousePosition() {
		return mouseStatus.getMousePosition();
	}
	
	
	@Override
	protected void paintComponent(Graphics g) {
		// Fills the background first, then draws the whole tree on top of it.
		super.paintComponent(g);
		Graphics2D copy = (Graphics2D)g.create();
		model.getRootGroup().draw(copy);
		copy.dispose();
	}
	
	
	@Override
	public void drawableChanged(DrawableChangeEvent e) {
		repaint();
	}
	
	
	@Override
	public void addMouseChangedListener(MouseChangedListener listener) {
		mouseChangedListenerList.add(listener);
	}
	
	
	@Override
	public void removeMouseChangedListener(MouseChangedListener listener) {
		mouseChangedListenerList.remove(listener);
	}
	
	
	@Override
	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		fire(new MouseChangedEvent(this, e));
	}
	
	
	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		super.processMouseMotionEvent(e);
		fire(new MouseChangedEvent(this, e));
	}
	
	
	@Override
	protected void processMouseWheelEvent(MouseWheelEvent e) {
		super.processMouseWheelEvent(e);
		fire(new MouseChangedEvent(this, e));
	}
	
	
	/**
	 * Preda udalost vsem posluchacum podle jejiho typu.
	 * @param event udalost v souradnicich okna
	 */
	private void fire(MouseChangedEvent event) {
		for (MouseChangedListener listener : mouseChangedListenerList.toArray(new MouseChangedListener[0])) {
			switch (event.getType()) {
			case CLICKED:
				listener.onMouseClicked(event);
				break;
			case PRESSED:
				listener.onMousePressed(event);
				break;
			case RELEASED:
				listener.onMouseReleased(event);
				break;
			case ENTERED:
				listener.onMouseEntered(event);
				break;
			case EXITED:
				listener.onMouseExited(event);
				break;
			case DRAGGED:
				listener.onMouseDragged(event);
				break;
			case MOVED:
				listener.onMouseMoved(event);
				break;
			case WHEEL:
				listener.onMouseWheelMoved(event);
				break;
			}
		}
	}
	
}
