/*
 * Checks that Begin shows a scatterPlotcomp frame, that graphUtilities.format with nd 0 rounds and
 * adds a single minus sign, and that reg's sample standard error divides by N.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ComponentStartTest {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	void beginShowsTheComponentsFrame() {
		new component().button_Begin();
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof soldavex.scatterPlotcomp && f.isVisible()));
	}

	@Test
	void negativeWholeNumberLabelHasOneMinus() {
		// The magnitude 3.2 rounds to 3 before the sign is put back.
		assertEquals("-3", graphUtilities.format(-3.2, 0));
	}

	@Test
	void sampleSeEstDividesByN() {
		// The residual sum of squares is 1.8, so the sample standard error is sqrt(1.8/4).
		reg r = new reg(new double[] {1, 2, 3, 4}, new double[] {1, 3, 2, 4});
		assertEquals(Math.sqrt(0.45), r.getSampleSeEst(), 1e-9);
	}
}
