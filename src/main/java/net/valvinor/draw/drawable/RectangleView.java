package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import net.valvinor.geom.Position;
import net.valvinor.geom.Size;
import net.valvinor.mouse.MouseMediator;
import net.valvinor.sync.SyncGui;

/**
 * Uzol reprezentujuci pravouholnik urceny stredovymi suradnicami, velkostou a uhlom natocenia.
 */
public final class RectangleView extends AbstractSingleColorFillView {

	private double width;
	private double height;
	private MouseMediator mouseMediator;

    /**
     * Konstruktor. Vykresli pravouholnik vo farbe.
     *
     * @param parent    rodicovsky uzol.
	 * @param centerX   x-ova stredova pozicia pravouholnika.
	 * @param centerY   y-ova stredova pozicia pravouholnika.
	 * @param width     sirka pravouholnika.
	 * @param height    vyska pravouholnika.
	 * @param angle     uhol pravouholnika.
	 * @param color     farba pravouholnika.
	 * @param fillRect  ci sa ma pravouholnik vyplnit alebo iba obkreslit.
	 */
	public RectangleView(GroupView parent, double centerX, double centerY, double width, double height, double angle, Color color, boolean fillRect){
        super(centerX, centerY, angle, color, fillRect);
        this.width = width;
        this.height = height;
        setParent(parent);
    }

    /**
     * Konstruktor. Vykresli vyplneny pravouholnik vo farbe.
     *
     * @param parent    rodicovsky uzol.
     * @param centerX   x-ova stredova pozicia pravouholnika.
     * @param centerY   y-ova stredova pozicia pravouholnika.
     * @param width     sirka pravouholnika.
     * @param height    vyska pravouholnika.
     * @param angle     uhol pravouholnika.
     * @param color     farba pravouholnika.
     */
    public RectangleView(GroupView parent, double centerX, double centerY, double width, double height, double angle, Color color){
         this(parent, centerX, centerY, width, height, angle, color, true);
    }

    /**
     * Konstruktor. Vykresli vyplneny pravouholnik v predvolenej farbe.
     *
     * @param parent    rodicovsky uzol.
     * @param centerX   x-ova stredova pozicia pravouholnika.
     * @param centerY   y-ova stredova pozicia pravouholnika.
     * @param width     sirka pravouholnika.
     * @param height    vyska pravouholnika.
     *
     * @see #DEFAULT_COLOR
     */
    public RectangleView(GroupView parent, double centerX, double centerY, double width, double height){
        this(parent, centerX, centerY, width, height, 0, DEFAULT_COLOR);
    }

    /**
     * Ziska sirku pravouholnika.
     *
     * @return sirka pravouholnika.
     */
    public double getWidth() {
		// This reads the field directly, while the setters write through SyncGui.
		return width;
	}

    /**
     * Ziska vysku pravouholnika.
     *
     * @return vyska pravouholnika.
     */
    public double getHeigh() {
		return height;
	}

    /**
     * Ziska vysku pravouholnika.
     *
     * @return vyska pravouholnika.
     */
    public double getHeight() {
		// This returns the same value as getHeigh.
		return height;
	}

    /**
     * Nastavi sirku pravouholnika.
     * @param newWidth nova sirka pravouholnika.
     */
    public void setWidth(final double newWidth) {
    	// The check runs on the caller's side, before the update goes through
    	// SyncGui.invokeAndWait.
    	throwIfNegative(newWidth, "zaporna sirka");
    	SyncGui.invokeAndWait(new Runnable(){
			public void run() {
			      width = newWidth;
			      fireChanged();
			}  		
    	});
	}

    /**
     * Nastavi vysku pravouholnika.
     * @param newHeight nova vyska pravouholnika.
     */
    public void setHeight(final double newHeight) {
    	throwIfNegative(newHeight, "zaporna vyska");
    	SyncGui.invokeAndWait(new Runnable(){
			public void run() {
				height = newHeight;
			    fireChanged();
		    }
    	});
	}

    /**
     * Nastavi velkost pravouholnika.
     *
     * @param newWidth   nova sirka pravouholnika.
     * @param newHeight  nova vyska pravouholnika.
     */
    public void setSize(final double newWidth, final double newHeight) {
    	// Both values are checked before either is assigned. If a check throws, neither dimension
    	// changes.
    	throwIfNegative(newWidth, "zaporna sirka");
    	throwIfNegative(newHeight, "zaporna vyska");
    	SyncGui.invokeAndWait(new Runnable(){
			public void run() {
				width = newWidth;
				height = newHeight;
			    fireChanged();
		    }
    	});
	}

    /**
     * Nastavi velkost pravouholnika.
     *
     * @param newSize   nova velkost pravouholnika.
     */

    public void setSize(Size newSize) {
		 // A null size throws NullPointerException before any check.
		 setSize(newSize.getWidth(), newSize.getHeight());
	}

    /**
     * Vykresli pravouholnik.
     *
     * @param g2d   grafika kam sa vykresluje.
     */
    @Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		if( isFilled())
			g2d.fill(getRectangle());
		else
			g2d.draw(getRectangle());
	}

	private Rectangle2D.Double getRectangle() {
		// The rectangle is centered on the node origin: width 10 and height 4 span (-5,-2) to
		// (5,2).
		return new Rectangle2D.Double(-width/2, -height/2, width, height);
	}

	private Position[] getTransformed() {
		Position[] result= new Position[4];
		return result;
	}

    /**
     * Zisti, ci je bod v pravouholniku.
     * @param internalPosition bod v lokalnych suradniciach pravouholnika.
     * @return true, ak bod lezi v pravouholniku.
     */
    @Override
    public boolean containsInternal(Position internalPosition) {
		// bod je uz v lokalnych suradniciach, takze staci porovnat so zakladnymi rozmermi
		
		double x= internalPosition.getX();
		double y= internalPosition.getY();

		double w= width/2;
		double h= height/2;
		// The test is half-open. For width 10, x = -5 is inside and x = 5 is outside; the same
		// holds on the vertical axis.
		return x >= -w && x < w && y >= -h && y < h;
	}

	/**
	 * Zobrazuje textovu reprezentaciu objektu.
	 *
	 * @return textova reprezentacia pravouholnika.
	 */
	@Override
	public String toString() {
		return super.toString()+ ", size=["+ width + " x "+ height+ ']';
	}

}
