package net.valvinor.util;

import java.awt.Color;

/**
 * Short readable forms of objects for toString methods.
 */
public class FormatString
{
	private FormatString()
	{
	}
	
	/**
	 * Example: opaque red gives "(r=255, g=0, b=0, a=255)".
	 * @param color color to format
	 * @return the color's components
	 */
	public static String toString(Color color)
	{
		return "(r=" + color.getRed() + ", g=" + color.getGreen() + ", b=" + color.getBlue()
				+ ", a=" + color.getAlpha() + ')';
	}
}
