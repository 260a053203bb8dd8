import RVLS.normDist;

/**
 * Plot of the skewed population that chiSimulation.chiSquareGen draws: Y = k*X + u with X
 * chi-square on df degrees of freedom, k = sd/sqrt(2df) and u = mean - sd*sqrt(df/2), so that Y
 * has the chosen mean and sd.
 */
public class chisquareAdjust extends normDist {
	int df = 4;

	/**
	 * Degree 1 (severe), 2 (moderate) and 3 (slight) give df 4, 6 and 10.
	 */
	public void setSkewDegree(int degree) {
		df = degree == 1 ? 4 : degree == 2 ? 6 : 10;
		setOwnLimits();
	}

	public void setMeanSd(double mean, double sd) {
		this.mean = mean;
		this.sd = sd;
		setOwnLimits();
	}

	double k() {
		return sd / Math.sqrt(2.0 * df);
	}

	double u() {
		return mean - sd * Math.sqrt(df / 2.0);
	}

	protected double density(double y) {
		if (y <= u())
			return 0;
		double x = (y - u()) / k();
		double gamma = 1;	// Gamma(df/2) = (df/2 - 1)!
		for (int i = 2; i < df / 2; i++)
			gamma *= i;
		return Math.pow(x, df / 2.0 - 1) * Math.exp(-x / 2) / (Math.pow(2, df / 2.0) * gamma) / k();
	}

	/**
	 * The range runs from the lowest value u to mean + 4 sd; the peak is at the mode, x = df - 2.
	 */
	protected void setOwnLimits() {
		lowLimit = u();
		upLimit = mean + 4 * sd;
		Ymax = density(u() + (df - 2) * k());
		repaint();
	}
}
