package galronor;

import java.util.Random;

/**
 * The population to sample from: counts of the values 0..32.
 */
public class population extends histogram {
	Random rg = new Random();
	sampDist theApp;

	public void setApp(sampDist a) {
		theApp = a;
	}

	/**
	 * Id 0 is Uniform (10 of each value), id 1 Normal (mean 16, variance 24.66, total 1002); any
	 * other id leaves it empty.
	 */
	public void setData(int popId) {
		int[] c = new int[33];
		int total = 0, max = 0;
		for (int v = 0; v < 33; ++v) {
			if (popId == 0) c[v] = 10;
			else if (popId == 1) c[v] = (int)Math.round(80 * Math.exp(-(v - 16) * (v - 16) / 50.0));
			total += c[v];
			max = Math.max(max, c[v]);
		}
		maxBinHeight = max;
		dataAvailable = total > 0;
		setData(c);
	}

	/**
	 * n values drawn with replacement, each value with probability count/total.
	 */
	public int[] getSampleData(int n) {
		int total = 0;
		for (int v = 0; v < 33; ++v)
			total += counts[v];
		int[] d = new int[n];
		for (int i = 0; i < n; ++i) {
			int r = rg.nextInt(total), v = 0;
			while (r >= counts[v]) r -= counts[v++];
			d[i] = v;
		}
		return d;
	}
}
