/*
 * Each statistics column is placed 100 pixels right of the last. columns keeps counting across
 * setData calls, so a second call appends after the earlier ones, and the frame is widened after
 * each batch.
 */
package RVLS;

/**
 * Table of descriptive statistics: a column of names, then one column per desc, left to right.
 */
public class descFrame extends closeableFrame {
	static final int W = 100, H = 380, X0 = 10, Y0 = 30;
	int columns = 0;

	public descFrame() {
		setLayout(null);
		setTitle("Descriptive Statistics");
		setSize(X0 + W + 20, Y0 + H + 20);
		addColumn(new String[] {"Statistic", "N", "Mean", "Median", "Trimean", "Minimum", "Maximum",
			"25th percentile", "75th percentile", "Lower adjacent", "Upper adjacent", "sd", "sem", "Skew", "Kurtosis"});
	}

	void addColumn(String[] rows) {
		descText t = new descText();
		t.setBounds(X0 + columns * W, Y0, W, H);
		add(t);
		t.setData(rows);
		columns++;
	}

	public void setData(desc[] dd) {
		for (int i = 0; i < dd.length; i++) {
			double[] s = dd[i].getStats();
			String[] rows = new String[15];
			rows[0] = dd[i].getName();
			rows[1] = "" + dd[i].n;
			// s[0] is skipped; s[1] through s[13] fill rows 2 to 14 below N, each formatted to 4
			// places.
			for (int j = 1; j < 14; j++) rows[j + 1] = graphUtilities.format(s[j], 4);
			addColumn(rows);
		}
		setSize(X0 + columns * W + 20, Y0 + H + 20);
	}
}
