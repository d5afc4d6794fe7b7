/*
 * Left-aligned panel pairing a fixed "name:" label with a value label whose text is padded so its
 * length never decreases.
 */
package net.valvinor.frame;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

class AttributeLabel extends JPanel
{
    private JLabel name;
    private JLabel value;
    private int length;

    public AttributeLabel(String name)
    {
        super( new FlowLayout(FlowLayout.LEFT) );
        this.name = new JLabel(name + ":");
        this.value = new JLabel();

        // The new label is empty, so this starts at zero and the first setText decides the width.
        this.length = this.value.getText().length();

        this.add(this.name);
        this.add(this.value);
    }

    public void setText(String text)
    {
        StringBuilder stringBuilder = new StringBuilder(text);
        // the shown text never gets shorter, padding keeps the layout stable
        this.length = Math.max(this.length, stringBuilder.length());
        stringBuilder.setLength(this.length);
        // setLength pads with NUL characters when the text is shorter than the longest seen, and
        // the replace turns them into spaces. Example: after "gained" (6), "lost" becomes "lost"
        // plus two spaces.
        this.value.setText( stringBuilder.toString().replace('\0', ' ') );
    }

}
