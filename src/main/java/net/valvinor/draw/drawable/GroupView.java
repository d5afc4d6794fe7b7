package net.valvinor.draw.drawable;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.valvinor.draw.event.DrawableChangeEvent;
import net.valvinor.draw.event.DrawableChangeListener;
import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventDrawableSource;
import net.valvinor.mouse.MouseManager;
import net.valvinor.mouse.MouseMediator;
import net.valvinor.sync.RunAndReturnResult;
import net.valvinor.sync.SyncGui;

/**
 * Slouzi k seskupeni vice objektu do jednoho.
 * Skupina ma vlastni nastaveni jako pozici a rotaci.
 * Vykresleni (draw) a nastaveni mysi predava svym polozkam.
 */
public class GroupView extends AbstractDrawableMovableRotatableObject 
		implements DrawableChangeListener, Iterable<AbstractDrawableObject>, MouseEventDrawableSource {	
	
	
	/**
	 * Children in insertion order. This order sets both the drawing order and the hit-test
	 * priority.
	 */
	private List<AbstractDrawableObject> items = new ArrayList<AbstractDrawableObject>();
	
	
	/**
	 * Vytvori novou skupinu na dane pozici bez rotace.
	 * @param parent rodic objektu
	 * @param position pozice objektu
	 */
	public GroupView(GroupView parent, Position position) {
		this(parent, position.getX(), position.getY());
	}
	
	
	/**
	 * Vytvori novou skupinu na dane pozici bez rotace.
	 * @param parent rodic objektu
	 * @param positionX pozice objektu ve smeru X
	 * @param positionY pozice objektu ve smeru Y
	 */
	public GroupView(GroupView parent, double positionX, double positionY) {
		this(parent, positionX, positionY, 0);
	}
	
	
	/**
	 * Vytvori novou skupinu s danou pozici a rotaci.
	 * @param parent rodic objektu
	 * @param position pozice objektu
	 * @param rotation rotace objektu v radianech
	 */
	public GroupView(GroupView parent, Position position, double rotation) {
		this(parent, position.getX(), position.getY(), rotation);
	}
	
	
	/**
	 * Vytvori novou skupinu s danou pozici a rotaci.
	 * @param parent rodic objektu
	 * @param positionX pozice objektu ve smeru X
	 * @param positionY pozice objektu ve smeru Y
	 * @param rotation rotace objektu v radianech
	 */
	public GroupView(GroupView parent, double positionX, double positionY, double rotation) {		
		super(positionX, positionY, rotation);
		// The group joins its parent only after it is fully constructed.
		setParent(parent);
	}
	
	
	/**
	 * Prida subobjekt do skupiny.
	 * Subobjekt se prida do seznamu polozek skupiny, skupina se mu nastavi jako rodic
	 * a zaregistruje se jako jeho drawableChange listener.
	 * @param drawable prave pridavany objekt
	 */
	public void add(final AbstractDrawableObject drawable) {
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				// Added to items before setParent, so setParent's contains check sees it and does
				// not add it again. Any previous parent loses the item.
				items.add(drawable);
				drawable.setParent(GroupView.this);
				drawable.addDrawableChangeListener(GroupView.this);
				// Children that take mouse events get this group's manager, which is null if the
				// group has none yet.
				if (drawable instanceof MouseEventDrawableSource) {
					((MouseEventDrawableSource)drawable).setMouseManager(getMouseManager());
				}
				fireChanged();						
			}

		});
	}
	
	
	/**
	 * Odstrani subobjekt ze skupiny.
	 * Pokud je tato skupina rodicem odebiraneho objektu, nastavi mu rodice na null.
	 * @param drawable prave odebirany objekt
	 */
	public void remove(final AbstractDrawableObject drawable) {
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				// Removes only the first occurrence.
				items.remove(drawable);
				drawable.removeDrawableChangeListener(GroupView.this);	
				// Clears the parent only if it still points here, so an item already moved to
				// another group keeps its new parent.
				if (drawable.getParent() == GroupView.this) {
					drawable.setParent(null);
				}
				if (drawable instanceof MouseEventDrawableSource) {
					((MouseEventDrawableSource)drawable).setMouseManager(null);
				}
				fireChanged();
			}
		});	
	}
	
	
	/**
	 * Odstrani vsechny subobjekty ze skupiny.
	 */
	public void removeAll() {
		SyncGui.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				// Always takes the first item, because each remove shrinks the list while
				// iterating it would break on the modification. Each removal fires its own change.
				while (!items.isEmpty()) {
					GroupView.this.remove(items.get(0));
				}
			}
		});
	}
	
	
	/**
	 * Zjisti, zda dana skupina primo obsahuje dany graficky objekt.
	 * @param drawable graficky objekt 
	 * @return <code>true</code>, pokud je objekt polozkou dane skupiny
	 */
	public boolean contains(final AbstractDrawableObject drawable) {
		Boolean result = SyncGui.invokeAndWait(new RunAndReturnResult<Boolean>() {
			
			@Override
			public Boolean runAndReturnResult() {
				for (AbstractDrawableObject d : items) {
					// Compares identity, not equals.
					if (d == drawable) {
						return true;
					}
				}
				return false;
			}
		});
		return result.booleanValue();
	}
	
	
	@Override
	public void drawableChanged(DrawableChangeEvent e) {		
		// Passes a child's change upward, so a change anywhere in the tree reaches the root's
		// listeners.
		fireChanged();
	}

	
	@Override
	public Iterator<AbstractDrawableObject> iterator() {
		// Iterates the live list in insertion order.
		return items.iterator();
	}
	
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		
		for (AbstractDrawableObject item : items) {
			// Each child gets its own copy carrying the group's transform, so a child's translate,
			// rotate, scale or color does not leak to its siblings.
			Graphics2D copy = (Graphics2D)g2d.create();			
			item.draw(copy);
			copy.dispose();
		}
	}
	
	
	private MouseMediator mouseMediator;
	
	private MouseMediator getMouseMediator() {
		if (mouseMediator == null) {
			mouseMediator = new MouseMediator(this);
		}
		
		return mouseMediator;
		
	}
	
	@Override
	public void setMouseManager(MouseManager mouseManager) {
		getMouseMediator().setMouseManager(mouseManager);
		// Passes the manager to all mouse-aware children. Nested groups repeat this for their own
		// children.
		for (AbstractDrawableObject drawable : items) {
			if (drawable instanceof MouseEventDrawableSource) {
				((MouseEventDrawableSource)drawable).setMouseManager(mouseManager);
			}
		}
	}
	
	private MouseManager getMouseManager() {
		return getMouseMediator().getMouseManager();
	}
	
	@Override
	public boolean containsInternal(Position mousePosition) {
		
		
		for (AbstractDrawableObject item : items) {
			if (item instanceof MouseEventDrawableSource) {
				// mousePosition is in this group's coordinates. Each child receives it converted
				// to its own.
				Position itemMousePosition = item.externalToInternalCoordinates(mousePosition);
				if (((MouseEventDrawableSource)item).containsInternal(itemMousePosition)) {
					// The first item containing the point wins, so earlier items take precedence
					// even though later items are drawn on top.
					return true; // prvni polozka obsahujici bod
					
				}
			}
		}
		
		return false;
	}

	
	@Override
	public void addMouseChangedListener(MouseChangedListener listener) {
		getMouseMediator().addMouseChangedListener(listener);
	}

	
	@Override
	public void removeMouseChangedListener(MouseChangedListener listener) {
		getMouseMediator().removeMouseChangedListener(listener);
		
	}
	
	
	@Override
	public String toString() {
		String res = "[";
		for (AbstractDrawableObject drawable : items) {
			res += drawable.toString();
			res += ", ";
		}
		// Drops the trailing separator: two items give "[a, b]" and an empty group gives "[]".
		res = res.replaceAll(", $", "");
		res += "]";
		return res;
	}
}
