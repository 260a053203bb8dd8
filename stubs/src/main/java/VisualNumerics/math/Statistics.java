// Stand-in for the JNL's VisualNumerics.math.Statistics: only the members this project calls, handed on to Apache Commons Math.
package VisualNumerics.math;

import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;

/**
 * Distribution functions. The distributions are built without a random generator (none is
 * drawn from). A df of 0 or less, or a probability outside [0,1], gives NaN.
 */
public class Statistics
{
	/**
	 * P(F' <= F) for the F distribution with df1 and df2 degrees of freedom.
	 */
	public static double FCdf(double F, double df1, double df2)
	{
		if (!(df1 > 0) || !(df2 > 0)) return Double.NaN;
		return new FDistribution(null, df1, df2).cumulativeProbability(F);
	}

	/**
	 * The F with FCdf(F, df1, df2) = p.
	 */
	public static double inverseFCdf(double p, double df1, double df2)
	{
		if (!(df1 > 0) || !(df2 > 0) || !(p >= 0 && p <= 1)) return Double.NaN;
		return new FDistribution(null, df1, df2).inverseCumulativeProbability(p);
	}

	/**
	 * P(T <= t) for Student's t with df degrees of freedom.
	 */
	public static double tCdf(double t, double df)
	{
		if (!(df > 0)) return Double.NaN;
		return new TDistribution(null, df).cumulativeProbability(t);
	}

	/**
	 * The t with tCdf(t, df) = p; negative for p < .5.
	 */
	public static double inverseTCdf(double p, double df)
	{
		if (!(df > 0) || !(p >= 0 && p <= 1)) return Double.NaN;
		return new TDistribution(null, df).inverseCumulativeProbability(p);
	}

	/**
	 * The z with P(Z <= z) = p for the standard normal.
	 */
	public static double inverseNormalCdf(double p)
	{
		if (!(p >= 0 && p <= 1)) return Double.NaN;
		return new NormalDistribution(null, 0.0, 1.0).inverseCumulativeProbability(p);
	}
}
