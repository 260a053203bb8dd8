package galronor;

/**
 * The statistics of a sample, each over the first n values of d; format comes from RVLS.
 */
public class Utility extends RVLS.Utility {

	public static double getMean(int[] d, int n) {
		double sum = 0;
		for (int i = 0; i < n; ++i)
			sum += d[i];
		return sum / n;
	}

	/**
	 * The middle value, or the mean of the two middle values when n is even.
	 */
	public static double getMedian(int[] d, int n) {
		int[] s = java.util.Arrays.copyOf(d, n);
		java.util.Arrays.sort(s);
		if (n % 2 == 1) return s[n / 2];
		return (s[n / 2 - 1] + s[n / 2]) / 2.0;
	}

	public static double getRange(int[] d, int n) {
		int min = d[0], max = d[0];
		for (int i = 1; i < n; ++i) {
			min = Math.min(min, d[i]);
			max = Math.max(max, d[i]);
		}
		return max - min;
	}

	/**
	 * Divides by n-1, as the running sd of sampDist does.
	 */
	public static double getVariance(int[] d, int n) {
		double mean = getMean(d, n), ss = 0;
		for (int i = 0; i < n; ++i)
			ss += (d[i] - mean) * (d[i] - mean);
		return ss / (n - 1);
	}
}
