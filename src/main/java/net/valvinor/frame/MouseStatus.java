/*
 * Tracks the mouse pointer's latest position and which buttons are held, by listening to Swing
 * mouse events, so other code can poll that state. Move and drag events update one shared
 * position, exiting clears it, and press and release add and remove buttons.
 */
package net.valvinor.frame;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.event.MouseInputListener;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseButton;

public class MouseStatus implements MouseInputListener {
    /**
     * Null before the first motion event and after the pointer exits; created on the first motion
     * and then updated in place.
     */
    private Position position = null;

    private Set<MouseButton> buttons = new HashSet<MouseButton>();

    public MouseStatus() {}

    public Position getMousePosition() {
        if (position == null)
            return null;
        // Hands out a new Position built from the tracked one, not the tracked object itself.
        return new Position(position);
    }

    public boolean isMouseButtonDown(MouseButton mouseButton) {
        return buttons.contains(mouseButton);
    }

    private void processMouseMotion(MouseEvent e) {
        if (position == null)
            position = new Position(0.0, 0.0);

        Point point = e.getPoint();
        position.set(point.x, point.y);
    }

    @Override
    public void mouseClicked(MouseEvent e) {}

    @Override
    public void mousePressed(MouseEvent e) {
        buttons.add(MouseButton.byStandardCode(e.getButton()));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        buttons.remove(MouseButton.byStandardCode(e.getButton()));
    }

    @Override
    public void mouseEntered(MouseEvent e) {}

    @Override
    public void mouseExited(MouseEvent e) {
        position = null;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        processMouseMotion(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        processMouseMotion(e);
    }

}
