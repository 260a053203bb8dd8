/*
 * Drives scatterPlotRegFrame on the event thread. It swaps the random data for a fixed set with a
 * known r and minimum MSE, presses Show r and Show Minimum MSE, drags lines on the plot and reads
 * their MSEs from the list canvas, and turns on the regression line. Last it checks that New Data
 * clears the lines, hides the regression line and relabels the five r choices 0.10 apart, one of
 * them equal to the plot's r.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.graphUtilities;

class ByEyeTest {
	scatterPlotRegFrame f;

	@AfterEach
	void closeAll() {
		for (Frame fr : Frame.getFrames())
			fr.dispose();
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	/**
	 * Sends the plot a press, one drag and a release, in that order.
	 */
	void dragPx(int x0, int y0, int x1, int y1) {
		for (int[] e : new int[][] {{MouseEvent.MOUSE_PRESSED, x0, y0}, {MouseEvent.MOUSE_DRAGGED, x1, y1}, {MouseEvent.MOUSE_RELEASED, x1, y1}})
			f.plot1.dispatchEvent(new MouseEvent(f.plot1, e[0], 0, 0, e[1], e[2], 1, false));
	}

	/**
	 * Takes points in data units and hands dragPx the pixels that p.Lx and p.Ly give for them.
	 */
	void drag(double x0, double y0, double x1, double y1) {
		alleNo p = f.plot1;
		dragPx(p.Lx.Itransform(x0), p.Ly.Itransform(y0), p.Lx.Itransform(x1), p.Ly.Itransform(y1));
	}

	@Test
	void linesByEyeAgainstTheRegressionLine() throws Exception {
		EventQueue.invokeAndWait(() -> {
			f = new scatterPlotRegFrame();
			// Shown, as the start does: a drag draws its rubber band on the plot's own graphics.
			f.show();
			// D250: X 40 or 60, Y 45 or 55 with it, plus or minus 2.
			double[] x = new double[250], y = new double[250];
			for (int i = 0; i < 250; i++) {
				x[i] = 40 + 20 * (i % 2);
				y[i] = 45 + 10 * (i % 2) + ((i / 2) % 2 == 0 ? 2 : -2);
			}
			// Setting the data directly skips newDataSet, so the labels and both line counters are
			// reset here by hand, as newDataSet does.
			f.plot1.setData(x, y);
			f.setStatFields();
			f.plot1.setCurrLine(0);
			f.xCanvas1.setCurrLine(0);

			press(f.buttonShowr);
			// x deviates ±10 and y ±5 with it, while the ±2 part does not follow x, so r = 5 / √29
			// ≈ 0.93.
			assertEquals("r = 0.93", f.stats.getText());
			press(f.buttonMSE);
			// Only the ±2 part is left about the best line, so the minimum MSE is 2² = 4.
			assertEquals("Minimum MSE = 4", f.minMSE.getText());

			drag(40, 45, 60, 55);
			drag(40, 50, 60, 50);
			assertEquals(4.0016, f.xCanvas1.sse[0], 1e-4);
			// A flat line at 50 leaves errors of ±7 and ±3 in equal numbers, so the MSE is (49 +
			// 9) / 2 = 29.
			assertEquals(29.0, f.xCanvas1.sse[1], 1e-9);
			// A drag spanning 10 px or less adds no line; after 8 lines further drags are ignored.
			dragPx(100, 100, 105, 50);
			assertEquals(2, f.xCanvas1.numLines);
			for (int i = 0; i < 9; i++)
				drag(40, 45, 60, 55);
			assertEquals(8, f.xCanvas1.numLines);

			f.checkbox1.setState(true);
			f.checkbox1.dispatchEvent(new ItemEvent(f.checkbox1, ItemEvent.ITEM_STATE_CHANGED, "", ItemEvent.SELECTED));
			assertTrue(f.plot1.getRegLine());

			press(f.button1);
			// New Data resets the list's counter, so numLines goes back to 0.
			assertEquals(0, f.xCanvas1.numLines);
			assertFalse(f.plot1.getRegLine());
			assertEquals("", f.stats.getText().trim());
			String r = graphUtilities.format(f.plot1.getr(), 2);
			int at = -1;
			for (int i = 0; i < 5; i++) {
				String label = ((Checkbox) f.mc[i]).getLabel();
				if (label.equals(r))
					at = i;
				// Neighbouring labels must differ by 0.10, as setStatFields lays them out.
				if (i > 0)
					assertEquals(0.10, Double.parseDouble(label) - Double.parseDouble(((Checkbox) f.mc[i - 1]).getLabel()), 1e-6);
			}
			assertTrue(at >= 0);
		});
	}
}
