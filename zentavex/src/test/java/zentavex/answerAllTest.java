/*
 * Compares named statistics from genAnswer_All with fixed values for the example data, covering
 * one-variable summaries, two-variable tests, and one-way, repeated-measures and two-way ANOVA.
 */
package zentavex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.ToDoubleFunction;

import org.junit.jupiter.api.Test;

class answerAllTest {
	static final dataSet DS = example.data();
	static final String[] DAYS = {"day1", "day2", "day3"};

	/**
	 * Keys are split on spaces and matched to expected by position, so expected needs one value
	 * per key; each is checked to a relative tolerance of 1e-5, with the key as the message, and
	 * an unknown key must give 0.
	 */
	static void check(String stats, ToDoubleFunction<String> f, double... expected) {
		String[] s = stats.split(" ");
		for (int i = 0; i < s.length; i++)
			assertEquals(expected[i], f.applyAsDouble(s[i]), Math.abs(expected[i]) * 1e-5, s[i]);
		assertEquals(0, f.applyAsDouble("nonsense"));
	}

	@Test
	void oneVariable() {
		check("mean sd median p25 p75 CI95%Low CI95%Up CI99%Up", s -> genAnswer_All.singleVariableStat(DS, "day1", s),
				12.583333, 2.0207259, 12.5, 11.25, 14.0, 11.299425, 13.867241, 14.395054);
	}

	@Test
	void twoVariables() {
		check("correlation slope T_test Sign_T_test Ind_T_test Sign_Ind_T_test F_test Sign_level",
				s -> genAnswer_All.multiVariableStat(DS, new String[] {"day1", "day2"}, s),
				.7916710, .9499072, -4.0829038, .00181124, -1.9206700, .0678280, 3.6889734, .0678280);
		// Reversing the pair flips only the sign of the paired t.
		assertEquals(4.0829038, genAnswer_All.multiVariableStat(DS, new String[] {"day2", "day1"}, "T_test"), 1e-6);
	}

	@Test
	void oneWayAnova() {
		check("F_test Sign_level omega MSE MSGroup dfGroup dfError Rsquare", s -> genAnswer_All.groupVariableStat(DS, "dose", "day1", s),
				6.8873239, .0153306, .4952607, 1.9722222, 13.583333, 2, 9, .6048237);
		// On the three day columns, F_test gives 4.70, well below the repeated-measures Ftrial of
		// 30.74.
		check("F_test Sign_level", s -> genAnswer_All.multiVariableStat(DS, DAYS, s), 4.7037766, .0159466);
	}

	@Test
	void repeatedMeasuresAnova() {
		// Each key gets the repeatAnova prefix, so mse is asked for as repeatAnovamse.
		check("Ftrial ptrial mse mstrial mssubject Fsubject psubject", s -> genAnswer_All.multiVariableStat(DS, DAYS, "repeatAnova" + s),
				30.737789, 4.260844e-7, .98232323, 30.194444, 17.292929, 17.604113, 1.990855e-8);
	}

	@Test
	void twoWayAnova() {
		check("ms1 ms2 ms12 F1 F2 F12 p1 p2 p12", s -> genAnswer_All.doTwowayAnovaTest(DS, new String[] {"drug", "dose"}, "day1", s),
				6.75, 13.583333, 1.75, 5.4, 10.866667, 1.4, .0591413, .0101262, .3169609);
	}
}
