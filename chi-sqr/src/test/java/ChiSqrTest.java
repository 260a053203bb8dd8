/*
 * Checks the chi-square goodness-of-fit frame end to end. One test launches the applet through the
 * viewer and presses Begin. Another draws samples from the normal and then the uniform population
 * and recomputes, for each expected column, the per-class terms, their sum, the statistic label
 * and the tail p, comparing them with the frame's text areas and labels. The tail is checked
 * against the commons-math chi-square distribution, and caldeNex is checked directly on each of
 * its branches.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.graphUtilities;

class ChiSqrTest {
	/**
	 * Expected counts per class for 100 draws from a normal population; like the uniform column of
	 * ten 10s, they sum to 100.
	 */
	static final double[] EXP_NORM = {2.3, 4.4, 9.2, 15.0, 19.1, 19.1, 15.0, 9.2, 4.4, 2.3};

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	@Test
	void beginOpensTheFrame() throws Exception {
		host.AppletViewer.main(new String[] {"ChiSqr"});
		ChiSqr applet = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getComponentCount() > 0 && f.getComponent(0) instanceof ChiSqr)
				applet = (ChiSqr) f.getComponent(0);
		// The Begin button is the applet's first child component.
		Button begin = (Button) applet.getComponent(0);
		assertEquals("Begin", begin.getLabel());
		press(begin);
		long shown = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof ChiSqrFrame && f.isVisible()).count();
		assertEquals(1, shown);
		ChiSqrFrame frame = (ChiSqrFrame) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof ChiSqrFrame).findFirst().get();
		assertEquals("Simulation of Test of Deviation from Theoretical Value", frame.getTitle());
	}

	@Test
	void sampleTestsTheCountsAgainstBothColumns() {
		ChiSqrFrame frame = new ChiSqrFrame();
		for (int pass = 0; pass < 2; pass++) {
			(pass == 0 ? frame.Normbut : frame.Unibut).setState(true);
			press(frame.Samplbut);
			int[] counts = counts(frame.textArea2);
			assertEquals(100, Arrays.stream(counts).sum());
			// Both tables show the same observed counts; only the expected column differs.
			assertTrue(Arrays.equals(counts, counts(frame.textArea5)));
			assertEquals("100", frame.label7.getText().trim());
			check(counts, EXP_NORM, frame.textArea3, frame.label8, frame.label12, frame.label14);
			double[] unif = new double[10];
			Arrays.fill(unif, 10);
			check(counts, unif, frame.textArea6, frame.label11, frame.label13, frame.label15);
		}
	}

	static int[] counts(TextArea area) {
		String[] lines = area.getText().split("\n");
		int[] c = new int[10];
		for (int i = 0; i < 10; i++)
			c[i] = Integer.parseInt(lines[i + 2].trim());
		return c;
	}

	static void check(int[] counts, double[] expected, TextArea terms, Label sum, Label chi, Label p) {
		String[] lines = terms.getText().split("\n");
		double chiSq = 0;
		for (int i = 0; i < 10; i++) {
			double term = Math.pow(counts[i] - expected[i], 2) / expected[i];
			chiSq += term;
			assertEquals(graphUtilities.format(term, 2), lines[i + 2].trim());
		}
		assertEquals(graphUtilities.format(chiSq, 2), sum.getText().trim());
		assertEquals("Chi Square = " + graphUtilities.format(chiSq, 2) + ", df = 9", chi.getText());
		// Ten classes give 9 degrees of freedom.
		double tail = 1 - new ChiSquaredDistribution(null, 9).cumulativeProbability(chiSq);
		if (tail < .001)
			assertEquals("p<0.001", p.getText());
		else
			assertEquals(tail, Double.parseDouble(p.getText().substring(4)), 0.0006);
		// A tail below 0.05 turns the p label red.
		assertEquals(tail < .05 ? Color.red : Color.black, p.getForeground());
	}

	@Test
	void caldeNexInEachBranch() {
		ChiSqrFrame frame = new ChiSqrFrame();
		assertEquals(0.050044, frame.caldeNex(3.84, 1), 1e-5);
		assertEquals(0.050012, frame.caldeNex(5.991, 2), 1e-5);
		// For df 4 and x 4 the even series gives e^-2 times (1 + 2), about 0.406.
		assertEquals(0.406006, frame.caldeNex(4, 4), 1e-5);
		assertEquals(0.049984, frame.caldeNex(16.92, 9), 1e-5);
		assertEquals(0.918891, frame.caldeNex(0.5, 3), 1e-5);
		// df 501 is above 500, so this case takes the cube-root approximation.
		assertEquals(0.034668, frame.caldeNex(560, 501), 1e-5);
		// A zero statistic returns exactly 1, so the tolerance is 0.
		assertEquals(1, frame.caldeNex(0, 9), 0);
	}
}
