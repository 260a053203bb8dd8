/*
 * Checks twoanov on unequal cells given as data[level of A][level of B][scores]: the three types
 * of sums of squares for A and B with their F and p, the interaction and error terms, the cell
 * means, the parts that add up to the typed sums, and the case with no error df.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class twoanovTest {
	static final double E = 1e-4;
	/**
	 * Two levels of A and three of B hold 8 + 9 = 17 scores, so the error df is 17 − 6 = 11.
	 */
	static final double[][][] SET2 = {{{19, 22, 21}, {24, 26}, {22, 25, 25}}, {{25, 27}, {22, 24, 24}, {28, 25, 27, 23}}};

	static twoanov of(double[][][] d) {
		twoanov t = new twoanov();
		t.setData(d);
		return t;
	}

	@Test
	void threeTypesOfSumsOfSquaresWithFAndP() {
		twoanov t = of(SET2);
		assertEquals(11, t.getdE());
		double[][] a = {{16.9412, 5.8084, 0.0346}, {13.3097, 4.5633, 0.0560}, {13.0401, 4.4709, 0.0581}};
		double[][] b = {{10.5097, 1.8017, 0.2105}, {10.5097, 1.8017, 0.2105}, {6.7292, 1.1536, 0.3509}};
		for (int type = 1; type <= 3; type++) {
			// Each row holds the sum of squares, F and p; A has 1 df, so F = 16.9412 / 2.9167 =
			// 5.8084, while B has 2, so 10.5097 / 2 / 2.9167 = 1.8017.
			assertArrayEquals(a[type-1], new double[] {t.getSSA(type), t.get_F_A(type), t.get_P_A(type)}, E);
			assertArrayEquals(b[type-1], new double[] {t.getSSB(type), t.get_F_B(type), t.get_P_B(type)}, E);
		}
		// MSE = 32.0833 / 11 = 2.9167, and the interaction has 2 df, so F_AB = 29.4069 / 2 /
		// 2.9167 = 5.0412.
		assertArrayEquals(new double[] {29.4069, 5.0412, 0.0279, 32.0833, 2.9167, 88.9412},
				new double[] {t.getSSAB(), t.get_F_AB(), t.get_P_AB(), t.getSSE(), t.getMSE(), t.getSSTOT()}, E);
		// Means run over B within A: {19, 22, 21} gives 20.6667, then {24, 26} gives 25.
		assertArrayEquals(new double[] {20.6667, 25, 24, 26, 23.3333, 25.75}, t.getMeanAB(), E);
	}

	@Test
	void zeroEffectsAreNeverNegative() {
		twoanov set3 = of(new double[][][] {{{19, 20, 21}, {22, 23}, {22, 25, 28}}, {{10, 20}, {22, 23}, {28, 27.7, 28.3, 30, 31.7, 32, 32.3}}});
		twoanov set4 = of(new double[][][] {{{3, 4, 5}, {6, 7, 8}, {10, 11, 12}}, {{3, 4, 5}, {6, 7, 8}, {10, 11, 12, 10, 11, 12, 10, 11, 12, 10, 11, 12}}});
		// These data make the checked effects zero up to rounding; none may come out below zero,
		// and each p must be 1.
		assertTrue(set3.getSSA(3) >= 0 && set4.getSSA(2) >= 0 && set4.getSSA(3) >= 0 && set4.getSSAB() >= 0);
		assertArrayEquals(new double[] {1, 1, 1, 1}, new double[] {set3.get_P_A(3), set4.get_P_A(2), set4.get_P_A(3), set4.get_P_AB()}, 1e-6);
	}

	@Test
	void commonalityPartsAddUpToTheTypedSums() {
		twoanov t = of(new double[][][] {{{6.2, 6.0, 5.8}, {10.2, 9.8}, {19.8, 20.2, 19.0, 21.0}},
				{{20.2, 20.4, 19.8, 18.8, 21.2, 20.0, 19.2, 20.8, 19.6}, {4.0, 5.0, 5.8, 7.0, 8.0, 6.2},
				{8.0, 8.333, 8.667, 9.0, 9.333, 9.667, 10.333, 10.667, 11.0, 11.333, 11.667, 12.0}}});
		assertEquals(-3.8431, t.get_c_ABAB(), E);
		// Type 1 SSA is the sum of four parts and type 3 SSA is u_A alone; a part can be negative,
		// as c_ABAB is here.
		assertEquals(t.getSSA(1), t.get_u_A() + t.get_c_AB() + t.get_c_AAB() + t.get_c_ABAB(), E);
		assertEquals(t.getSSA(2), t.get_u_A() + t.get_c_AAB(), E);
		assertEquals(t.getSSB(1), t.get_u_B() + t.get_c_BAB(), E);
		assertEquals(t.getSSA(3), t.get_u_A(), E);
		assertEquals(t.getSSAB(), t.get_u_AB(), E);
	}

	@Test
	void oneScorePerCellLeavesNoErrorDfAndClearKeepsTheSources() {
		// One score per cell leaves an error df of 6 − 6 = 0, so MSE and F are NaN; the p getters
		// are called to show they still return.
		twoanov t = of(new double[][][] {{{1}, {2}, {3}}, {{4}, {5}, {7}}});
		assertEquals(0, t.getdE());
		assertTrue(Double.isNaN(t.getMSE()) && Double.isNaN(t.get_F_A(1)));
		t.get_P_A(1);
		t.get_P_B(2);
		t.get_P_AB();
		t.clearData();
		// After clearData the df of A, B and AB and the source names stay as the data set them.
		assertArrayEquals(new int[] {1, 2, 2}, new int[] {t.getdA(), t.getdB(), t.getdAB()});
		assertEquals("AB", t.getSourceA() + t.getSourceB());
	}
}
