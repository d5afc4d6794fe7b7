/*
 * Tests ImageView loading and color filters. Source images are written as 4x4 PNG files in a
 * temporary folder in three storage types, and each view is drawn into a small image of its own so
 * that the resulting pixel, alpha included, can be compared with the expected gray, tone or source
 * color. The other tests check that a file ImageIO cannot read leaves the previous image in place,
 * and that images loaded from a path, a File or a URL are placed with their reference point on the
 * view's position.
 */
package net.valvinor.draw;

import static net.valvinor.TestWindows.paint;
import static net.valvinor.TestWindows.pixel;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.valvinor.TestWindows;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.draw.drawable.ImageView;
import net.valvinor.frame.MainWindow;

class ImageViewTest
{
	/**
	 * Its components 0xFF, 0x33, 0x66 also form the second entry of the indexed palette below.
	 */
	private static final Color SOURCE = new Color(0xFF, 0x33, 0x66);

	@TempDir
	Path folder;

	private File write(BufferedImage image, String name) throws IOException
	{
		File file = folder.resolve(name).toFile();
		ImageIO.write(image, "png", file);
		return file;
	}

	/** A 4x4 PNG of the source colour with the given alpha, stored as an image of the given type. */
	private File sourceImage(int type, int alpha) throws IOException
	{
		// The indexed image gets a two-entry palette of black and the source color, so setRGB can
		// match the source color exactly.
		BufferedImage image = type == BufferedImage.TYPE_BYTE_INDEXED
				? new BufferedImage(4, 4, type, new IndexColorModel(8, 2, new byte[] { 0, (byte)0xFF },
						new byte[] { 0, 0x33 }, new byte[] { 0, 0x66 }))
				: new BufferedImage(4, 4, type);
		for (int x = 0; x < 4; x++)
		{
			for (int y = 0; y < 4; y++)
			{
				// Alpha goes into the top byte and the mask keeps the low 24 RGB bits; with 0x80
				// each pixel is half transparent, while the types without alpha store it opaque.
				image.setRGB(x, y, (alpha << 24) | (SOURCE.getRGB() & 0xFFFFFF));
			}
		}
		// Naming each file by its type number keeps the three images apart in the one folder.
		return write(image, type + ".png");
	}

	/** The view's pixel at its reference point (0, 0), with its own alpha. */
	private Color drawn(ImageView view)
	{
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = image.createGraphics();
		// The Src composite writes the view's pixels as they are instead of blending them onto the
		// transparent image, so the sampled alpha is the image's own.
		g2d.setComposite(AlphaComposite.Src);
		view.draw(g2d);
		// With reference point (0, 0) at position (0, 0), pixel (1, 1) lies inside the drawn 4x4
		// image.
		return pixel(image, 1, 1);
	}

	@Test
	void filtersGiveTheDocumentedColoursWithTheImagesOwnAlpha() throws IOException
	{
		int[][] typesAndAlphas = { { BufferedImage.TYPE_INT_RGB, 0xFF }, { BufferedImage.TYPE_INT_ARGB, 0x80 },
				{ BufferedImage.TYPE_BYTE_INDEXED, 0xFF } };
		// Weighted brightness of the source scaled to 0..1: 0.2989·255 + 0.587·51 + 0.114·102 ≈
		// 76.2 + 29.9 + 11.6 = 117.8, then /255 ≈ 0.46; the gray 0x75 = 117 expected below sits at
		// the same level.
		float brightness = (0.2989F * 0xFF + 0.587F * 0x33 + 0.114F * 0x66) / 255F;
		// The expected tone keeps the source's brightness and takes the filter's hue 0.5 and
		// saturation 1.
		Color tone = new Color(Color.HSBtoRGB(0.5F, 1F, brightness));
		for (int[] typeAndAlpha : typesAndAlphas)
		{
			// The alpha stored in the file is expected after every filter; it is 0xFF for the
			// types without alpha.
			int alpha = typeAndAlpha[1];
			ImageView view = new ImageView(null, 0, 0, 0, 1, sourceImage(typeAndAlpha[0], alpha), 0, 0);

			view.grayscaleFilter();
			assertEquals(new Color(0x75, 0x75, 0x75, alpha), drawn(view), "type " + typeAndAlpha[0]);

			view.colorToneFilter(0.5F, 1F);
			assertEquals(new Color(tone.getRed(), tone.getGreen(), tone.getBlue(), alpha), drawn(view));

			// After two filters in a row, resetFilter must bring back the exact unfiltered source
			// color.
			view.resetFilter();
			assertEquals(new Color(0xFF, 0x33, 0x66, alpha), drawn(view));
		}
	}

	@Test
	void fileNoReaderKnowsKeepsThePreviousImage() throws IOException
	{
		ImageView view = new ImageView(null, 0, 0, 0, 1, sourceImage(BufferedImage.TYPE_INT_RGB, 0xFF), 0, 0);
		File text = folder.resolve("text.png").toFile();
		// A file with a .png name but text content, which ImageIO cannot read as an image.
		Files.writeString(text.toPath(), "no image");

		view.setImage(text, 0, 0);
		// The failed load keeps the earlier image, and the grayscale check shows filters still
		// work on it.
		assertEquals(SOURCE, drawn(view));
		view.grayscaleFilter();
		assertEquals(new Color(0x75, 0x75, 0x75), drawn(view));
	}

	@Test
	void imageFromPathFileOrUrlIsDrawnWithItsReferencePointOnThePosition() throws IOException
	{
		BufferedImage image = new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 9; x++)
		{
			for (int y = 0; y < 9; y++)
			{
				// A single red pixel at (4, 2) in a blue 9x9 image marks the reference point.
				image.setRGB(x, y, x == 4 && y == 2 ? Color.RED.getRGB() : Color.BLUE.getRGB());
			}
		}
		File file = write(image, "reference.png");

		MainWindow window = TestWindows.open(200, 100);
		try
		{
			GroupView root = window.getRootGroup();
			// The same file is loaded three ways, by path, File and URL, at x 30, 60 and 90, each
			// with reference point (4, 2).
			window.add(new ImageView(root, 30, 30, 0, 1, file.getPath(), 4, 2));
			window.add(new ImageView(root, 60, 30, 0, 1, file, 4, 2));
			window.add(new ImageView(root, 90, 30, 0, 1, file.toURI().toURL(), 4, 2));

			BufferedImage drawn = paint(window);
			for (int x = 30; x <= 90; x += 30)
			{
				// The red marker must land on the position; at x = 30 the image then spans 26..34
				// across and 28..36 down, so (x − 4, 28) and (x + 4, 36) are its corner pixels and
				// still blue.
				assertEquals(Color.RED, pixel(drawn, x, 30));
				assertEquals(Color.BLUE, pixel(drawn, x - 4, 28));
				assertEquals(Color.BLUE, pixel(drawn, x + 4, 36));
			}
		}
		finally
		{
			// Disposes the window even when an assertion has failed.
			window.dispose();
		}
	}
}
