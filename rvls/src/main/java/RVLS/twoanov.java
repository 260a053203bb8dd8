package RVLS;

/**
 * Two-way ANOVA with factor A at 2 levels and B at 3, cell sizes free. The sums of squares of
 * Type I (A entered first), II and III, and the unique and common parts of the commonality
 * analysis, come from least-squares fits of effect-coded columns. setData needs a score in every
 * cell.
 */
public class twoanov {
	final int levelOfA = 2, levelOfB = 3;

	int N;
	double meanAB[] = new double[6];
	// Indexed by type 1, 2, 3; slot 0 is unused.
	double SSA[] = new double[4], SSB[] = new double[4];
	double SSAB, SSE, SSTOT;
	double c_AB, c_AAB, c_BAB, c_ABAB;

	public twoanov() {
	}

	/**
	 * d[i][j] holds the scores of cell A(i+1)B(j+1). Everything is computed and stored here, so
	 * later changes to d change nothing.
	 */
	public void setData(double d[][][]) {
		N = 0;
		double sum = 0;
		for (int i = 0; i < levelOfA; i++)
			for (int j = 0; j < levelOfB; j++) {
				double cell = 0;
				for (int k = 0; k < d[i][j].length; k++)
					cell += d[i][j][k];
				meanAB[3*i+j] = cell / d[i][j].length;
				sum += cell;
				N += d[i][j].length;
			}
		double grand = sum / N;
		double y[] = new double[N];
		// Effect codes: A, then B (two columns), then their products AB (two columns).
		double code[][] = new double[N][5];
		int row = 0;
		SSE = 0;
		SSTOT = 0;
		for (int i = 0; i < levelOfA; i++)
			for (int j = 0; j < levelOfB; j++)
				for (int k = 0; k < d[i][j].length; k++, row++) {
					double e = d[i][j][k] - meanAB[3*i+j];
					SSE += e * e;
					y[row] = d[i][j][k] - grand;
					SSTOT += y[row] * y[row];
					double a = i == 0 ? 1 : -1;
					double b1 = j == 0 ? 1 : (j == 1 ? 0 : -1);
					double b2 = j == 1 ? 1 : (j == 0 ? 0 : -1);
					code[row] = new double[] {a, b1, b2, a * b1, a * b2};
				}
		// R[s]: regression SS of the sources in bit set s, A = 1, B = 2, AB = 4.
		double R[] = new double[8];
		for (int s = 1; s < 8; s++)
			R[s] = fit(code, y, s).rsq;
		// Rounding leaves zero effects slightly negative, which probF cannot take.
		SSA[1] = Math.max(0, R[1]);
		SSA[2] = Math.max(0, R[3] - R[2]);
		SSA[3] = Math.max(0, R[7] - R[6]);
		SSB[1] = SSB[2] = Math.max(0, R[3] - R[1]);
		SSB[3] = Math.max(0, R[7] - R[5]);
		SSAB = Math.max(0, R[7] - R[3]);
		c_AB = R[5] + R[6] - R[4] - R[7];
		c_AAB = R[3] + R[6] - R[2] - R[7];
		c_BAB = R[3] + R[5] - R[1] - R[7];
		c_ABAB = R[1] + R[2] + R[4] - R[3] - R[5] - R[6] + R[7];
	}

	/**
	 * Least-squares fit of y on an intercept and the code columns of the sources in set.
	 */
	regResults fit(double code[][], double y[], int set) {
		int cols[] = {0, 1, 1, 2, 2};
		int p = 1;
		for (int c = 0; c < 5; c++)
			if ((set >> cols[c] & 1) == 1)
				p++;
		double X[][] = new double[N][p];
		for (int r = 0; r < N; r++) {
			X[r][0] = 1;
			for (int c = 0, k = 1; c < 5; c++)
				if ((set >> cols[c] & 1) == 1)
					X[r][k++] = code[r][c];
		}
		double XtX[][] = matrixUtil.XtY(X, X, N, p, p);
		double Xty[] = matrixUtil.Mtv(X, y, N, p);
		double inv[] = new double[p*(p+1)/2+1];
		matrixUtil.syminv(matrixUtil.TwoOne(XtX, p), inv, p);
		double b[] = matrixUtil.MvMult(matrixUtil.OneTwo(inv, p), Xty, p, p);
		double rsq = 0;
		for (int k = 0; k < p; k++)
			rsq += b[k] * Xty[k];
		return new regResults(rsq, SSTOT, b, p-1, N-p);
	}

	public void clearData() {
		N = 0;
		meanAB = new double[6];
		SSA = new double[4];
		SSB = new double[4];
		SSAB = SSE = SSTOT = 0;
		c_AB = c_AAB = c_BAB = c_ABAB = 0;
	}

	public String getSourceA() {
		return "A";
	}
	public String getSourceB() {
		return "B";
	}
	public int getdA() {
		return levelOfA - 1;
	}
	public int getdB() {
		return levelOfB - 1;
	}
	public int getdAB() {
		return (levelOfA - 1) * (levelOfB - 1);
	}
	public int getdE() {
		return N - levelOfA * levelOfB;
	}
	public int getdTOT() {
		return N - 1;
	}

	public double getSSA(int type) {
		return SSA[type];
	}
	public double getSSB(int type) {
		return SSB[type];
	}
	public double getSSAB() {
		return SSAB;
	}
	public double getSSE() {
		return SSE;
	}
	public double getSSTOT() {
		return SSTOT;
	}

	public double getMSA(int type) {
		return SSA[type] / getdA();
	}
	public double getMSB(int type) {
		return SSB[type] / getdB();
	}
	public double getMSAB() {
		return SSAB / getdAB();
	}
	public double getMSE() {
		return SSE / getdE();
	}

	public double get_F_A(int type) {
		return getMSA(type) / getMSE();
	}
	public double get_F_B(int type) {
		return getMSB(type) / getMSE();
	}
	public double get_F_AB() {
		return getMSAB() / getMSE();
	}

	public double get_P_A(int type) {
		return probFandT.probF(get_F_A(type), getdA(), getdE());
	}
	public double get_P_B(int type) {
		return probFandT.probF(get_F_B(type), getdB(), getdE());
	}
	public double get_P_AB() {
		return probFandT.probF(get_F_AB(), getdAB(), getdE());
	}

	/**
	 * The six cell means, index 3*i+j for A(i+1)B(j+1).
	 */
	public double[] getMeanAB() {
		return meanAB;
	}

	public double get_u_A() {
		return SSA[3];
	}
	public double get_u_B() {
		return SSB[3];
	}
	public double get_u_AB() {
		return SSAB;
	}
	public double get_c_AB() {
		return c_AB;
	}
	public double get_c_AAB() {
		return c_AAB;
	}
	public double get_c_BAB() {
		return c_BAB;
	}
	public double get_c_ABAB() {
		return c_ABAB;
	}
}
