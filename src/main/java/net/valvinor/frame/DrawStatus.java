/*
 * Left-aligned status panel holding a size label and a mouse-position label; no listeners are
 * attached to them here.
 */
package net.valvinor.frame;

import java.awt.FlowLayout;

import javax.swing.JPanel;

class DrawStatus extends JPanel
{

    private AttributeSizeLabel size = new AttributeSizeLabel("size");
    private AttributeMousePositionLabel position = new AttributeMousePositionLabel("position");


    public DrawStatus()
    {
        super( new FlowLayout( FlowLayout.LEFT ) );

        this.add(size);
        this.add(position);
   }

}
