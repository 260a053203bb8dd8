/*
 * Drives anova2wayFrame with mouse and item events sent on the event thread. It then checks the
 * figure data, the anova sums of squares and df, and pixel colours in the diagram. open paints the
 * figure once so drags land on known positions. paint renders a component onto a BufferedImage,
 * and closeAll disposes frames after each test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class anova2wayTest {
	static final double E = 1e-4;

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	// On the event thread, so painting does not race a queued repaint of the same component.
	static BufferedImage paint(Component c) throws Exception {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> c.paint(img.getGraphics()));
		return img;
	}

	/** A frame whose figure has been drawn once, so its pixel positions are known. */
	static anova2wayFrame open() throws Exception {
		anova2wayFrame f = new anova2wayFrame();
		// addNotify makes the frame displayable without showing it, which off-screen painting with
		// createImage needs.
		f.addNotify();
		paint(f.meanFigDraw1);
		return f;
	}

	static void mouse(Component c, int id, int x, int y) throws Exception {
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	static void drag(Component c, int x, int y0, int y1) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y0);
		// When both y values are equal, no drag event is sent, so the call acts as a plain click.
		if (y1 != y0)
			mouse(c, MouseEvent.MOUSE_DRAGGED, x, y1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y1);
	}

	static void choose(Choice c, String item) {
		c.select(item);
		// select alone fires no item event, so one is dispatched for the frame's SymItem listener
		// to handle.
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	@Test
	void beginOpensTheCellMeansWindow() {
		new anova2way().button_Begin();
		anova2wayFrame f = (anova2wayFrame) Arrays.stream(Frame.getFrames()).filter(w -> w instanceof anova2wayFrame && w.isVisible()).findFirst().get();
		assertArrayEquals(new double[] {5, 5, 5, 20, 20, 20}, f.meanFigDraw1.getData(), E);
		assertEquals(1687.5, f.result1.anova1.get_SSB(), E);
		assertEquals(48, f.result1.anova1.get_SSE(), E);
		// With the default n of 5, dfError is (5-1)*3*2 = 24.
		assertEquals(24, f.result1.anova1.get_dfError());
	}

	@Test
	void draggingAMeanRecomputesTableAndDiagram() throws Exception {
		anova2wayFrame f = open();
		// Moves mean 0 (B1 at A1) from 5 to 12.5. That gives A marginals 16.25, 12.5 and 12.5, B
		// marginals 7.5 and 20, and a grand mean of 13.75.
		drag(f.meanFigDraw1, 91, 204, 133);
		assertEquals(12.5, f.meanFigDraw1.getDataPoint(), E);
		assertEquals(0, f.meanFigDraw1.getDataPosition());
		anova a = f.result1.anova1;
		// SSA is (2.5^2 + 2*1.25^2)*5*2 = 93.75, SSB is 2*6.25^2*15 = 1171.875, and SST adds SSAB
		// 93.75 and SSE 48 to reach 1407.375.
		assertArrayEquals(new double[] {93.75, 1171.875, 93.75, 1407.375}, new double[] {a.get_SSA(), a.get_SSB(), a.get_SSAB(), a.get_SST()}, E);
		BufferedImage img = paint(f.result1.diagram1);
		// The bar is 240 wide and starts at x 10. A takes round(240*93.75/1407.375) = 16 px, B
		// takes 200 px, AB takes 16 px and Error takes 8 px, so x 20, 100 and 245 fall in yellow,
		// pink and light gray.
		assertEquals(0xffff00, img.getRGB(20, 90) & 0xffffff);
		assertEquals(0xffafaf, img.getRGB(100, 90) & 0xffffff);
		assertEquals(0xc0c0c0, img.getRGB(245, 90) & 0xffffff);

		// Paints the figure again before the next drag, as open does before the first drag.
		paint(f.meanFigDraw1);
		drag(f.meanFigDraw1, 91, 62, 5);
		assertEquals(20, f.meanFigDraw1.getData()[3], E);
		// The asserts show that mean 3 stays at 20 and SSA keeps its value after this drag.
		assertEquals(93.75, a.get_SSA(), E);
	}

	@Test
	void sampleSizeAndMseChoicesRecompute() throws Exception {
		anova2wayFrame f = open();
		anova a = f.result1.anova1;
		choose(f.choice1, "10");
		// With n 10, SSB is 112.5*10*3 = 3375, SSE is 2*6*9 = 108 and dfError is 9*6 = 54.
		assertArrayEquals(new double[] {3375, 108}, new double[] {a.get_SSB(), a.get_SSE()}, E);
		assertEquals(54, a.get_dfError());
		choose(f.choice2, "4");
		// With MSE 4, SSE is 4*6*9 = 216.
		assertEquals(216, a.get_SSE(), E);
		choose(f.choice1, "1");
		assertEquals(0, a.get_SSE(), E);
		assertEquals(0, a.get_dfError());
		// With 0 error df, painting the table takes the n/a branches for MS Error, F and p.
		paint(f.result1);
	}

	@Test
	void clickWithoutDragAfterADragMovesNoMean() throws Exception {
		anova2wayFrame f = open();
		drag(f.meanFigDraw1, 91, 204, 133);
		paint(f.meanFigDraw1);
		// A click at the same y after a drag leaves mean 3 and groupMean[1][0] at 20.
		drag(f.meanFigDraw1, 91, 62, 62);
		assertEquals(20, f.meanFigDraw1.getData()[3], E);
		assertEquals(20, f.result1.anova1.groupMean[1][0], E);
	}
}
