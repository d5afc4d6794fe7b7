package net.valvinor.geom;

/**
 * A Position class represents x and y coordinates.
 */
public class Position 
{	
	/** X coordinate. */
	private double x;
	/** Y coordinate. */
	private double y;
	
	/**
	 * Copies both coordinates, so later changes to either Position leave the other alone.
	 */
	public Position(Position position)
	{
		this(position.getX(), position.getY());
	}
	
	public Position(double x, double y)
	{
		set(x, y);
	}
	
	public void set(double x, double y)
	{
		this.x= x;
		this.y= y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
	
	/**
	 * Return rounded result to int x.
	 * @return X rounded to int. 
	 */
	public int getRoundedX()
	{
		return (int)Math.round(x);
	}
	
	/**
	 * Return rounded result to int y.
	 * @return Y rounded to int. 
	 */
	public int getRoundedY()
	{
		return (int)Math.round(y);
	}
	
	public void add(double deltaX, double deltaY)
	{
		x+= deltaX;
		y+= deltaY;
	}
	
	/**
	 * Return distance of two positions.
	 * @return Distance from a to b. 
	 */
	public static double distance(Position a, Position b)
	{
		return Math.hypot(b.x - a.x, b.y - a.y);
	}
	
	/**
	 * Return angle of the direction from one position to another.
	 * Example: from (0, 0) to (0, 1) gives PI/2. 
	 * @return Angle in radians. 
	 */
	public static double angle(Position from, Position to)
	{
		return Math.atan2(to.y - from.y, to.x - from.x);
	}

	/**
	 * Return String representation of Position.
	 * Example: "(x, y)". 
	 * @return String representation of Position.
	 */
	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ')';
	}
}
