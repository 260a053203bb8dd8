/*
 * Checks desc's quartiles, sd and extremes on unsorted input, and its quartiles when only two or
 * three values are given.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class descTest {
	@Test
	void quartilesOfTenValues() {
		desc d = new desc(new double[] {10, 1, 9, 2, 8, 3, 7, 4, 6, 5});
		// The expected quartiles sit at positions (n+1)p of the sorted values 1 to 10: 11 × 0.25 =
		// 2.75 and 11 × 0.75 = 8.25.
		assertEquals(2.75, d.p25, 1e-12);
		assertEquals(5.5, d.p50, 1e-12);
		assertEquals(8.25, d.p75, 1e-12);
		// The sd divides by n − 1: the squared deviations sum to 82.5, and 82.5 / 9 gives 3.0277
		// squared.
		assertEquals(3.0276504, d.sd, 1e-7);
		assertEquals(1, d.min, 0);
		assertEquals(10, d.max, 0);
	}

	@Test
	void fewValues() {
		desc three = new desc(new double[] {3, 1, 2});
		assertEquals(1, three.p25, 0);
		assertEquals(2, three.p50, 0);
		assertEquals(3, three.p75, 0);
		desc two = new desc(new double[] {4, 2});
		// With two values the positions 0.75 and 2.25 fall outside the data, and the expected
		// quartiles are the two extremes.
		assertEquals(2, two.p25, 0);
		assertEquals(3, two.p50, 0);
		assertEquals(4, two.p75, 0);
		assertEquals(5, new desc(new double[] {5}).adjacentHigh, 0);
	}
}
