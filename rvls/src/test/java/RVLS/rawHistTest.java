/*
 * Checks rawHist's bin counts and centres, its cross-validation score, the counting of the largest
 * value in wide bins, and that narrowing stops at hmin; each test sizes the component before
 * setData.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class rawHistTest {
	@Test
	void binsAndCrossValidation() {
		rawHist h = new rawHist();
		h.setBounds(0, 0, 400, 200);
		double[] x = {0.2, 0.7, 1.2, 1.7};
		h.setData(x);
		histData d = h.bin(x, 1.0, 0.0);
		// With width 1 from 0, the first bin holds 0.2 and 0.7 and the second 1.2 and 1.7; the
		// last two bins stay empty.
		assertArrayEquals(new int[] {2, 2, 0, 0}, d.getIc());
		assertArrayEquals(new float[] {0.5f, 1.5f, 2.5f, 3.5f}, d.centers);
		// The value fits 2/((n−1)h) − (n+1)/((n−1)h)·Σp²: with n = 4, h = 1 and bin shares 0.5 and
		// 0.5, 2/3 − 5/6 = −1/6.
		assertEquals(-1 / 6.0, h.cv(x, 1.0, 0.0), 1e-12);
	}

	@Test
	void wideBinsCountTheLargestValue() {
		rawHist h = new rawHist();
		h.setBounds(0, 0, 400, 200);
		double[] x = {12.1, 14.3, 15.0, 16.2, 17.8, 18.1, 19.4, 20.0, 21.5, 22.2, 23.9, 24.1, 25.5, 27.0, 35.6};
		h.setData(x);
		assertTrue(15.85 < h.hmax);
		// The third bin holds only 35.6, the largest value, so it must not be dropped.
		assertArrayEquals(new int[] {6, 8, 1}, h.bin(x, 15.85, h.a).getIc());
	}

	@Test
	void narrowingStopsAtTheMinimumWidth() {
		rawHist h = new rawHist();
		h.setBounds(0, 0, 400, 200);
		h.setData(new double[] {1, 2, 3, 4, 5});
		h.setH(h.hmin * 1.04);
		h.decH();
		// Starting 4% above hmin, one decH step must not take the width below hmin.
		assertTrue(h.getH() >= h.hmin);
	}
}
