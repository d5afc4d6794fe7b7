/*
 * A status label that, once registered on a component as mouse and mouse motion listener, shows
 * the pointer's integer coordinates as "x, y" on every move and "outside" when the pointer leaves;
 * clicks, presses, releases and entry leave the text alone.
 */
package net.valvinor.frame;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * Shows the mouse position over components it has been registered on as a mouse and mouse motion
 * listener.
 */
class AttributeMousePositionLabel extends AttributeLabel implements MouseInputListener
{
    public AttributeMousePositionLabel(String name)
    {
        super(name);
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        this.setText(e.getX() + ", " + e.getY());
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        // A drag reports the same text as a move, so the label keeps following while a button is
        // held.
        this.mouseMoved(e);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        this.setText("outside");
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
    }

}
