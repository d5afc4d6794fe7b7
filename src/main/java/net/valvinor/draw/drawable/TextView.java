package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.UIManager;

import net.valvinor.sync.SyncGui;

/**
 * Uzol reprezentujuci text.
 */
public final class TextView extends AbstractSingleColorView {
	
	private Font font;
	private String text;

    /**
     * Vypise text ciernou farbou fontom "TextArea.font" z UIManager.
     *
     * @param parent    rodicovsky uzol.
     * @param positionX x-ova pozicia textu.
     * @param positionY y-ova pozicia textu.
     * @param text      text k vypisu.
     */
    public TextView(GroupView parent, String text, double positionX, double positionY){
		this(parent, text, positionX, positionY, 0);
	}

    /**
     * Vypise text ciernou farbou fontom "TextArea.font" z UIManager.
     *
     * @param parent    rodicovsky uzol.
     * @param positionX x-ova pozicia textu.
     * @param positionY y-ova pozicia textu.
     * @param angle     uhol natocenia textu.
     * @param text      text k vypisu.
     */
    public TextView(GroupView parent, String text, double positionX, double positionY, double angle){
		// The default font is looked up at each construction, from the UIManager defaults current
		// at that moment.
		this(parent, text, positionX, positionY, angle, UIManager.getDefaults().getFont("TextArea.font"));
	}

    /**
     * Vypise text ciernou farbou zadanym fontom.
     *
     * @param parent    rodicovsky uzol.
     * @param positionX x-ova pozicia textu.
     * @param positionY y-ova pozicia textu.
     * @param angle     uhol natocenia textu.
     * @param text      text k vypisu.
     * @param font      pouzity font textu.
     */
    public TextView(GroupView parent, String text, double positionX, double positionY, double angle, Font font){
    	this(parent, text, positionX, positionY, angle, Color.BLACK, font);
    }

    /**
     * Vypise text zadanou farbou fontom "TextArea.font" z UIManager.
     *
     * @param parent    rodicovsky uzol.
     * @param positionX x-ova pozicia textu.
     * @param positionY y-ova pozicia textu.
     * @param angle     uhol natocenia textu.
     * @param text      text k vypisu.
     * @param color     farba textu.
     */
    public TextView(GroupView parent, String text, double positionX, double positionY, double angle, Color color){
		this(parent, text, positionX, positionY, angle, color, UIManager.getDefaults().getFont("TextArea.font"));
	}

    /**
     * Vytvori textovy uzol.
     *
	 * @param parent    rodicovsky uzol.
     * @param positionX x-ova pozicia textu.
     * @param positionY y-ova pozicia textu.
     * @param angle     uhol natocenia textu.
     * @param text      text k vypisu.
     * @param color     farba textu.
     * @param font      pouzity font textu.
     */
    private TextView(GroupView parent, String text, double positionX, double positionY, double angle, Color color, Font font){
   	 	// Every public constructor funnels here. font must not be null, because deriveFont is
   	 	// called on it.
   	 	super(positionX, positionY, angle, color);
   	 	this.text = text;    	 	
   	 	// deriveFont with the current style yields a Font with the same face, size and style.
   	 	this.font= font.deriveFont(font.getStyle());
        setParent(parent);    	
    }

    /**
     * Nastavi novy text.
     *
     * @param newText  novy text k vypisu.
     */
    public void setText(final String newText) {
        SyncGui.invokeAndWait(new Runnable() {
            public void run() {
                // The text must be non-null by the time draw runs, since drawString rejects null.
                text = newText;
                fireChanged();
            }
        });
    }

    /**
     * Ziska text.
     *
     * @return text k vypisu.
     */
    public String getText() {
        // This reads the field directly, while setText writes through SyncGui.
        return text;
    }

    /**
     * Vykresli text do grafiky.
     * @param g2d  grafika kam sa vykresluje
     */
    @Override
    public void draw(java.awt.Graphics2D g2d) {
        super.draw(g2d);
        g2d.setFont(font);

        // The baseline sits on the node origin, so the glyphs extend into negative y and start at
        // x = 0.
        g2d.drawString(text, 0, 0);
    }

    /**
     * Zobrazuje textovu reprezentaciu objektu.
     *
     * @return textova reprezentacia textu.
     */
    @Override
    public String toString() {
        return super.toString() + ", font=" + font + ", text=\"" + text + "\"";
    }

}
