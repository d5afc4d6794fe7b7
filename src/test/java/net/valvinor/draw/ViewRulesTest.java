/*
 * Checks the rules of the shape views without a window, building each view with a null parent. It
 * covers the refusal of negative sizes without side effects, the polygon's coordinate checks and
 * hit test, the edge rules of the rectangle, circle and ellipse hit tests, moving one end of a
 * line, the alpha of a color and the direction of move.
 */
package net.valvinor.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import net.valvinor.draw.drawable.CircleView;
import net.valvinor.draw.drawable.EllipseView;
import net.valvinor.draw.drawable.LineView;
import net.valvinor.draw.drawable.PolygonView;
import net.valvinor.draw.drawable.RectangleView;
import net.valvinor.geom.Position;

class ViewRulesTest
{
	/**
	 * JUnit 5 creates a new test instance for each test method, so the change that the move test
	 * makes to circle does not reach the other tests.
	 */
	private final RectangleView rectangle = new RectangleView(null, 0, 0, 10, 4);
	private final CircleView circle = new CircleView(null, 0, 0, 5);
	private final EllipseView ellipse = new EllipseView(null, 0, 0, 4, 2);

	@Test
	void negativeSizesAndRadiiAreRefusedAndChangeNothing()
	{
		assertThrows(IllegalArgumentException.class, () -> rectangle.setWidth(-1));
		assertThrows(IllegalArgumentException.class, () -> rectangle.setHeight(-1));
		// A failing setSize must change neither size, as the getters below confirm.
		assertThrows(IllegalArgumentException.class, () -> rectangle.setSize(20, -1));
		assertThrows(IllegalArgumentException.class, () -> circle.setRadius(-1));
		assertThrows(IllegalArgumentException.class, () -> ellipse.setRadiusX(-1));
		assertThrows(IllegalArgumentException.class, () -> ellipse.setRadiusY(-1));
		assertThrows(IllegalArgumentException.class, () -> ellipse.setRadiuses(8, -1));
		assertEquals(10, rectangle.getWidth());
		assertEquals(4, rectangle.getHeight());
		assertEquals(5, circle.getRadius());
		assertEquals(4, ellipse.getRadiusX());
		assertEquals(2, ellipse.getRadiusY());
	}

	@Test
	void polygonRefusesBadCoordinatesAndAHitTestWhenNotConvex()
	{
		// After the position, five coordinates remain, an odd count, which is refused.
		assertThrows(IllegalArgumentException.class, () -> new PolygonView(null, 0, 0, 0, 0, 10, 0, 10));
		// Two points only are refused as well.
		assertThrows(IllegalArgumentException.class, () -> new PolygonView(null, 0, 0, 0, 0, 10, 0));
		// Triangle with corners (20, 20), (−20, 20) and (0, −20) around its position.
		PolygonView triangle = new PolygonView(null, 0, 0, 20, 20, -20, 20, 0, -20);
		assertTrue(triangle.containsInternal(new Position(0, 10)));
		assertFalse(triangle.containsInternal(new Position(15, -10)));
		// The fourth point (5, 10) dents the outline inward, so the polygon is not convex and the
		// hit test throws instead of answering.
		PolygonView arrow = new PolygonView(null, 0, 0, 0, 0, 20, 10, 0, 20, 5, 10);
		assertThrows(UnsupportedOperationException.class, () -> arrow.containsInternal(new Position(10, 10)));
	}

	@Test
	void rectangleEdgesAreHalfOpenAndRoundEdgesInclusive()
	{
		// The 10 by 4 rectangle is centered on its position, spanning x −5..5 and y −2..2; the low
		// edges count as inside and the high edges do not.
		assertTrue(rectangle.containsInternal(new Position(-5, -2)));
		assertFalse(rectangle.containsInternal(new Position(5, 0)));
		assertFalse(rectangle.containsInternal(new Position(0, 2)));
		// (3, 4) lies exactly at distance 5, on the circle, and counts as inside; at y 4.1 it is
		// outside.
		assertTrue(circle.containsInternal(new Position(3, 4)));
		assertFalse(circle.containsInternal(new Position(3, 4.1)));
		// Axis ends (4, 0) and (0, −2) count as inside; (2, 1.8) gives 4/16 + 3.24/4 = 0.25 + 0.81
		// = 1.06, above 1, so it is outside.
		assertTrue(ellipse.containsInternal(new Position(4, 0)));
		assertTrue(ellipse.containsInternal(new Position(0, -2)));
		assertFalse(ellipse.containsInternal(new Position(2, 1.8)));
		ellipse.setRadiusY(0);
		// With a y radius of 0 the ellipse has no inside, not even its center.
		assertFalse(ellipse.containsInternal(new Position(0, 0)));
	}

	@Test
	void lineKeepsOneEndWhenTheOtherIsMoved()
	{
		LineView line = new LineView(null, 0, 0, 4, 2, Color.BLACK);
		assertPosition(0, 0, line.getStartPosition());
		assertPosition(4, 2, line.getEndPosition());
		// Moving one end, by coordinates or by a Position, must leave the other end where it was.
		line.setEndPosition(-3, 5);
		assertPosition(0, 0, line.getStartPosition());
		assertPosition(-3, 5, line.getEndPosition());
		line.setStartPosition(new Position(10, 10));
		assertPosition(10, 10, line.getStartPosition());
		assertPosition(-3, 5, line.getEndPosition());
	}

	@Test
	void colorIsReturnedWithItsAlpha()
	{
		Color translucent = new Color(10, 20, 30, 128);
		// Color.equals compares the full ARGB value, so the alpha of 128 must survive.
		assertEquals(translucent, new CircleView(null, 0, 0, 5, translucent).getColor());
	}

	@Test
	void moveGoesAlongMinusXAtRotationZero()
	{
		// At rotation 0, move(5) goes 5 along −x to (−5, 0); after a turn of π/2 the next move
		// goes along −y, to (−5, −5).
		circle.move(5);
		assertPosition(-5, 0, circle.getPosition());
		circle.setRotation(Math.PI / 2);
		circle.move(5);
		assertPosition(-5, -5, circle.getPosition());
	}

	private void assertPosition(double x, double y, Position position)
	{
		assertEquals(x, position.getX(), 1e-9);
		assertEquals(y, position.getY(), 1e-9);
	}
}
