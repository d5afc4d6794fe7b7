/*
 * Status label that, once registered as a focus listener, shows whether focus was last gained or
 * lost, marking temporary gains, and also prints each change to standard output.
 */
package net.valvinor.frame;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class AttributeFocusLabel extends AttributeLabel implements FocusListener
{

    public AttributeFocusLabel(String name)
    {
        super(name);
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        this.setText("gained" + (e.isTemporary() ? " (temprary)" : ""));
        System.out.println("foculs gainted");
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        this.setText("lost");
        System.out.println("focus lost");
    }

}
