package net.valvinor.frame;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Shows the size of components it has been registered on as a component listener.
 */
class AttributeSizeLabel extends AttributeLabel implements ComponentListener
{

    public AttributeSizeLabel(String name)
    {
        super(name);
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        this.setText(e.getComponent().getWidth() + "x" + e.getComponent().getHeight());
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
    }

}
