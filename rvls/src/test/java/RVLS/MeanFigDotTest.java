/*
 * Paints mean figures into an image and checks single pixels, so each assertion depends on the 190
 * by 151 size set in figure and on the fields x2, x0, x1 and y read from the figure. The frame is
 * disposed after each test.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MeanFigDotTest {
	Frame frame = new Frame();

	@AfterEach
	void closeAll() {
		frame.dispose();
	}

	<T extends MeanFigDot> T figure(T fig, double[] means, double[] n, boolean fade) {
		frame.setLayout(null);
		frame.add(fig);
		// Makes the frame and figure displayable, which AWT needs before createImage gives an
		// image.
		frame.addNotify();
		fig.setBounds(0, 0, 190, 151);
		fig.setColor(Color.red, Color.blue);
		fig.setData(means, n, fade);
		return fig;
	}

	// On the event thread, so it does not share the figure's off-screen image with a queued repaint.
	static BufferedImage paint(MeanFig fig) throws Exception {
		BufferedImage img = new BufferedImage(190, 151, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> fig.paint(img.getGraphics()));
		return img;
	}

	static int rgb(BufferedImage img, int x, int y) {
		// Masking off alpha lets pixels compare with plain 0xRRGGBB values.
		return img.getRGB(x, y) & 0xffffff;
	}

	@Test
	void dotsGrowWithCellSizeAndFadeAndClearRedraw() throws Exception {
		double[] means = {10, 10, 10, 30, 30, 30}, n = {1, 1, 1, 1, 1, 10};
		MeanFigDot fig = figure(new MeanFigDot(), means, n, false);
		BufferedImage img = paint(fig);
		// Cell 5 has n 10 against 1 elsewhere, so six pixels right of x2 its dot shows the second
		// colour, while cell 2's dot does not show the first colour there.
		assertEquals(0x0000ff, rgb(img, fig.x2 + 6, fig.y[5]));
		assertNotEquals(0xff0000, rgb(img, fig.x2 + 6, fig.y[2]));
		fig.setData(means, n, true);
		// With fade on, that pixel becomes 0x8080ff, blue halfway to white.
		assertEquals(0x8080ff, rgb(paint(fig), fig.x2 + 6, fig.y[5]));
		fig.clear();
		img = paint(fig);
		boolean warning = false;
		for (int x = 0; x < 190; x++)
			for (int y = 0; y < 70; y++)
				warning |= rgb(img, x, y) == 0xb40000;
		// After clear, at least one pixel in the top 70 rows must have colour 0xb40000.
		assertTrue(warning);
	}

	@Test
	void rotatedFigureHasALinePerBLevel() throws Exception {
		MeanFigRotateDot fig = figure(new MeanFigRotateDot(), new double[] {10, 20, 30, 10, 20, 30}, new double[] {2, 2, 2, 2, 2, 2}, false);
		BufferedImage img = paint(fig);
		// Width 190 puts the two line ends at x 63 and 128.
		assertEquals(63, fig.x0);
		assertEquals(128, fig.x1);
		assertEquals(0x000000, rgb(img, (fig.x0 + fig.x1) / 2, fig.y[2]));
		assertEquals(0xff0000, rgb(img, fig.x0, fig.y[0]));
		assertEquals(0x0000ff, rgb(img, fig.x1, fig.y[0]));
	}
}
