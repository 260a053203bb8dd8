/*
 * Finv and probF must invert each other: the F cut off at 0.05 for 2 and 5 df gives back a tail
 * probability of 0.05.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class probFandTTest {
	@Test
	void fivePercentCriticalValue() {
		double f = probFandT.Finv(0.05, 2, 5);
		assertEquals(5.7861, f, 1e-4);
		assertEquals(0.05, probFandT.probF(f, 2, 5), 1e-6);
	}
}
