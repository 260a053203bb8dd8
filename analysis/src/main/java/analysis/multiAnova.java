/*
 * Lets the user pick dependent and grouping variables from a dataSet, then opens the analysis
 * window that fits how many of each were picked. setData must run before either button is used: it
 * stores the data set and builds the checkboxes and buttons. The first button checks the choices
 * and then runs one of five paths: a repeated-measures frame, a one-way frame, or a multivariate
 * between-subjects or mixed factorial computation shown in multianovaFrame. The factorial paths
 * pool a within-cell cross-product matrix through calsse and project it onto contrasts through
 * calsum.
 */
package analysis;

import RVLS.dataSet;
import RVLS.closeableFrame;
import RVLS.message;

import VisualNumerics.math.DoubleMatrix;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import symantec.itools.awt.WrappingLabel;

/**
 * Frame with no layout manager, so every widget is placed by absolute bounds computed from the
 * number of checkboxes.
 */
public class multiAnova extends closeableFrame {
	Label label0, label02, label1, label2;
	Button button1, button2;
	/**
	 * depchecks holds one box per entry of ds.names; grpchecks holds one box per grouping variable
	 * only and stays null when there are none.
	 */
	Checkbox[] depchecks, grpchecks;
	WrappingLabel wrappingLabelT;

	/**
	 * Builds only the top heading; the selection widgets exist only after setData, and until then
	 * the frame keeps the 400x320 size set here.
	 */
	public multiAnova() {
		setLayout(null);
		setVisible(false);
		setSize(400, 320);
		setFont(new Font("SansSerif", Font.PLAIN, 12));

		label0 = new Label("For 0 or 1 within-subject variables,");
		label0.setBounds(10, 30, 380, 18);
		label0.setFont(new Font("SansSerif", Font.BOLD, 12));
		add(label0);

		setTitle("Choosing varibles for ANOVA");
	}

