package net.valvinor.mouse;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.window.Window2D;

/**
 * MouseManager je trida a spravce pro nastaveni komunikace mezi okenem a mouseMediatory.
 * 
 */
public class MouseManager implements MouseListener, MouseMotionListener,
		MouseWheelListener {

	private Window2D window;
	/**
	 * Mediators are kept in insertion order without duplicates, and every event is passed on in
	 * that order.
	 */
	private List<MouseMediator> mediatorsList;

	/**
	 * nastaveni Managera
	 * mnatazovat Mouse Menagera pro infomacni komunikaci
	 * 
	 * @param window objekt okna
	 */
	public MouseManager(Window2D window) {
		// The manager does not register itself with the window here; it gets events only once
		// added as mouse, motion and wheel listener.
		this.window = window;
		this.mediatorsList = new ArrayList<MouseMediator>();
	}

	/**
	 * vrati nastaveni okna, na nem zobrazuje tento
	 * @see MouseManager
	 * 
	 * @return objekt typu Window2D
	 */
	public Window2D getWindow() {
		return this.window;
	}

	/**
	 * pridava MouseMediator do managera, pokud ma dany Mediator v liste, pak nic
	 * nenastane
	 * 
	 * @param mediator implementace MouseMediatora, ktery bude pridan
	 */
	public void addMouseMediator(MouseMediator mediator) {
		// MouseMediator does not override equals, so this check compares by identity, the same as
		// containMouseMediator.
		if (!this.mediatorsList.contains(mediator))
			this.mediatorsList.add(mediator);
	}

	/**
	 * odstranenni MouseMediatoru
	 * 
	 * @param mediator objek mediatoru
	 */
	public void removeMouseMediator(MouseMediator mediator) {
		this.mediatorsList.remove(mediator);
	}

	/**
	 * zjisteni, zda obsahuje mediator pozadovany objekt
	 * 
	 * @param mediator objekt mediatoru
	 * @return true pokud obsahuje pozadovany objek
	 */
	public boolean containMouseMediator(MouseMediator mediator) {
		for (MouseMediator med : this.mediatorsList) {
			if (med == mediator)
				return true;
		}
		return false;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The list is copied first because a mediator may remove itself during dispatch, for
		// example when its last listener is removed.
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray)
			mediator.fireMouseClicked(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray)
			mediator.fireMousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray)
			mediator.fireMouseReleased(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Enter and exit are not passed on directly; each mediator decides from its own region
		// whether the pointer entered or left it.
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray)
			mediator.fireEnteredExited(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray)
			mediator.fireEnteredExited(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray) {
			// Enter or exit is checked before the drag, so listeners see the pointer enter before
			// the first drag inside the region.
			mediator.fireEnteredExited(e);
			mediator.fireMouseDragged(e);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);

		for (MouseMediator mediator : mediatorArray) {
			// As with dragging, an enter is reported before the first move inside the region, and
			// an exit before moves outside stop.
			mediator.fireEnteredExited(e);
			mediator.fireMouseMoved(e);
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		MouseMediator[] mediatorArray = this.mediatorsList
				.toArray(new MouseMediator[0]);
		for (MouseMediator mediator : mediatorArray)
			mediator.fireMouseWheelMoved(e);
	}
}
