/*
 * Checks the example data set and the random generators behind dataSetGen and distInfo. It covers
 * the fixed example columns, which column counts as grouping, random picks of variables and
 * groups, seeded draws compared with their parameters, and null results for bad settings. BEFORE,
 * AFTER and GROUP are the columns the example data must hold.
 */
package fennolio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import RVLS.desc;
import RVLS.reg;

class dataGenerationTest {
	static final double[] BEFORE = {52.0, 55.6, 56.2, 54.7, 42.0, 42.4, 57.1, 52.1, 50.4, 28.5, 58.6, 66.3, 52.4, 45.6, 51.8, 55.2, 60.4, 64.7, 51.0, 25.7};
	static final double[] AFTER = {59.2, 60.3, 66.2, 54.2, 59.4, 43.0, 64.1, 58.7, 50.0, 39.9, 61.4, 81.0, 55.1, 45.4, 59.6, 44.1, 56.9, 70.0, 53.9, 53.3};
	static final double[] GROUP = {1, 2, 2, 1, 2, 1, 1, 2, 1, 1, 2, 1, 1, 1, 1, 2, 1, 2, 2, 2};

	/**
	 * Setting n to 2000 gives samples large enough that their statistics fall within the loose
	 * tolerances used below.
	 */
	static distInfo dist(String name, String names, String values) {
		distInfo d = example.dist(name, names.split(","), values.split(","));
		d.n = 2000;
		return d;
	}

	@Test
	void exampleDataIsFixedAndPicksVariables() {
		dataSetGen ds = example.data();
		assertArrayEquals(BEFORE, ds.getVar("before"));
		assertArrayEquals(AFTER, ds.getVar("after"));
		assertArrayEquals(GROUP, ds.getVar("group"));
		// Two calls must give equal data, so the example set is fixed rather than drawn at random.
		assertTrue(Arrays.deepEquals(ds.X, example.data().X));
		// Only the third column is flagged as grouping. So group is the only group pick, the two
		// other columns are the variable picks in either order, and asking for three variables
		// gives null.
		assertArrayEquals(new boolean[] {false, false, true}, ds.grouping());
		assertArrayEquals(new String[] {"group"}, ds.getRandomGrps(1));
		assertEquals(List.of("after", "before"), Arrays.stream(ds.getRandomVars(2)).sorted().toList());
		assertNull(ds.getRandomVars(3));
	}

	@Test
	void genRandomDistFillsEveryColumnBeforeTheBivariatePair() {
		dataSetGen ds = new dataSetGen(new String[] {"before", "after", "group"}, new double[20][3]);
		String[] p = {"mean", "sd", "decimal"};
		ds.distInfos = new distInfo[] {example.dist("normal", p, "50", "10", "1"), example.dist("normal", p, "55", "10", "1"),
				example.dist("uniform", new String[] {"lowlimit", "uplimit", "decimal"}, "1", "2", "0")};
		ds.setGroup(new boolean[] {false, false, true});
		ds.genRandomDist();
		assertArrayEquals(new double[] {65.6, 57.8, 1.0}, ds.X[0]);
		// The fixed columns' correlation is the same value answerTest expects for "correlation".
		assertEquals(.6643054, new reg(BEFORE, AFTER).getr(), 1e-7);
	}

	@Test
	void distributionsFollowTheirParameters() {
		// Seed 1 makes each draw repeatable, so the tolerances only need to hold for one known
		// sample.
		Random r = new Random(1);
		double[] x = dist("normal", "mean,sd,decimal", "50,10,1").getDistData(r);
		desc d = new desc(x.clone());
		assertEquals(50, d.mean, 1);
		assertEquals(10, d.sd, .5);
		// A decimal setting of 1 means every value times 10 must be a whole number.
		for (double v : x)
			assertEquals(Math.rint(v * 10), v * 10, 1e-6);
		for (double v : dist("uniform", "lowlimit,uplimit,decimal", "5,8,2").getDistData(new Random(1)))
			assertTrue(v >= 5 && v <= 8);
		// With only a range given, values are expected in [0, 4).
		for (double v : dist("uniform", "range", "4").getDistData(new Random(1)))
			assertTrue(v >= 0 && v < 4);
		// The chi-square draws are expected to take on the requested mean and sd, not the plain
		// chi-square moments.
		d = new desc(dist("chiSquare", "df,mean,sd", "8,20,4").getDistData(new Random(1)));
		assertEquals(20, d.mean, .3);
		assertEquals(4, d.sd, .2);
		for (double v : dist("F", "df1,df2", "5,10").getDistData(new Random(1)))
			assertTrue(v > 0);
		// The two rows returned are compared with m1, m2, sd1, sd2 and r in turn.
		double[][] b = dist("bivariable", "m1,m2,sd1,sd2,r,decimal", "10,50,2,5,-.6,2").getBivariable(new Random(1));
		reg g = new reg(b[0], b[1]);
		assertEquals(10, g.getXmean(), .1);
		assertEquals(50, g.getYmean(), .2);
		assertEquals(2, g.getSdx(), .05);
		assertEquals(5, g.getSdy(), .1);
		assertEquals(-.6, g.getr(), .03);
	}

	@Test
	void badSettingsGiveNull() {
		// An unknown distribution name, a missing value and missing parameters must each give
		// null.
		assertNull(dist("gamma", "mean,sd", "1,2").getDistData(new Random(1)));
		assertNull(dist("normal", "mean,sd", "1").getDistData(new Random(1)));
		assertNull(dist("uniform", "lowlimit", "3").getDistData(new Random(1)));
		assertNull(dist("bivariable", "m1,m2,r", "1,2,.5").getBivariable(new Random(1)));
	}
}
