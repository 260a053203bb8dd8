/*
 * Checks independent-samples t statistics and their p-values from genAnswer_2Var, on the example
 * data and on a small hand-built set.
 */
package zentavex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class answer2VarTest {
	@Test
	void independentTByGroup() {
		dataSet ds = example.data();
		assertEquals(1.3298718, genAnswer_2Var.groupVariableStat(ds, "drug", "day1", "Ind_T_test"), 1e-6);
		assertEquals(.2130958, genAnswer_2Var.groupVariableStat(ds, "drug", "day1", "Sign_Ind_T_test"), 1e-6);
		double[][] rows = new double[11][];
		for (int i = 0; i < 11; i++)
			rows[i] = new double[] {i < 8 ? 1 : 2, i < 8 ? i + 1 : i - 6};
		for (int order = 0; order < 2; order++) {
			dataSet g = new dataSet(new String[] {"g", "y"}, rows);
			assertEquals(1.0020640, genAnswer_2Var.groupVariableStat(g, "g", "y", "Ind_T_test"), 1e-6);
			assertEquals(.3424915, genAnswer_2Var.groupVariableStat(g, "g", "y", "Sign_Ind_T_test"), 1e-6);
			// Swapping codes 1 and 2 must give the same t and p on the second pass.
			for (double[] r : rows)
				r[0] = 3 - r[0];
		}
		assertEquals(0, genAnswer_2Var.multiVariableStat(ds, new String[] {"day1", "day2", "day3"}, "repeatAnovaFtrial"));
	}
}
