/*
 * Checks genAnswer_2Var against fixed expected results on the example data set. It covers
 * one-variable, two-variable, repeated-measures and group statistics, the sentinel values and both
 * string formatters. Most values go through check with a relative tolerance. Zero results for
 * unknown statistics or wrong variable counts are compared exactly.
 */
package fennolio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class answerTest {
	static final dataSet DS = example.data();
	static final String[] BA = {"before", "after"};

	/**
	 * Expected values and statistic names are paired by position, so both arrays need the same
	 * length and order. The tolerance is 1e-5 of the expected value, so an expected 0 would need
	 * an exact match.
	 */
	static void check(double[] expected, String[] stats, java.util.function.ToDoubleFunction<String> f) {
		for (int i = 0; i < stats.length; i++)
			assertEquals(expected[i], f.applyAsDouble(stats[i]), Math.abs(expected[i]) * 1e-5, stats[i]);
	}

	@Test
	void oneVariable() {
		check(new double[] {56.785, 9.740759, 57.8, 50.825, 61.125, 39.9, 81.0, 52.226184, 61.343816},
				"mean sd median p25 p75 min max CI95%Low CI95%Up".split(" "),
				s -> genAnswer_2Var.singleVariableStat(DS, "after", s));
		// An unknown statistic name falls through every branch of doOneVariable and leaves the
		// answer at 0.
		assertEquals(0, genAnswer_2Var.singleVariableStat(DS, "after", "mode"));
	}

	@Test
	void twoVariablesAndRepeatedMeasures() {
		check(new double[] {.6643054, 66.71897, .6275841, 24.693489, 7.480352, .1664395, 14.217748, .4413017, .00140005,
				3.0696717, .00630700, 1.7813809, .0828445, 33.877632, 4.938822},
				("correlation covariance slope intercept SEestimate SEslope F_reg Rsquare_reg Sign_reg T_test Sign_T_test"
						+ " Ind_T_test Sign_Ind_T_test repeatAnovamse repeatAnovaFsubject").split(" "),
				s -> genAnswer_2Var.multiVariableStat(DS, BA, s));
		// With two repeated measures, the trial F equals the paired t squared and its p equals the
		// two-tailed paired p, so these checks tie the doTwoVariables path to repeatanova.
		double t = genAnswer_2Var.multiVariableStat(DS, BA, "T_test");
		assertEquals(t * t, genAnswer_2Var.multiVariableStat(DS, BA, "repeatAnovaFtrial"), 1e-9);
		assertEquals(genAnswer_2Var.multiVariableStat(DS, BA, "Sign_T_test"), genAnswer_2Var.multiVariableStat(DS, BA, "repeatAnovaptrial"), 1e-9);
		// The prefix is valid but the suffix matches no branch of doRepeatAnova, so 0 comes back.
		assertEquals(0, genAnswer_2Var.multiVariableStat(DS, BA, "repeatAnovaFgroup"));
		// Three variables with a statistic other than repeatAnova fail the exactly-two check.
		assertEquals(0, genAnswer_2Var.multiVariableStat(DS, new String[] {"before", "after", "group"}, "correlation"));
	}

	@Test
	void independentTWithUnequalGroups() {
		assertEquals(.7401619, genAnswer_2Var.groupVariableStat(DS, "group", "after", "Ind_T_test"), 1e-7);
		assertEquals(.4687468, genAnswer_2Var.groupVariableStat(DS, "group", "after", "Sign_Ind_T_test"), 1e-7);
		// The lengths differ, so the pooled branch runs. Means 4.5 and 3 differ by 1.5, and with
		// variances 6 and 1, sp2 = 44/9, giving 1.5/sqrt(44/72+44/27) ≈ 1.0021. Swapping the
		// arguments gives the same value because the difference is taken as an absolute value.
		double[] x = {1, 2, 3, 4, 5, 6, 7, 8}, y = {2, 3, 4};
		assertEquals(1.0020640, genAnswer_2Var.doTwoVariables(x, y, "Ind_T_test"), 1e-7);
		assertEquals(1.0020640, genAnswer_2Var.doTwoVariables(y, x, "Ind_T_test"), 1e-7);
		dataSet three = new dataSet(new String[] {"g", "y"}, new double[][] {{1, 5}, {2, 6}, {3, 7}, {1, 8}});
		// Column g holds three distinct codes, so the two-group check is expected to return 0.
		assertEquals(0, genAnswer_2Var.groupVariableStat(three, "g", "y", "Ind_T_test"));
	}

	@Test
	void sentinels() {
		// Here y = 2x gives r = 1, so F stays at the 9999999 sentinel and the p-value is tiny.
		assertEquals(1.0e-7, genAnswer_2Var.doTwoVariables(new double[] {1, 2, 3, 4}, new double[] {2, 4, 6, 8}, "Sign_reg"), 1e-9);
		// Every difference is exactly 1, so the standard error is 0 and the sentinel is assigned
		// directly, which allows an exact comparison.
		assertEquals(9999999, genAnswer_2Var.doTwoVariables(new double[] {1, 2, 3, 4}, new double[] {2, 3, 4, 5}, "T_test"));
	}

	@Test
	void formats() {
		// 56.785000000000004 times 100 rounds up to 5679, which gives "56.79".
		assertEquals("56.79", genAnswer_2Var.format(56.785000000000004, 2));
		// rint rounds halves to even, so 2.5 gives 2 while 3.5 gives 4.
		assertEquals("2", genAnswer_2Var.format(2.5, 0));
		assertEquals("4", genAnswer_2Var.format(3.5, 0));
		assertEquals("-1.23", genAnswer_2Var.sformat(-1.234, 2));
		// 0.25*10 = 2.5, and Math.round rounds that half up to 3, which gives "+0.3".
		assertEquals("+0.3", genAnswer_2Var.sformat(0.25, 1));
	}
}
