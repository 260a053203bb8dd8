/*
 * Checks a repeated-measures analysis on two trials of ten subjects; setData fills the df, sums of
 * squares, F and p fields read here.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RepeatanovaTest {
	@Test
	void pairedDesign() {
		repeatanova ra = new repeatanova();
		ra.setData(new double[][] {{12, 15, 9, 14, 11, 16, 10, 13, 8, 12}, {15, 18, 13, 14, 16, 21, 12, 17, 11, 16}});
		assertEquals(1, ra.dftrial);
		assertEquals(9, ra.dfsubject);
		assertEquals(9, ra.dferror);
		assertEquals(19, ra.dftotal);
		// Trial sums are 120 and 153, so the means are 12 and 15.3 about 13.65, and 10 × 2 × 1.65²
		// = 54.45.
		assertEquals(54.45, ra.sstrial, 1e-9);
		assertEquals(130.05, ra.sssubject, 1e-9);
		assertEquals(10.05, ra.sserror, 1e-9);
		assertEquals(194.55, ra.sstotal, 1e-9);
		assertEquals(48.7612, ra.Ftrial, 1e-4);
		assertEquals(6.445e-5, ra.ptrial, 1e-7);
		assertEquals(12.9403, ra.Fsubject, 1e-4);
		assertEquals(3.803e-4, ra.psubject, 1e-6);
	}
}
