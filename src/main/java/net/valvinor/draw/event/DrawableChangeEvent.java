/*
 * Empty event type handed to DrawableChangeListener; it carries no data.
 */
package net.valvinor.draw.event;

public class DrawableChangeEvent
{
}
