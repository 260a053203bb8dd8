/*
 * Holds n observations of k named numeric variables, with one row of X per observation, and
 * returns single columns or grouped extracts. Grouping columns are coded 1..m, and the methods
 * take a column's maximum as its level count and use value-1 as an index. Overloads that take
 * names look each name up and pass the index to the index-based version. The multi-factor methods
 * place each observation in a cell using a row-major index in which the last factor varies
 * fastest, and they return null when any cell is empty.
 */
package RVLS;

import java.util.Vector;

// class containing a numerical data set and its associated variable names

public class dataSet    {
public double[][] X;
public String[] names;
public int n;
public int k;
/**
 * Row arrays are taken from data by reference, not copied; data must hold at least n double[] of
 * length k, and vn at least k strings.
 */
public dataSet(int n, int k, Vector vn, Vector data) {
	X = new double[n][k];
	names = new String[k];
	this.n = n;
	this.k = k;
	for (int i=0;i<n;i++) X[i] = (double[])data.elementAt(i);
	for (int i=0;i<k;i++) names[i] = (String)vn.elementAt(i);
}

/**
 * The given arrays are used directly; X needs at least one row, since k is read from X[0].
 */
public dataSet(String[] names, double[][] X) {
	this.names = names;
	this.X = X;
	this.n = X.length;
	this.k = X[0].length;
}

/**
 * A column counts as grouping when all values are whole numbers in 0..15, the minimum is 1, the
 * maximum is larger, and every level from 1 to the maximum occurs. For example, 1,3,2,3 passes,
 * while 1,3,3 fails because level 2 is missing.
 */
public boolean[] grouping() {
	boolean[] r = new boolean[k]; 
	double max, min;
	for (int i=0;i<k;i++) {
		r[i] = true;
		max = min = X[0][i];
		for (int j=0;j<n;j++) {
			max = Math.max(max,X[j][i]);
			min = Math.min(min,X[j][i]);
			if (X[j][i]<0 || X[j][i]>15 || Math.rint(X[j][i])!=X[j][i]) {
				r[i] = false; break;
			}
		}
		if (r[i] && (min!=1 || min==max)) r[i]= false;
		if (r[i]) {
			int ncat = (int)max;
			int[] check = new int[ncat];
			for (int j=0;j<ncat;j++) check[j] =1;
			int sum=0, v;
			for (int j=0;j<n;j++) {
				v = (int)X[j][i];
				// check[v-1] adds 1 the first time a level is seen and is then zeroed, so sum ends
				// as the number of distinct levels.
				sum += check[v-1];
				check[v-1] = 0;
			}
			if (sum!=(int)Math.rint(max)) r[i] = false;
		}
	}
	return r;
}

/**
 * Returns -1 when no name matches; with duplicate names the first match wins.
 */
int getIndexFromName(String vname) {
	int L = -1;
	for (int i=0;i<k;i++) {
    	if (names[i].equals(vname)) {L = i;break;}	
    }
    return L;
}	

public double[] getVar(int L) {
	double[] Z = new double[n];
	for (int i=0;i<n;i++) Z[i] = X[i][L];
	return Z;
}

public double[] getVar(String s) {
	int L = getIndexFromName(s);
	return getVar(L);
}

public double[][] getVars(String[] s) {
	int L=s.length; 
	int[] v = new int[L];
	for (int i=0;i<L;i++) v[i] = getIndexFromName(s[i]);
	return getVars(v);
}

/**
 * The result is transposed relative to X: Z[j] holds column v[j] across all n observations.
 */
public double[][] getVars(int[] v) {
	int nv = v.length;
	double[][] Z = new double[nv][n];
	int L;
	for (int i=0;i<n;i++) for(int j=0;j<nv;j++)   {
		L = v[j];
		Z[j][i] = X[i][L];
	}
	return Z;
}
	
public int getMaxLevel(String vname) {
	int L = getIndexFromName(vname);
	return getMaxLevel(L);
}

public int getMaxLevel(int L) {
	// An unknown name arrives as -1 and yields 0 levels; otherwise the column maximum is rounded
	// to the nearest integer.
	if (L==-1) return 0;
	double m = X[0][L];
	for (int i=1;i<n;i++) m = Math.max(m,X[i][L]);
	return (int)Math.rint(m);
}

/**
 * Each value in column LL must lie in 1..maximum, because value-1 indexes the count array.
 */
int[] nPerCell(int LL) {
	int ncell = getMaxLevel(LL);
	int[] nn = new int[ncell];
	int index;
	for (int i=0;i<n;i++)   {
		index = ((int)X[i][LL] - 1);
		nn[index]++;
	}
	return nn;
}

public double[][] getGroups(String g, String x) {
	int LL = getIndexFromName(g);
	int v = getIndexFromName(x);
	return getGroups(LL,v);
}

public double[][][] getGroups(String Y, String g1, String g2) {
	int LL = getIndexFromName(Y);
	int v1 = getIndexFromName(g1);
	int v2 = getIndexFromName(g2);
	return getGroups(LL,v1,v2);
}

public double[] getMeans(String Y, String[] g) {
	int LL = getIndexFromName(Y);
	int[] v = new int[g.length];
	for (int i=0;i<g.length;i++) v[i] = getIndexFromName(g[i]);
	return getMeans(LL,v);
}
public double[][] getMultiGrps(String Y, String[] g) {
	int LL = getIndexFromName(Y);
	int[] v = new int[g.length];
	for (int i=0;i<g.length;i++) v[i] = getIndexFromName(g[i]);
	return getMultiGrps(LL,v);
}

public int[] getSizes(String Y, String[] g) {
	int LL = getIndexFromName(Y);
	int[] v = new int[g.length];
	for (int i=0;i<g.length;i++) v[i] = getIndexFromName(g[i]);
	return getSizes(LL,v);
}

/**
 * G[i] holds the values of column v for observations at level i+1 of LL, in data order; an unused
 * level gets a zero-length array.
 */
public double[][] getGroups(int LL, int v) {
	int[] nn = nPerCell(LL);
	int k = nn.length;
	int index;
	int[] count = new int[k];
	double[][] G = new double[k][];
	for (int i=0;i<k;i++)  {
		G[i] = new double[nn[i]];
	}
	for (int i=0;i<n;i++)   {
		index = ((int)X[i][LL] - 1);
		G[index][count[index]] = X[i][v];
		count[index]++;
	}
	return G;
}	

/**
 * LL is the response and v1, v2 are the grouping columns; G[a][b] holds the response values for
 * level a+1 of v1 and level b+1 of v2, and any empty combination returns null.
 */
public double[][][] getGroups(int LL, int v1, int v2) { 
	int[] a1 = nPerCell(v1);
	int[] a2 = nPerCell(v2);
	int aa1, aa2;
	double[][][] G = new double[a1.length][a2.length][];
	int[][] count = new int[a1.length][a2.length];
	for (int i=0;i<n;i++)   {
		aa1= ((int) X[i][v1]) - 1;
		aa2= ((int) X[i][v2]) - 1;
		count[aa1][aa2]++;
	}
	for (int i=0;i<a1.length;i++) {
		for (int j=0;j<a2.length;j++) {
			if (count[i][j]==0) return null; 
			G[i][j] = new double[count[i][j]];
		}
	}
	
	int[][] k = new int[a1.length][a2.length];
	for (int i=0;i<n;i++)   {
		aa1= ((int) X[i][v1]) - 1;
		aa2= ((int) X[i][v2]) - 1;
		G[aa1][aa2][k[aa1][aa2]] = X[i][LL];
		k[aa1][aa2]++;
	}
	return G;
}	

public double[] getMeans(int LL, int[] v) {
	int nc = 1;
	int[] maxLevel = new int[v.length];
	for (int i=0;i<v.length;i++)   {
		maxLevel[i] = getMaxLevel(v[i]);
		nc *= maxLevel[i];
	}
	double[] means = new double[nc];
	int[] size = new int[nc];
	int column, current;
	
	for (int i=0;i<n;i++)   {
		current = 0;
		// With factors of 2 and 3 levels, levels (2,3) map to (2-1)*3 + (3-1) = 5, the last of 6
		// cells.
		for (int j=0;j<v.length;j++) {
			column = ((int)X[i][v[j]]) - 1;
			for (int k=j+1;k<v.length;k++) column *= maxLevel[k];
			current += column;
		}
		means[current] += X[i][LL];
		size[current]++;  
	}
	for (int i=0;i<nc;i++)   {
		// A single empty cell returns null rather than a partial array.
		if (size[i]==0) return null; 
		means[i] /= size[i];
	}
	return means; 
}

public double[][] getMultiGrps(int LL, int[] v) {
	int nc = 1;
	int[] maxLevel = new int[v.length];
	// Sizes are taken first so each cell array can be allocated to its exact length; keeptrack
	// then gives the next free slot in each cell.
	int[] sizes = getSizes(LL,v);
	if (sizes==null) return null;
	for (int i=0;i<v.length;i++)   {
		maxLevel[i] = getMaxLevel(v[i]);
		nc *= maxLevel[i];
	}
	double[][] ind = new double[nc][];
	for (int i=0;i<nc;i++) ind[i] = new double[sizes[i]];
	
	int column, current;
	int[] keeptrack = new int[nc];
	for (int i=0;i<n;i++)   {
		current = 0;
		for (int j=0;j<v.length;j++) {
			column = ((int)X[i][v[j]]) - 1;
			for (int k=j+1;k<v.length;k++) column *= maxLevel[k];
			current += column;
		}
		ind[current][keeptrack[current]] = X[i][LL];
		keeptrack[current]++;
	}
	return ind; 
}

/**
 * Counts the observations per cell using the same cell index as getMeans, and returns null if any
 * cell has none.
 */
public int[] getSizes(int LL, int[] v) {
	int nc = 1;
	int[] maxLevel = new int[v.length];
	for (int i=0;i<v.length;i++)   {
		maxLevel[i] = getMaxLevel(v[i]);
		nc *= maxLevel[i];
	}
	int[] size = new int[nc];
	int column, current;
	
	for (int i=0;i<n;i++)   {
		current = 0;
		for (int j=0;j<v.length;j++) {
			column = ((int)X[i][v[j]]) - 1;
			for (int k=j+1;k<v.length;k++) column *= maxLevel[k];
			current += column;
		}
		size[current]++;
	}
	for (int i=0;i<nc;i++)   {
		if (size[i]==0) return null; 
	}
	return size; 
}

public String toString() {
	String s = "Number of obs = "+n+"\n";
	s += "Number of var = "+k+"\n";
	s += "Variable names: ";
	for (int i=0;i<k;i++) s +=  names[i]+ " ";
	s += "\n";
	for (int i=0;i<n;i++)   {
		for (int j=0;j<k;j++) {
			s += X[i][j]+" "; 
		}
		s += "\n";
	}
	return s;
}
}
