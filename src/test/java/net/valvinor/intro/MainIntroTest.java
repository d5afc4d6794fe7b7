/*
 * Runs the program's main entry point and checks, through a painted snapshot, that it opens a
 * visible frame titled MainWindow. The test then checks that the frame's drawing area has the
 * expected size and shows the expected colors and picture.
 */
package net.valvinor.intro;

import static net.valvinor.TestWindows.paint;
import static net.valvinor.TestWindows.pixel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import net.valvinor.TestWindows;
import net.valvinor.window.Window2D;

class MainIntroTest
{
	@Test
	void mainOpensItsWindowWithItsViewsDrawn() throws IOException
	{
		MainIntro.main(new String[0]);
		JFrame frame = null;
		for (Frame each : Frame.getFrames())
		{
			// When several visible frames share the title, the last one in the list is the one
			// kept.
			if (each.isVisible() && "MainWindow".equals(each.getTitle()))
			{
				frame = (JFrame)each;
			}
		}
		try
		{
			Window2D area = TestWindows.find(frame.getContentPane(), Window2D.class);
			assertEquals(500, area.getWidth());
			assertEquals(400, area.getHeight());
			BufferedImage image = paint(area);
			assertEquals(Color.BLUE, pixel(image, 100, 50));
			assertEquals(Color.RED, pixel(image, 100, 100));
			assertEquals(Color.YELLOW, pixel(image, 100, 255));
			assertEquals(Color.CYAN, pixel(image, 90, 300));
			// The expected picture color is read from the PNG on the classpath at point 50,50, so
			// the check holds without a hard-coded RGB value.
			Color art = new Color(ImageIO.read(MainIntro.class.getResource(
					"/net/valvinor/resources/images/zapad_slnka.png")).getRGB(50, 50));
			assertEquals(art, pixel(image, 300, 150));
			assertEquals(art, pixel(image, 399, 249));
			// Points 300,150 and 399,249 match the picture color while 299,150 does not, which
			// pins the picture's left edge between x 299 and 300.
			assertNotEquals(art, pixel(image, 299, 150));
		}
		finally
		{
			// Disposal runs in finally so the window is closed even when an assertion fails.
			frame.dispose();
		}
	}
}
