/*
 * Checks anova against hand-computed values for groups of unequal size, and that a second setData
 * replaces the first.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AnovaTest {
	@Test
	void unequalGroups() {
		anova an = new anova();
		an.setData(new double[][] {{2, 4, 6}, {5, 7}, {8, 9, 10, 13}});
		assertEquals(2, an.getDfn());
		assertEquals(6, an.getDfd());
		assertEquals(64.8889, an.getSsb(), 1e-4);
		assertEquals(24, an.getSse(), 1e-9);
		assertEquals(88.8889, an.getSst(), 1e-4);
		assertEquals(32.4444, an.getMsb(), 1e-4);
		assertEquals(4, an.getMse(), 1e-9);
		assertEquals(8.1111, an.getF(), 1e-4);
		assertEquals(0.6124, an.getOmegaSquared(), 1e-4);
		// Groups with means 4, 6 and 10 give contrast -10 over sqrt(4*(1/3+1/2+4/4)), about
		// -3.6927.
		assertEquals(-3.6927, an.contrast(new double[] {1, 1, -2}), 1e-4);
		assertEquals(5.5549, an.computeRangeTest(0, 2), 1e-4);
	}

	@Test
	void firstNofFirstKAndReuse() {
		anova an = new anova();
		an.setData(new double[][] {{2, 4, 6}, {5, 7}, {8, 9, 10, 13}});
		// Three values from each of the first two groups are used: means 2 and 5, ssb 13.5, mse 1,
		// so F is 13.5.
		an.setData(new double[][] {{1, 2, 3, 99}, {4, 5, 6, 99}, {50, 60, 70, 80}}, 3, 2);
		assertEquals(13.5, an.getF(), 1e-9);
		assertEquals(-3.6742, an.contrast(new double[] {1, -1}), 1e-4);
		assertEquals(5.1962, an.computeRangeTest(0, 1), 1e-4);
		assertEquals(0, an.computeRangeTest(1, 1), 1e-12);
	}
}
