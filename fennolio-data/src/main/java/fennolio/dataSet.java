/*
 * Stores n observations of k numeric variables as rows of X, with one name and optional category
 * labels per column. Callers look a column up by name through a linear search, then read it out,
 * split it by the levels of a grouping column, or test whether it looks like a grouping code.
 * grouping() feeds getRandomVars and getRandomGrps. Those two remember their last pick in
 * choosenVar and choosenGrp so that the next call differs from it.
 */
package fennolio;

import java.util.Random;
import java.util.Vector;

public class dataSet {
	/**
	 * X is indexed [observation][variable]; names and gLabels have one entry per column.
	 */
	public double[][] X;
	public String[] names;
	public int n, k;
	String description;
	String[][] gLabels;
	/**
	 * Indices from the previous getRandomVars and getRandomGrps call; null until the first call.
	 */
	int[] choosenVar = null;
	int[] choosenGrp = null;
	Random r = new Random();

	/**
	 * data must hold n_ double[] rows and vn k_ names; each row array from the vector replaces the
	 * freshly allocated row, so X shares those arrays.
	 */
	public dataSet(int n_, int k_, Vector vn, Vector data) {
		X = new double[n_][k_];
		names = new String[k_];
		n = n_;
		k = k_;
		for (int i = 0; i < n_; i++) {
			X[i] = (double[]) data.elementAt(i);
		}
		for (int i = 0; i < k_; i++) {
			names[i] = (String) vn.elementAt(i);
		}
		gLabels = new String[k_][];
	}

	public dataSet() {
	}

	/**
	 * The given arrays are kept as they are; k is read from the first row, so dat needs at least
	 * one row.
	 */
	public dataSet(String[] nam, double[][] dat) {
		names = nam;
		X = dat;
		n = dat.length;
		k = dat[0].length;
		gLabels = new String[k][];
	}

	// tells which variables are groups
	public boolean[] grouping() {
		boolean[] r = new boolean[k];
		for (int i = 0; i < k; i++) {
			r[i] = true;
			double max = X[0][i], min = max;
			for (int j = 0; j < n; j++) {
				max = Math.max(max, X[j][i]);
				min = Math.min(min, X[j][i]);
				// A column stays a candidate only while every value is a whole number from 0 to
				// 15.
				if (X[j][i] < 0 || X[j][i] > 15 || Math.rint(X[j][i]) != X[j][i]) {
					r[i] = false;
					break;
				}
			}
			if (r[i]) {
				// The smallest value must be exactly 1, and the values must not all be equal.
				if (min != 1 || min == max) {
					r[i] = false;
				}
			}
			// Each level from 1 to max must then occur: check[] adds 1 only the first time a level
			// is seen. For example, 1,3,1 counts 2 levels against max 3 and is rejected, while
			// 1,2,2,3 counts 3 and passes.
			if (r[i]) {
				int ncat = (int) max;
				int[] check = new int[ncat];
				for (int j = 0; j < ncat; j++)
					check[j] = 1;
				int count = 0, v;
				for (int j = 0; j < n; j++) {
					v = (int) X[j][i];
					count += check[v - 1];
					check[v - 1] = 0;
				}
				if (count != (int) Math.rint(max)) {
					r[i] = false;
				}
			}
		}
		return r;
	}

	/**
	 * Applies the same three tests as grouping() to a single array.
	 */
	public boolean group(double[] x) {
		boolean r = true;
		double max = x[0], min = max;
		for (int j = 0; j < x.length; j++) {
			max = Math.max(max, x[j]);
			min = Math.min(min, x[j]);
			if (x[j] < 0 || x[j] > 15 || Math.rint(x[j]) != x[j]) {
				r = false;
				break;
			}
		}
		if (r) {
			if (min != 1 || min == max) {
				r = false;
			}
		}
		if (r) {
			int ncat = (int) max;
			int[] check = new int[ncat];
			for (int j = 0; j < ncat; j++)
				check[j] = 1;
			int count = 0, v;
			for (int j = 0; j < x.length; j++) {
				v = (int) x[j];
				count += check[v - 1];
				check[v - 1] = 0;
			}
			if (count != (int) Math.rint(max)) {
				r = false;
			}
		}
		return r;
	}

