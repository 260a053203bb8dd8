// Stand-in for rvl.stat.dist.T: only the member this project calls (the power of a t test).
package rvl.stat.dist;

import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.special.Beta;
import org.apache.commons.math3.special.Erf;
import org.apache.commons.math3.special.Gamma;

public class T
{
	/**
	 * Power of a t test with noncentrality delta and df degrees of freedom at level alpha;
	 * tail 1 is one-tailed (upper), otherwise two-tailed. With c the critical t,
	 * one-tailed power = 1 - F(c), two-tailed power = 1 - F(c) + F(-c), F the noncentral t cdf.
	 */
	public static double power(double delta, double df, int tail, double alpha)
	{
		TDistribution t = new TDistribution(null, df);
		if (tail == 1) {
			double c = t.inverseCumulativeProbability(1 - alpha);
			return 1 - cdf(c, df, delta);
		}
		double c = t.inverseCumulativeProbability(1 - alpha / 2);
		return 1 - cdf(c, df, delta) + cdf(-c, df, delta);
	}

	/**
	 * P(T' <= t) for the noncentral t with df degrees of freedom and noncentrality delta.
	 * For t >= 0, with x = t²/(t²+df), lambda = delta²/2, b = df/2:
	 * F = Phi(-delta) + 1/2 * sum over j of [P_j I_x(j+1/2, b) + Q_j I_x(j+1, b)],
	 * P_j = e^-lambda lambda^j / j!, Q_j = e^-lambda lambda^j delta / (sqrt(2) Gamma(j+3/2)).
	 * The incomplete beta ratios go down by I_x(a+1,b) = I_x(a,b) - T(a), with
	 * T(a) = Gamma(a+b)/(Gamma(a+1)Gamma(b)) x^a (1-x)^b and T(a+1) = T(a) x (a+b)/(a+1).
	 * For t < 0: F(t; df, delta) = 1 - F(-t; df, -delta).
	 */
	private static double cdf(double t, double df, double delta)
	{
		if (t < 0) return 1 - cdf(-t, df, -delta);
		double phi = 0.5 * Erf.erfc(delta / Math.sqrt(2.0));
		double x = t * t / (t * t + df);
		double lambda = delta * delta / 2;
		double e = Math.exp(-lambda);
		// Nothing to add then, to double precision.
		if (e == 0 || x == 0) return phi;
		double b = df / 2;
		double lnx = Math.log(x), ln1x = Math.log1p(-x), lgb = Gamma.logGamma(b);
		double p = e;	// P_j
		double q = e * delta * Math.sqrt(2 / Math.PI);	// Q_j
		double ip = Beta.regularizedBeta(x, 0.5, b);	// I_x(j+1/2, b)
		double iq = Beta.regularizedBeta(x, 1.0, b);	// I_x(j+1, b)
		double tp = Math.exp(Gamma.logGamma(0.5 + b) - Gamma.logGamma(1.5) - lgb + 0.5 * lnx + b * ln1x);	// T(j+1/2)
		double tq = Math.exp(Gamma.logGamma(1.0 + b) - Gamma.logGamma(2.0) - lgb + lnx + b * ln1x);	// T(j+1)
		int last = (int) Math.floor(lambda + 10 * Math.sqrt(lambda) + 20);
		double sum = 0;
		for (int j = 0; j <= last; j++) {
			sum += p * ip + q * iq;
			double a = j + 0.5;
			ip -= tp;
			tp *= x * (a + b) / (a + 1);
			a = j + 1;
			iq -= tq;
			tq *= x * (a + b) / (a + 1);
			p *= lambda / (j + 1);
			q *= lambda / (j + 1.5);
		}
		return phi + 0.5 * sum;
	}
}
