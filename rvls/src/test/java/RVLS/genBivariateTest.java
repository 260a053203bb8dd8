/*
 * Checks genBivariate's rescaling: after a generator is built with a zero spread, setSeEst and
 * setsd still reach the asked spread, and setsd keeps the mean of x.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class genBivariateTest {
	/**
	 * Root mean square with divisor n, so the spreads asserted below are population values about
	 * zero.
	 */
	static double rms(double[] v) {
		double s = 0;
		for (double d : v)
			s += d * d;
		return Math.sqrt(s / v.length);
	}

	@Test
	void zeroStandardErrorThenSetSeEst() {
		genBivariate g = new genBivariate(50, 0, 10, 1, 0, 0);
		g.setSeEst(5);
		double[] x = g.getX(), y = g.getY(), e = new double[50];
		for (int i = 0; i < 50; i++) {
			assertTrue(Double.isFinite(y[i]));
			// The error is taken as y − x, so rms(e) measures the spread setSeEst must produce for
			// these constructor arguments.
			e[i] = y[i] - x[i];
		}
		assertEquals(5, rms(e), 1e-9);
	}

	@Test
	void zeroSdThenSetsd() {
		genBivariate g = new genBivariate(50, 0, 0, 1, 0, 10);
		g.setsd(5);
		assertEquals(5, rms(g.getX()), 1e-9);
	}

	@Test
	void setsdKeepsTheMean() {
		genBivariate g = new genBivariate(50, 20, 10, 1, 0, 10);
		g.setsd(5);
		double[] x = g.getX(), d = new double[50];
		double sum = 0;
		for (int i = 0; i < 50; i++) {
			sum += x[i];
			// Deviations are taken from 20, the mean passed in, so rms(d) checks the new sd about
			// the kept mean.
			d[i] = x[i] - 20;
		}
		assertEquals(20, sum / 50, 1e-9);
		assertEquals(5, rms(d), 1e-9);
	}
}
