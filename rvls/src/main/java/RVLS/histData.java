package RVLS;

/**
 * The result of binning: counts ic per bin, the bin centers, the largest count and the number of values.
 */
public class histData {
	public int[] ic;
	public float[] centers;
	public int max;
	public int n;

	public histData(int[] ic, float[] centers, int max, int n) {
		this.ic = ic;
		this.centers = centers;
		this.max = max;
		this.n = n;
	}

	public int[] getIc() {
		return ic;
	}

	public int getN() {
		return n;
	}
}