	public boolean[] group(String[] variables) {
		int k = variables.length;
		boolean[] r = new boolean[k];
		for (int i = 0; i < k; i++)
			r[i] = group(getVar(variables[i]));
		return r;
	}

	// tells the index of the variable whose name is "vname"
	int getIndexFromName(String vname) {
		// The first name that matches wins; -1 means no column has that name.
		int L = -1;
		for (int i = 0; i < k; i++) {
			if (names[i].equals(vname)) {
				L = i;
				break;
			}
		}
		return L;
	}

	public double[] getVar(int L) {
		double[] Z = new double[n];
		for (int i = 0; i < n; i++) {
			Z[i] = X[i][L];
		}
		return Z;
	}

	public double[] getVar(String s) {
		int L = getIndexFromName(s);
		return getVar(L);
	}

	public double[][] getVars(String[] s) {
		int L = s.length;
		int[] v = new int[L];
		for (int i = 0; i < L; i++)
			v[i] = getIndexFromName(s[i]);
		return getVars(v);
	}

	public double[][] getVars(int[] v) {
		int nv = v.length;
		// The result is transposed to [variable][observation], one row per requested column.
		double[][] Z = new double[nv][n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < nv; j++) {
				int L = v[j];
				Z[j][i] = X[i][L];
			}
		}
		return Z;
	}

	public int getMaxLevel(String vname) {
		int L = getIndexFromName(vname);
		return getMaxLevel(L);
	}

	public int getMaxLevel(int L) {
		// A failed lookup (-1) gives 0; otherwise the column maximum is rounded to the nearest
		// integer, so 2.6 gives 3.
		if (L == -1)
			return 0;
		double m = X[0][L];
		for (int i = 1; i < n; i++) {
			m = Math.max(m, X[i][L]);
		}
		return (int) Math.rint(m);
	}

	/**
	 * Counts observations per level 1..max, putting level 1 in nn[0]; values are truncated, so
	 * levels must be whole numbers starting at 1, as grouping() checks.
	 */
	int[] nPerCell(int LL) {
		int index;
		int ncell = getMaxLevel(LL);
		int[] nn = new int[ncell];
		for (int i = 0; i < n; i++) {
			index = (int) X[i][LL] - 1;
			nn[index]++;
		}
		return nn;
	}

	public double[][] getGroups(String g, String x) {
		int LL = getIndexFromName(g);
		int v = getIndexFromName(x);
		return getGroups(LL, v);
	}

	/**
	 * Splits column v by the levels of column LL, keeping observation order; nPerCell sizes each
	 * array so count[] fills it exactly. For example, LL = 1,2,1 with v = 5,6,7 gives {{5,7},{6}}.
	 */
	public double[][] getGroups(int LL, int v) {
		int[] nn = nPerCell(LL);
		int k = nn.length;
		int index;
		int[] count = new int[k];
		double[][] G = new double[k][];
		for (int i = 0; i < k; i++)
			G[i] = new double[nn[i]];
		for (int i = 0; i < n; i++) {
			index = (int) X[i][LL] - 1;
			G[index][count[index]] = X[i][v];
			count[index]++;
		}
		return G;
	}

	/**
	 * Lists labels only for columns that have them, numbered from 1, and then every data row.
	 */
	public String toString() {
		String s = "Number of obs = " + n + "\n";
		s += "Number of var = " + k + "\n";
		s += "Variable names: ";
		for (int i = 0; i < k; i++)
			s += names[i] + " ";
		s += "\n\n Group labels \n";
		for (int i = 0; i < k; i++) {
			if (gLabels[i] != null) {
				s += names[i] + "\n";
				for (int j = 0; j < gLabels[i].length; j++) {
					s += (j + 1) + " " + gLabels[i][j] + "\n";
				}
			}
		}
		s += "\n";
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < k; j++) {
				s += X[i][j] + " ";
			}
			s += "\n";
		}
		return s;
	}

	public void setDescription(String s) {
		description = s;
	}

	public String getDescription() {
		return description;
	}

	public void setLabels(String v, String[] labels) {
		int L = getIndexFromName(v);
		gLabels[L] = labels;
	}

	public void setLabels(int L, String[] labels) {
		gLabels[L] = labels;
	}

	public String[] getLabels(int L) {
		return gLabels[L];
	}

	public String[] getLabels(String v) {
		int L = getIndexFromName(v);
		return gLabels[L];
	}

	// picks num random non-group variables, avoiding a repeat of the previous pick
	public String[] getRandomVars(int num) {
		// Returns null when num exceeds k or the number of non-grouping columns.
		if (num > k)
			return null;
		boolean[] group = grouping();
		int groups = 0;
		for (int i = 0; i < k; i++)
			if (group[i])
				groups++;
		if (num > (k - groups))
			return null;
		int[] choosen = new int[num];
		int l = 0;
		int NUM = k - groups;
		// From lists the indices of the non-grouping columns in column order before shuffling.
		int[] From = new int[NUM];
		for (int i = 0; i < k; i++) {
			if (!group[i]) {
				From[l] = i;
				l++;
			}
		}
		boolean newone = true;
		// Reshuffles while the pick matches the previous one element by element, so the same set
		// in another order counts as new. The num > 0 and NUM > 1 guards stop an endless loop when
		// the pick is empty or there is only one candidate.
		do {
			From = shuffle(From);
			for (int i = 0; i < num; i++)
				choosen[i] = From[i];

			if (choosenVar != null) {
				if (choosenVar.length == num && num > 0 && NUM > 1) {
					newone = false;
					for (int ci = 0; ci < num; ci++)
						if (choosenVar[ci] != choosen[ci]) {
							newone = true;
							break;
						}
				}
			}
		} while (!newone);
		// Stored so that the next call can reject a repeat of this pick.
		choosenVar = choosen;
		String[] out = new String[num];
		for (int i = 0; i < num; i++)
			out[i] = names[choosen[i]];
		return out;
	}

	/**
	 * Works like getRandomVars but draws from the grouping columns and remembers the pick in
	 * choosenGrp.
	 */
	public String[] getRandomGrps(int num) {
		if (num > k)
			return null;
		boolean[] group = grouping();
		int groups = 0;
		for (int i = 0; i < k; i++) {
			if (group[i])
				groups++;
		}

		if (num > groups)
			return null;
		int[] choosen = new int[num];
		int l = 0;
		int NUM = groups;
		int[] From = new int[NUM];
		for (int i = 0; i < k; i++) {
			if (group[i]) {
				From[l] = i;
				l++;
			}
		}
		boolean newone = true;
		do {
			From = shuffle(From);
			for (int i = 0; i < num; i++)
				choosen[i] = From[i];
			if (choosenGrp != null) {
				if (choosenGrp.length == num && num > 0 && NUM > 1) {
					newone = false;
					for (int ci = 0; ci < num; ci++)
						if (choosenGrp[ci] != choosen[ci]) {
							newone = true;
							break;
						}
				}
			}
		} while (!newone);
		choosenGrp = choosen;

		String[] out = new String[num];
		for (int i = 0; i < num; i++)
			out[i] = names[choosen[i]];
		return out;
	}

	/**
	 * Fisher–Yates shuffle: walks from the last slot down, swapping each with a random slot at or
	 * below it, and rearranges the given array in place.
	 */
	int[] shuffle(int[] rr) {
		int N = rr.length - 1;
		for (int i = N; i > 0; i--) {
			int t = rr[i];
			// Truncating nextDouble()*(i+1) gives each index from 0 to i with equal chance.
			int index = (int) (r.nextDouble() * (i + 1));
			rr[i] = rr[index];
			rr[index] = t;
		}
		return rr;
	}

}