	/**
	 * Stores ds and lays out the two checkbox columns; k ends as the number of names and j as the
	 * number of grouping variables, and the taller column sets the button positions. Example: 5
	 * names and 2 grouping variables give max 5, so button1 sits at y=180 and the frame is
	 * 200+100+40=340 high.
	 */
	public void setData(dataSet ds) {
		this.ds = ds;

		label1 = new Label("Select dependent variable(s):");
		label1.setBounds(10, 50, 200, 18);
		add(label1);
		// The flags are read by the same index as ds.names, so the grouping column shows the names
		// whose flag is true.
		boolean[] grp = ds.grouping();
		int grpnum = 0;
		int i;
		int k, j;
		for (i = 0; i < grp.length; i++)
			if (grp[i])
				grpnum++;
		// Grouping variables also appear as dependent candidates, which is why button1 rejects a
		// name checked in both columns.
		depchecks = new Checkbox[ds.names.length];
		for (i = 0, k = 0; i < ds.names.length; i++) {
			depchecks[k] = new Checkbox(ds.names[i]);
			depchecks[k].setBounds(10, 70 + 20 * k, 180, 20);
			add(depchecks[k]);
			k++;
		}
		j = 0;
		if (grpnum > 0) {
			label2 = new Label("Select group variable(s):");
			label2.setBounds(210, 50, 180, 18);
			add(label2);
			grpchecks = new Checkbox[grpnum];
			for (int kk = 0; kk < grp.length; kk++) {
				if (grp[kk]) {
					grpchecks[j] = (new Checkbox(ds.names[kk]));
					grpchecks[j].setBounds(210, 70 + 20 * j, 180, 20);
					add(grpchecks[j]);
					j++;
				}
			}
		} else
			label1.setText("Select dependent variable(s):");

		setSize(400, 200 + 20 * Math.max(k, j) + 40);
		button1 = new Button("Do Anova");
		button1.setBounds(10, 80 + 20 * Math.max(k, j), 310, 20);
		add(button1);
		button1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				button1_actionPerformed(e);
			}
		});
		// label02 is reused for the next label, but this separator stays on the frame because it
		// was already added.
		label02 = new Label(
				"-----------------------------------------------------------------------------------------");
		label02.setBounds(0, 120 + 20 * Math.max(k, j), 400, 18);
		add(label02);
		label02 = new Label("For 2 or more within-subject variables:");
		label02.setBounds(10, 150 + 20 * Math.max(k, j), 380, 18);
		label02.setFont(new Font("SansSerif", Font.BOLD, 12));
		add(label02);

		button2 = new Button("Do complex ANOVA");
		button2.setBounds(10, 180 + 20 * Math.max(k, j), 310, 20);
		add(button2);
		button2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				button2_actionPerformed(e);
			}
		});

	}

	/**
	 * Null until setData runs; both button handlers read it.
	 */
	dataSet ds = null;

	void button2_actionPerformed(ActionEvent e) {
		multiDependent m = new multiDependent();
		m.setData(ds);
		m.show();
	}

	/**
	 * Counts the checked boxes, rejects a name checked in both columns or no dependent at all,
	 * then branches on the pair (dep, grp): (1,0) only shows a hint, (>1,0) is repeated measures,
	 * (1,1) is one-way, (1,>1) is between-subjects factorial, and the final else covers dep>1 with
	 * at least one group.
	 */
	void button1_actionPerformed(ActionEvent e) {
		int i, dep, grp;

		dep = 0;
		for (i = 0; i < depchecks.length; i++) {
			if (depchecks[i].getState()) {
				// Guard needed because grpchecks is null when the data set has no grouping
				// variables.
				if (grpchecks != null)
					for (int j = 0; j < grpchecks.length; j++) {
						if (grpchecks[j].getState()
								&& depchecks[i].getLabel().equals(
										grpchecks[j].getLabel())) {
							message m = new message(
									"You have choosen duplicated group variable and dependent variable.");
							m.show();
							return;
						}
					}
				dep++;
			}
		}
		grp = 0;
		if (grpchecks != null)
			for (i = 0; i < grpchecks.length; i++)
				if (grpchecks[i].getState())
					grp++;
		if (dep == 0) {
			message m = new message("You must choose at least one dependent variable.");
			m.show();
			return;
		}
		if (dep == 1 && grp == 0) {
			message m = new message("Please select multiple dependent variables to do repeated-measures ANOVA, or at lease one group factor to do one-way or two-way ANOVA.");
			m.show();
		} else if (dep > 1 && grp == 0) { // repeated ANOVAframe
			int k;
			// Each row of x is one chosen dependent variable, in checkbox order, and is passed as
			// one repeated condition.
			double x[][] = new double[dep][];
			for (i = 0, k = 0; i < depchecks.length; i++) {
				if (depchecks[i].getState()) {
					x[k] = ds.getVar(depchecks[i].getLabel());
					k++;
				}
			}
			repeatanovaFrame raf = new repeatanovaFrame();
			raf.setData("DV", "Subjects", x);
			raf.show();
		} else if (dep == 1 && grp == 1) { // one-way ANOVA
			anovaFrame af = new anovaFrame();
			String gn = "";
			for (i = 0; i < grpchecks.length; i++) {
				if (grpchecks[i].getState()) {
					gn = grpchecks[i].getLabel();
					// Since grp is 1 here, exactly one box matches, so gn ends as that single
					// group name.
					af.setName(gn);
				}
			}
			for (i = 0; i < depchecks.length; i++) {
				if (depchecks[i].getState()) {
					double dataY[][] = ds.getGroups(gn, depchecks[i].getLabel());
					af.setData(dataY);
				}
			}
			af.show();
		} else if (dep == 1 && grp > 1) {
			int k;

			String[] group = new String[grp];
			for (i = 0, k = 0; i < grpchecks.length; i++) {
				if (grpchecks[i].getState()) {
					group[k] = grpchecks[i].getLabel();
					k++;
				}
			}
			String[] dependent = new String[dep];
			for (i = 0, k = 0; i < depchecks.length; i++) {
				if (depchecks[i].getState()) {
					dependent[k] = depchecks[i].getLabel();
					k++;
				}
			}

			// Builds 2^grp-1 effect labels, one per nonempty set of factors, from each name's
			// first two characters, plus "Error" in the last slot. Example: Age, Sex, Region give
			// Ag, Se, AgxSe, Re, AgxRe, SexRe, AgxSexRe, Error.
			String[] labelbs = new String[(int) Math.pow(2, grp)];
			for (i = 0, k = 0; i < grp; i++) {
				labelbs[k] = group[i].substring(0, Math.min(2, group[i]
						.length()));
				k++;
				int m = k - 1;
				for (int j = 0; j < m; j++) {
					labelbs[k] = labelbs[j] + "x"
							+ group[i].substring(0, Math.min(2, group[i].length()));
					k++;
				}
			}

			labelbs[k] = "Error"; // assign name to the Error term

			// get data means and sizes
			double[][] means = new double[dep][];
			for (i = 0; i < dep; i++) {
				// A null result means some cell of the design has no data, and the analysis stops.
				means[i] = ds.getMeans(dependent[i], group);
				if (means[i] == null) {
					message mm = new message(
							"You have missing data in your factorial design");
					mm.show();
					return;
				}
			}
			int[] nl = new int[grp]; // number of level for each group
			for (i = 0; i < grp; i++)
				nl[i] = ds.getMaxLevel(group[i]);
			// Cell sizes come from the first dependent variable and are used for every dependent
			// variable.
			int[] sizes = ds.getSizes(dependent[0], group);
			anovaHResult aa = new anovaHResult(means, nl, sizes);
			// One slot more than the effect sums of squares, so that the error term can go last.
			double[] ssqbs = new double[aa.ssq.length + 1];
			for (i = 0; i < aa.ssq.length; i++)
				ssqbs[i] = aa.ssq[i];

			// accumulate the error matrix over the cells
			double[][][] ind = new double[dep][][];
			for (i = 0; i < dep; i++)
				ind[i] = ds.getMultiGrps(dependent[i], group);
			double[][] err = new double[dep][dep];
			// For each cell, copies the dep x size scores into sub; calsse returns their centered
			// cross-product matrix, and the sum over cells is the pooled within-cell matrix err.
			for (i = 0; i < ind[0].length; i++) {
				double[][] sub = new double[dep][sizes[i]];
				for (int j = 0; j < dep; j++) {
					for (k = 0; k < sizes[i]; k++) {
						sub[j][k] = ind[j][i][k];
					}
				}
				err = DoubleMatrix.add(err, calsse(sub));
			}
			// Summing all entries of err gives the within-cell sum of squares of each subject's
			// total across dependent variables; dividing by dep scales it, and with one dependent
			// variable it is simply the within-cell sum of squares.
			double sse = 0;
			for (i = 0; i < dep; i++)
				for (int j = 0; j < dep; j++)
					sse += err[i][j];
			sse = sse / dep;
			ssqbs[ssqbs.length - 1] = sse;
			int[] dfbs = new int[ssqbs.length];
			for (i = 0; i < ssqbs.length - 1; i++)
				dfbs[i] = aa.df[i];
			// Error df is total cases minus number of cells; for example 30 cases in 6 cells give
			// 24.
			dfbs[dfbs.length - 1] = ds.n - sizes.length;

			multianovaFrame af = new multianovaFrame();
			af.setData(ssqbs, dfbs, labelbs);
			af.show();

		} else { // factorial design
			int k;

			String[] group = new String[grp];
			for (i = 0, k = 0; i < grpchecks.length; i++) {
				if (grpchecks[i].getState()) {
					group[k] = grpchecks[i].getLabel();
					k++;
				}
			}
			String[] dependent = new String[dep];
			for (i = 0, k = 0; i < depchecks.length; i++) {
				if (depchecks[i].getState()) {
					dependent[k] = depchecks[i].getLabel();
					k++;
				}
			}

			String[] labelbs = new String[(int) Math.pow(2, grp)];
			for (i = 0, k = 0; i < grp; i++) {
				labelbs[k] = group[i].substring(0, Math.min(2, group[i]
						.length()));
				k++;
				int m = k - 1;
				for (int j = 0; j < m; j++) {
					labelbs[k] = labelbs[j] + "x"
							+ group[i].substring(0, Math.min(2, group[i].length()));
					k++;
				}
			}

			labelbs[k] = "Error"; // assign name to the Error term

			// get data means and sizes
			double[][] means = new double[dep][];
			for (i = 0; i < dep; i++) {
				means[i] = ds.getMeans(dependent[i], group);
				if (means[i] == null) {
					message mm = new message(
							"You have missing data in your factorial design");
					mm.show();
					return;
				}
			}
			int[] nl = new int[grp]; // number of level for each group
			for (i = 0; i < grp; i++)
				nl[i] = ds.getMaxLevel(group[i]);
			int[] sizes = ds.getSizes(dependent[0], group);
			anovaHResult aa = new anovaHResult(means, nl, sizes);
			double[] ssqbs = new double[aa.ssq.length + 1];
			for (i = 0; i < aa.ssq.length; i++)
				ssqbs[i] = aa.ssq[i];

			// accumulate the error matrix over the cells
			double[][][] ind = new double[dep][][];
			for (i = 0; i < dep; i++)
				ind[i] = ds.getMultiGrps(dependent[i], group);
			double[][] err = new double[dep][dep];
			for (i = 0; i < ind[0].length; i++) {
				double[][] sub = new double[dep][sizes[i]];
				for (int j = 0; j < dep; j++) {
					for (k = 0; k < sizes[i]; k++) {
						sub[j][k] = ind[j][i][k];
					}
				}
				err = DoubleMatrix.add(err, calsse(sub));
			}
			double sse = 0;
			for (i = 0; i < dep; i++)
				for (int j = 0; j < dep; j++)
					sse += err[i][j];
			sse = sse / dep;
			ssqbs[ssqbs.length - 1] = sse;
			int[] dfbs = new int[ssqbs.length];
			for (i = 0; i < ssqbs.length - 1; i++)
				dfbs[i] = aa.df[i];
			dfbs[dfbs.length - 1] = ds.n - sizes.length;

			// Within-subject part
			double[] mean = new double[dep];
			String[] labelws = new String[1];
			labelws[0] = "DV";

			// Labels read DV, then each between-subject effect crossed with DV, then Error; the
			// loop stops before labelbs' own "Error" entry, which is replaced here.
			String[][] labelwsbs = new String[1][labelbs.length + 1];
			labelwsbs[0][0] = labelws[0];
			for (int j = 0; j < labelbs.length - 1; j++)
				labelwsbs[0][j + 1] = labelbs[j] + "x" + labelws[0];
			labelwsbs[0][labelbs.length] = "Error";

			int[] nlws = new int[1];
			nlws[0] = dep;
			for (i = 0; i < dep; i++) {
				for (int j = 0; j < means[i].length; j++) {
					mean[i] += means[i][j];
				}
			}
			for (i = 0; i < dep; i++)
				mean[i] = mean[i] / means[i].length;
			anovaResult aws = new anovaResult(mean, nlws, aa.getnh()
					* aa.getNC());
			double[] ssqws = aws.getSSq();
			double[][] depcontrws = aws.getNIA();
			int[] df = aws.getDf();
			double[][][] H = aa.getHs();
			double nh = aa.getnh();

			// Column 0 holds the within-subject effect, one column follows for each H matrix, and
			// the last column holds the error term.
			double[][] sswsbs = new double[ssqws.length][H.length + 2];
			int[][] dfwsbs = new int[ssqws.length][H.length + 2];
			for (i = 0; i < ssqws.length; i++)
				dfwsbs[i][0] = df[i];
			// Each df is the within df times the matching between df, including the error df,
			// which goes in the last column.
			for (i = 0; i < labelws.length; i++)
				for (int j = 0; j < labelbs.length; j++)
					dfwsbs[i][j + 1] = df[i] * dfbs[j];

			for (i = 0; i < ssqws.length; i++)
				sswsbs[i][0] = ssqws[i];
			// cr walks the contrast rows of depcontrws across effects: effect i uses df[i]
			// consecutive rows, and the walk stops at the first effect with zero df.
			int cr = 0;
			for (i = 0; i < df.length; i++) {
				if (df[i] == 0) break;
				for (int j = 0; j < df[i]; j++) {
					double[] c = depcontrws[cr];
					int Hi = 0;
					for (Hi = 0; Hi < H.length; Hi++) {
						double[][] HH = H[Hi];
						double s = calsum(c, HH);
						sswsbs[i][Hi + 1] += (nh * s);
					}
					// After the inner loop Hi equals H.length, so the quadratic form with the
					// pooled error matrix lands in the last column.
					sswsbs[i][Hi + 1] += calsum(c, err);
					cr++;
				}
			}
			multianovaFrame af = new multianovaFrame();
			af.setData(ssqbs, dfbs, labelbs, sswsbs, dfwsbs, labelwsbs);
			af.show();
		} // factorial anova end
	}

	/**
	 * Returns the quadratic form d H d'. Example: d=[1,-1] and H=[[2,1],[1,3]] give dH=[1,-2] and
	 * 1*1+(-2)(-1)=3. When the sizes differ it shows a message and returns 0, which the caller
	 * adds like any other value.
	 */
	public double calsum(double[] d, double[][] H) {
		if (d.length != H.length) {
			message m = new message("dHd' calculation wrong!");
			m.show();
			return 0;
		} else {
			double[] dh = DoubleMatrix.multiply(d, H);
			double out = 0;
			for (int i = 0; i < d.length; i++)
				out = out + dh[i] * d[i];
			return out;
		}
	}

	/**
	 * Rows are dependent variables and columns are subjects; each row is centered on its own mean
	 * in place, so the caller's array is changed. Returns the rows x rows cross-product matrix.
	 * Example: row [1,3] becomes [-1,1] and gives [[2]].
	 */
	double[][] calsse(double[][] x) {
		int mtrial = x.length;
		int nsub = x[0].length;
		double[] submean = new double[mtrial];
		int i, j;
		for (i = 0; i < mtrial; i++)
			for (j = 0; j < nsub; j++)
				submean[i] = submean[i] + x[i][j];
		for (i = 0; i < mtrial; i++)
			for (j = 0; j < nsub; j++)
				x[i][j] = x[i][j] - submean[i] / nsub;
		double[][] xt = DoubleMatrix.transpose(x);
		double[][] E = DoubleMatrix.multiply(x, xt);
		return E;
	}
}
