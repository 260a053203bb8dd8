package RVLS;

import org.apache.commons.math3.special.Erf;

public class zdist {
	/**
	 * Standard normal cumulative probability P(Z <= z); 1-zprob(z) is the upper tail.
	 */
	public static double zprob(double z) {
		return 0.5 * Erf.erfc(-z / Math.sqrt(2.0));
	}
}
