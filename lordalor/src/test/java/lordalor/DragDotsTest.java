/*
 * Builds Applet1 in a frame on the event thread, drags dots of its regression graph with synthetic
 * mouse events, and checks the shown sum of squared errors and line equation after each drag.
 */
package lordalor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DragDotsTest {
	regGraph_fex g;

	@AfterEach
	void closeAll() {
		for (Frame fr : Frame.getFrames())
			fr.dispose();
	}

	void drag(int x0, int y0, int x1, int y1) {
		// Press at the dot, then drag and release at the target, each with a click count of one.
		for (int[] e : new int[][] {{MouseEvent.MOUSE_PRESSED, x0, y0}, {MouseEvent.MOUSE_DRAGGED, x1, y1}, {MouseEvent.MOUSE_RELEASED, x1, y1}})
			g.dispatchEvent(new MouseEvent(g, e[0], 0, 0, e[1], e[2], 1, false));
	}

	void assertShows(String sse, String equation) {
		assertEquals("Sum of squared errors from the line is " + sse, g.label2.getText());
		assertEquals("The equation for the regression line is: Y'=" + equation, g.line);
	}

	@Test
	void draggingDotsRefitsTheLine() throws Exception {
		EventQueue.invokeAndWait(() -> {
			Frame frame = new Frame();
			Applet1 applet = new Applet1();
			frame.add(applet);
			applet.init();
			g = applet.regGraph_fex1;
			assertShows("0.01", "1.25X+0.00");

			// Dot 10 dragged above the plot stops at the top value.
			drag(g.x[9], g.y[9], g.x[9], 0);
			assertEquals("25.0", Utility.format(g.lty.transformToValue(g.y[9]), 1));
			assertShows("148.12", "1.24X+0.73");
			// Moves dot 1 to the pixel that lty maps from the value 10.
			drag(g.x[0], g.y[0], g.x[0], g.lty.Itransform(10));
			assertShows("197.79", "1.12X+2.47");

			// A drag left of the axis, or a press away from every dot, moves nothing.
			int[] y = g.y.clone();
			drag(g.x[1], g.y[1], 20, 100);
			drag(g.x[2] + 10, g.y[2], g.x[2] + 10, 100);
			// Both ignored drags leave every y pixel and both readouts unchanged.
			assertArrayEquals(y, g.y);
			assertShows("197.79", "1.12X+2.47");
		});
	}
}
