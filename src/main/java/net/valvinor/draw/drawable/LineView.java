package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.RunAndReturnResult;
import net.valvinor.sync.SyncGui;

/**
 * Uzol reprezentujuci ciaru alebo segment.
 */
public final class LineView extends AbstractSingleColorView {

    /**
     * The line is stored as center, rotation and this length along local x. Both endpoints are
     * derived from these three values.
     */
    private double length;

    /**
     * Ciara so stredom v zadanej pozicii.
     *
     * @param parent    rodicovsky uzol.
     * @param positionX x-ova pozicia stredu ciary.
     * @param positionY y-ova pozicia stredu ciary.
     * @param angle     uhol natocenia ciary.
     * @param color     farba ciary.
     * @param length    dlzka ciary.
     */
    public LineView(GroupView parent, double positionX, double positionY, double angle, Color color, double length) {
        super(positionX, positionY, angle, color);
        this.length = length;
        setParent(parent);
    }

    /**
     * Uzol vykresli segment s farbou
     *
     * @param parent       rodicovsky uzol.
     * @param x1           x-ova pozicia startovacieho bodu.
     * @param y1           y-ova pozicia startovacieho bodu.
     * @param x2           x-ova pozicia koncoveho bodu.
     * @param y2           y-ova pozicia koncoveho bodu.
     * @param color        farba ciary.
     */
    public LineView(GroupView parent, double x1, double y1, double x2, double y2, Color color) {
        // The zero center, angle and length are placeholders. setStartEndPositions replaces all
        // three from the endpoints.
        this(parent, 0, 0, 0, color, 0);
        setStartEndPositions(x1, y1, x2, y2);
    }

    /**
     * Uzol vykresli segment s farbou #DEFAULT_COLOR.
     *
     * @param parent       rodicovsky uzol.
     * @param x1           x-ova pozicia startovacieho bodu.
     * @param y1           y-ova pozicia startovacieho bodu.
     * @param x2           x-ova pozicia koncoveho bodu.
     * @param y2           y-ova pozicia koncoveho bodu.
     *
     * @see #DEFAULT_COLOR
     */
    public LineView(GroupView parent, double x1, double y1, double x2, double y2) {
        this(parent, x1, y1, x2, y2, DEFAULT_COLOR);
    }

    // nastavi startovaciu a koncovu poziciu ciary
    private void setStartEndPositions(double x1, double y1, double x2, double y2) {
        double diffX=x2-x1;
        double diffY=y2-y1;
        // The center is the midpoint, e.g. (0,0)-(4,2) gives (2,1).
        super.setPosition(x1+diffX/2,y1+diffY/2);

        // vytvori dva body z dvoch x a y suradnic
        Position startPosition= new Position(x1, y1);
        Position endPosition= new Position(x2, y2);

        // nastavi dlzku a natocenie ciary
        length= Position.distance(startPosition, endPosition);
        setRotation(Position.angle(startPosition, endPosition));
    }


    /**
     * Vykresli ciaru.
     * @param g2d  grafika kam sa vykresluje
     */
    @Override
        public void draw(Graphics2D g2d) {
            super.draw(g2d);
            // kresli od -length/2, 0 po +length/2, 0
            g2d.drawLine((int)(- length/2), 0, (int)(+ length/2), 0);
     }
    /**
     * Ziska dlzku ciary.
     * @return  dlzka ciary.
     */
    public double getLength() {
        // The read goes through SyncGui.invokeAndWait, the same path the setters use to change
        // length.
        return SyncGui.invokeAndWait(new RunAndReturnResult<Double>(){
            public Double runAndReturnResult() {
                return length;
            }
        });
    }

    /**
     * Ziska startovaciu suradnicu ciary.
     * @return startovacia pozicia.
     */
    public Position getStartPosition() {
        return SyncGui.invokeAndWait(new RunAndReturnResult<Position>(){
            public Position runAndReturnResult() {
                // The start lies half a length back along the rotation, which Math.cos/Math.sin
                // take as radians. Center (2,1), length 4.47 and cos 0.894 give x = 0.
                double x= getPositionX() - Math.cos(getRotation())* length/2;
                double y= getPositionY() - Math.sin(getRotation())* length/2;
                return new Position(x,y);          }
        });
    }

    /**
     * Ziska koncovu suradnicu ciary.
     * @return koncova pozicia.
     */
    public Position getEndPosition() {
        return SyncGui.invokeAndWait(new RunAndReturnResult<Position>(){
            public Position runAndReturnResult() {
                double x= getPositionX() + Math.cos(getRotation())* length/2;
                double y= getPositionY() + Math.sin(getRotation())* length/2;
                return new Position(x,y);          }
        });
    }

    /**
     * Nastavi startovaciu poziciu ciary.
     * @param startX   x-ova pozicia bodu.
     * @param startY   y-ova pozicia bodu.
     */
    public void setStartPosition(final double startX, final double startY) {
        SyncGui.invokeAndWait(new Runnable(){
            public void run() {
                // The end coordinates are evaluated before the recomputation. The end therefore
                // stays fixed while the start moves.
                setStartEndPositions(startX, startY, getEndPosition().getX(), getEndPosition().getY());
                fireChanged();
            }
        });
    }

    /**
     * Nastavi koncovu poziciu ciary.
     * @param endX     x-ova pozicia bodu.
     * @param endY     y-ova pozicia bodu.
     */
    public void setEndPosition(final double endX, final double endY) {
        SyncGui.invokeAndWait(new Runnable(){
            public void run() {
                // The start is read before recomputing, so it stays fixed while the end moves.
                setStartEndPositions(getStartPosition().getX(), getStartPosition().getY(), endX, endY);
                fireChanged();
            }
        });
    }

    /**
     * Nastavi startovaciu poziciu ciary.
     *
     * @param startPosition startovacia pozicia.
     */
    public void setStartPosition(Position startPosition) {
        // A null position throws NullPointerException before anything changes.
        setStartPosition(startPosition.getX(), startPosition.getY());
    }

    /**
     * Nastavi koncovu poziciu ciary.
     *
     * @param endPosition koncova pozicia.
     */
    public void setEndPosition(Position endPosition) {
        setEndPosition(endPosition.getX(), endPosition.getY());
    }

    /**
     * Ziska textovu reprezentaciu podstatnych udajov o ciare.
     *
     * @return  textova reprezentacia.
     */

    @Override
    public String toString() {
        return super.toString()+ ", length=" + length;
    }

}
