/*
 * Opens the mean balance applet, takes its histogram, and checks both the computed mean and where
 * the triangle and the red mean line are drawn as bars are raised by clicks.
 */
package torvetix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class mean_balanceTest {
	histStat h;

	@BeforeEach
	void start() throws Exception {
		host.AppletViewer.main(new String[] {"torvetix.mean_balance", "width=500", "height=250"});
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getComponent(0) instanceof mean_balance)
				h = (histStat) ((mean_balance) f.getComponent(0)).getComponent(0);
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	void click(int x, int y) {
		// Both a press and a release are sent, so a handler on either event sees the click.
		h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
		h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
	}

	/**
	 * The triangle's sides pass 5 pixels either side of the apex, 5 rows below it (y 200); the
	 * red mean line runs through the middle of the bars.
	 */
	void assertMarksAt(int apex) {
		BufferedImage img = new BufferedImage(480, 230, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 480, 230);
		// Painting into an off-screen image lets pixel colours be read back without relying on the
		// window.
		h.paint(g);
		assertEquals(Color.black.getRGB(), img.getRGB(apex - 5, 205));
		assertEquals(Color.black.getRGB(), img.getRGB(apex + 5, 205));
		assertEquals(Color.red.getRGB(), img.getRGB(apex, 190));
	}

	@Test
	void startBalancesAtFive() {
		assertEquals(5.0, h.getMean(), 1e-12);
		// At mean 5 the triangle's apex is expected at x 245.
		assertMarksAt(245);
	}

	@Test
	void raisingTheLastBarMovesTheMean() {
		// A click near the top above the last bar raises its count to 10. The mean rises to about
		// 6.136, and both marks are expected 45 pixels further right, at x 290.
		click(440, 20);
		assertEquals(10, h.getFreq()[10]);
		assertEquals(270.0 / 44, h.getMean(), 1e-12);
		assertMarksAt(290);
	}

	@Test
	void pressRightOfTheLastBarChangesNothing() {
		// x 470 lies right of the last bar, so no count and not the mean changes.
		click(470, 20);
		assertEquals(0, h.getFreq()[10]);
		assertEquals(5.0, h.getMean(), 1e-12);
	}
}
