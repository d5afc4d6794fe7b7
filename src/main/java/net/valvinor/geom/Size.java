package net.valvinor.geom;

/**
 * A Size class represents width and height.
 */
public class Size 
{	
	/** Width. */
	private double width;
	/** Height. */
	private double height;
	
	/**
	 * Copies both values, so later changes to either Size leave the other alone. A null argument
	 * throws NullPointerException.
	 */
	public Size(Size size)
	{
		this(size.getWidth(), size.getHeight());
	}
	
	public Size(double width, double height)
	{
		set(width, height);
	}
	public void set(double width, double height)
	{
		this.width= width;
		this.height= height;
	}

	public void setWidth(double width)
	{
		this.width = width;
	}

	public void setHeight(double height)
	{
		this.height = height;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}
	
	/**
	 * Return rounded result to int width.
	 * @return Width rounded to int. 
	 */
	public int getRoundedWidth()
	{
		// Halves round up: 2.5 gives 3 and -2.5 gives -2.
		return (int)Math.round(width);
	}
	
	/**
	 * Return rounded result to int height.
	 * @return Height rounded to int. 
	 */
	public int getRoundedHeight()
	{
		return (int)Math.round(height);
	}
	
	public void add(double deltaWidth, double deltaHeight)
	{
		width+= deltaWidth;
		height+= deltaHeight;
	}
	
	public void addWidth(double deltaWidth)
	{
		width+= deltaWidth;
	}
	
	public void addHeight(double deltaHeight)
	{
		height+= deltaHeight;
	}
	

	/**
	 * Factors are not checked, so zero or negative values are applied as given.
	 */
	public void multiply(double mulWidth, double mulHeight)
	{
		width*= mulWidth;
		height*= mulHeight;
	}
	
	public void multiplyWidth(double mulWidth)
	{
		width*= mulWidth;
	}
	
	public void multiplyHeight(double mulHeight)
	{
		height*= mulHeight;
	}

	/**
	 * Return String representation of Size.
	 * Example: "(widthxheight)". 
	 * @return String representation of Size.
	 */
	@Override
	public String toString()
	{
		// Example: width 3 and height 4.5 give "(3.0x4.5)".
		return "(" + width + 'x' + height + ')';
	}
}
