package RVLS;

public class Sort {
	/**
	 * Sorts a ascending, in place: a[0] is then the smallest value and a[a.length-1] the largest.
	 */
	public static void sort(double[] a) {
		java.util.Arrays.sort(a);
	}
}
