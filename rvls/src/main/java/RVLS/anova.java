package RVLS;

/**
 * One-way between-groups analysis of variance. Each setData recomputes the whole table from its
 * argument, so one object can be reused in a loop.
 */
public class anova {
	int k, N;
	int[] n;
	double[] means;
	double ssb, sse, mse;

	public anova() {
	}

	/**
	 * x[group][obs]; groups may differ in size.
	 */
	public void setData(double[][] x) {
		int[] sizes = new int[x.length];
		for (int i = 0; i < x.length; i++)
			sizes[i] = x[i].length;
		compute(x, sizes);
	}

	/**
	 * Uses the first n values of each of the first k rows of y.
	 */
	public void setData(double[][] y, int n, int k) {
		int[] sizes = new int[k];
		java.util.Arrays.fill(sizes, n);
		compute(y, sizes);
	}

	void compute(double[][] x, int[] sizes) {
		k = sizes.length;
		n = sizes;
		means = new double[k];
		N = 0;
		double total = 0;
		for (int i = 0; i < k; i++) {
			double sum = 0;
			for (int j = 0; j < n[i]; j++)
				sum += x[i][j];
			means[i] = sum / n[i];
			total += sum;
			N += n[i];
		}
		double grand = total / N;
		ssb = 0;
		sse = 0;
		for (int i = 0; i < k; i++) {
			ssb += n[i] * (means[i] - grand) * (means[i] - grand);
			for (int j = 0; j < n[i]; j++)
				sse += (x[i][j] - means[i]) * (x[i][j] - means[i]);
		}
		mse = sse / getDfd();
	}

	public int getDfn() {
		return k - 1;
	}

	public int getDfd() {
		return N - k;
	}

	public double getSsb() {
		return ssb;
	}

	public double getSse() {
		return sse;
	}

	public double getSst() {
		return ssb + sse;
	}

	public double getMsb() {
		return ssb / getDfn();
	}

	public double getMse() {
		return mse;
	}

	public double getF() {
		return getMsb() / mse;
	}

	public double getOmegaSquared() {
		return (ssb - getDfn() * mse) / (getSst() + mse);
	}

	/**
	 * t for the contrast with coefficients c: sum of c[i]·mean[i] over its standard error.
	 */
	public double contrast(double[] c) {
		double value = 0, weight = 0;
		for (int i = 0; i < c.length; i++) {
			value += c[i] * means[i];
			weight += c[i] * c[i] / n[i];
		}
		return value / Math.sqrt(mse * weight);
	}

	/**
	 * Studentized range of groups i and j: |mean[i]-mean[j]| / sqrt(MSE/2·(1/n[i]+1/n[j])).
	 */
	public double computeRangeTest(int i, int j) {
		return Math.abs(means[i] - means[j]) / Math.sqrt(mse / 2 * (1.0 / n[i] + 1.0 / n[j]));
	}
}
