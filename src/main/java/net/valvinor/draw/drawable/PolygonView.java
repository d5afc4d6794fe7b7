package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;

/**
 * Uzol reprezentujuci polygon podla zadanych suradnic vrcholov.
 */
public class PolygonView extends AbstractSingleColorFillView {

	/**
	 * Vertex j comes from points[2j] and points[2j+1] and is drawn relative to the node position.
	 */
	private int[] xPoints;
	private int[] yPoints;

	/**
	 * Konstruktor. Vykresli vyplneny polygon v ciernej farbe.
	 *
     * @param parent    rodicovsky uzol.
	 * @param centerX   x-ova stredova pozicia polygonu.
	 * @param centerY   y-ova stredova pozicia polygonu.
	 * @param points    dvojice x a y suradnic vrcholov polygonu.
	 */
	public PolygonView(GroupView parent, double centerX, double centerY, int... points){
		this(parent, centerX, centerY, Color.BLACK, true, points);
	}

	/**
	 * Konstruktor. Vykresli polygon vo vlastnej farbe.
	 *
     * @param parent    rodicovsky uzol.
	 * @param centerX   x-ova stredova pozicia polygonu.
	 * @param centerY   y-ova stredova pozicia polygonu.
	 * @param color     farba polygonu.
	 * @param fill      ci sa ma polygon vyplnit alebo iba obkreslit.
	 * @param points    dvojice x a y suradnic vrcholov polygonu.
	 */
	public PolygonView(GroupView parent, double centerX, double centerY, Color color, boolean fill, int... points){
		super(centerX, centerY, 0, color, fill);
		// The evenness check runs first. After it, at least 6 numbers means at least 3 vertices.
		if (points.length %2 != 0 )
			throw new IllegalArgumentException("neparny pocet suradnic x a y");
		if( points.length < 6) throw new IllegalArgumentException("polygon musi mat minimalne 3 vrcholy");

		// The length is already even here, so max equals points.length; 8 numbers give 4 vertices.
		int max = ((points.length / 2) * 2);

		xPoints = new int[max/2];
		yPoints = new int[max/2];
		for( int i= 0; i< max; i+= 2){
			int j= i/2;
			xPoints[j]= points[i];
			yPoints[j]= points[i+1];
		}

        setParent(parent);
	}

	/**
	 * Vykresli polygon v zadanej grafike
     * @param g2d  grafika kam sa vykresluje
     */
    @Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		if( isFilled())
			g2d.fillPolygon(xPoints, yPoints, xPoints.length);
		else
			g2d.drawPolygon(xPoints, yPoints, xPoints.length);
	}

	/**
	 * Zisti, ci dany bod lezi v polygone. Funguje iba pre konvexny polygon,
	 * inak vyhodi UnsupportedOperationException.
	 */
	@Override
	public boolean containsInternal(Position internalPosition) {
		// Convexity is recomputed on every call.
		if( ! isConvex() )
			throw new UnsupportedOperationException("udalosti mysi moze polygon generovat iba ak je konvexny (vsetky vnutorne uhly mensia alebo rovne 180 stupnov");

        double posX= internalPosition.getX();
        double posY= internalPosition.getY();

		// znamienko orientacie polygonu
		int sig = signumForConvex();
		for( int i= 0; i< xPoints.length; i++){
			int next= (i+1)% xPoints.length;
			// vektor hrany polygonu
			int xDiff = xPoints[next] - xPoints[i];
			int yDiff = yPoints[next] - yPoints[i];
			// vektor od vrcholu k bodu
			double xx= posX -  xPoints[next];
			double yy= posY -  yPoints[next];
			// vektorovy sucin oboch vektorov
			double crossProduct = yDiff * xx - xDiff * yy;
			// ak je vektorovy sucin nenulovy a ma opacne znamienko ako orientacia polygonu, bod lezi mimo polygonu
			if( crossProduct != 0  &&  sig != Math.signum(crossProduct))
				return false;
		}

		return true;
	}

	// zisti znamienko vektoroveho sucinu prvych dvoch susednych nekolinearnych hran
	private int signumForConvex(){
		// Collinear neighbouring edges are skipped. The result is 0 only when every triple of
		// vertices is collinear.
		for( int i= 0; i< xPoints.length; i++){
			int next= (i+1)% xPoints.length;
			int afterNext= (i+2)% xPoints.length;
			// vektory dvoch susednych hran
			int xDiff = xPoints[next] - xPoints[i];
			int yDiff = yPoints[next] - yPoints[i];
			int xx= xPoints[afterNext] -  xPoints[next];
			int yy= yPoints[afterNext] -  yPoints[next];
			// vektorovy sucin hran
			int crossProduct = yDiff * xx - xDiff * yy;

			if( crossProduct != 0 )
			  return (int)Math.signum(crossProduct);
		}
		return 0;
	}

	// urci ci sa jedna o konvexny polygon
	private boolean isConvex(){
		// Zero cross products are ignored. A vertex in the middle of a straight edge therefore
		// does not break convexity.
		int lastSignum= 0;

		for( int i= 0; i< xPoints.length; i++){
			int next= (i+1)% xPoints.length;
			int afterNext= (i+2)% xPoints.length;
			// vektory dvoch susednych hran
			int xDiff = xPoints[next] - xPoints[i];
			int yDiff = yPoints[next] - yPoints[i];
			int xx= xPoints[afterNext] -  xPoints[next];
			int yy= yPoints[afterNext] -  yPoints[next];
			// vektorovy sucin hran
			int crossProduct = yDiff * xx - xDiff * yy;

			if( crossProduct != 0 ) {
				int crossProductSignum= (int) Math.signum(crossProduct);
				if( lastSignum != 0 && lastSignum != crossProductSignum)
					return false;
				lastSignum= crossProductSignum;
			}
		}
		return true;
	}

	/**
	 * Zobrazuje textovu reprezentaciu objektu.
	 *
	 * @return textova reprezentacia polygonu.
	 */
	@Override
	public String toString(){
		String result= super.toString() + ", points=[";
		for( int i= 0; i< xPoints.length; i++){
			result += "["+xPoints[i]+","+yPoints[i]+"], ";			
		}
		// The regex strips the trailing ", " after the last vertex.
		result= result.replaceAll(", $", "")+ "]";
		return result;
	}

}
