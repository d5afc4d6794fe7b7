/*
 * Single-method callback interface receiving a DrawableChangeEvent, which holds no data.
 */
package net.valvinor.draw.event;

public interface DrawableChangeListener
{
    void drawableChanged(DrawableChangeEvent e);
}
