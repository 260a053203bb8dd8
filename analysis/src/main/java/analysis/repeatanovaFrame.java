/*
 * Builds a fixed-layout window that shows a repeated-measures ANOVA summary table as a grid of AWT
 * labels and fills it from a repeatanova computation. The constructor places a bold gray header
 * row (Source, df, SSQ, MS, F, p) and four body rows at y = 65, 85, 105 and 125. setData then runs
 * the computation on a data matrix and writes its degrees of freedom, sums of squares and mean
 * squares into those labels. Only the row at y = 85, fed from the trial fields, carries F and p,
 * and both of those cells read N/A when the F value is not positive.
 */
package analysis;

import RVLS.Utility;
import RVLS.closeableFrame;
import RVLS.repeatanova;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

public class repeatanovaFrame extends closeableFrame {

	public repeatanovaFrame() {
		// With a null layout every setBounds call gives absolute pixel coordinates, so each label
		// added below must set its own bounds or it will not appear.
		setLayout(null);
		setVisible(false);
		setSize(677,188);
		// The total row at y = 125 has only df and SSQ cells; no MS, F or p label is created for
		// it.
		sst = new Label("",Label.RIGHT);
		sst.setBounds(208,125,90,19);
		sst.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(sst);
		dft = new Label("",Label.RIGHT);
		dft.setBounds(145,125,46,24);
		dft.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(dft);
		label8 = new Label("Total");
		label8.setBounds(32,125,103,24);
		label8.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(label8);
		mse = new Label("",Label.RIGHT);
		mse.setBounds(312,105,100,20);
		mse.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(mse);
		sse = new Label("",Label.RIGHT);
		sse.setBounds(208,105,90,20);
		sse.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(sse);
		dfe = new Label("",Label.RIGHT);
		dfe.setBounds(145,105,46,20);
		dfe.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(dfe);
		label7 = new Label("Error");
		label7.setBounds(34,105,103,20);
		label7.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(label7);
		labelp = new Label("",Label.RIGHT);
		labelp.setBounds(524,85,78,18);
		labelp.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(labelp);
		f = new Label("",Label.RIGHT);
		f.setBounds(433,85,78,20);
		f.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(f);
		msbet = new Label("",Label.RIGHT);
		msbet.setBounds(312,85,100,20);
		msbet.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(msbet);
		ssbet = new Label("",Label.RIGHT);
		ssbet.setBounds(208,85,90,20);
		ssbet.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(ssbet);
		df = new Label("",Label.RIGHT);
		df.setBounds(145,85,46,20);
		df.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(df);
		groups = new Label("");
		groups.setBounds(32,85,103,20);
		groups.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(groups);
		msret = new Label("",Label.RIGHT);
		msret.setBounds(312,65,100,20);
		msret.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(msret);
		ssret = new Label("",Label.RIGHT);
		ssret.setBounds(208,65,90,20);
		ssret.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(ssret);
		dfr = new Label("",Label.RIGHT);
		dfr.setBounds(145,65,46,20);
		dfr.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(dfr);
		groupr = new Label("");
		groupr.setBounds(32,65,103,20);
		groupr.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(groupr);
		// Header cells are bold on a light gray background, and their x positions line up roughly
		// with the value columns beneath them.
		label6 = new Label("p",Label.CENTER);
		label6.setBounds(528,38,92,27);
		label6.setFont(new Font("Monospaced", Font.BOLD, 12));
		label6.setBackground(Color.lightGray);
		add(label6);
		label5 = new Label("F",Label.CENTER);
		label5.setBounds(426,38,92,27);
		label5.setFont(new Font("Monospaced", Font.BOLD, 12));
		label5.setBackground(Color.lightGray);
		add(label5);
		label4 = new Label("MS",Label.CENTER);
		label4.setBounds(312,38,108,27);
		label4.setFont(new Font("Monospaced", Font.BOLD, 12));
		label4.setBackground(Color.lightGray);
		add(label4);
		label3 = new Label("SSQ",Label.CENTER);
		label3.setBounds(204,38,101,27);
		label3.setFont(new Font("Monospaced", Font.BOLD, 12));
		label3.setBackground(Color.lightGray);
		add(label3);
		label2 = new Label("df",Label.CENTER);
		label2.setBounds(143,38,54,27);
		label2.setFont(new Font("Monospaced", Font.BOLD, 12));
		label2.setBackground(Color.lightGray);
		add(label2);
		label1 = new Label("Source",Label.CENTER);
		label1.setBounds(22,38,116,27);
		label1.setFont(new Font("Monospaced", Font.BOLD, 12));
		label1.setBackground(Color.lightGray);
		add(label1);
		setTitle("Repeated-Measures ANOVA");
	}




	/**
	 * Each call builds a fresh repeatanova from x, so nothing is carried over between calls apart
	 * from the labels' text and color. The group text names the row holding the trial values and
	 * the repeat text names the row holding the subject values.
	 */
	public void setData (String group, String repeat, double[][] x) {
		repeatanova anova = new repeatanova();
		anova.setData (x);
		groups.setText(group);
		groupr.setText(repeat);
		// Degrees of freedom are written by string concatenation without formatting, while the
		// sums and mean squares below go through Utility.format with the argument 4.
		dfr.setText(""+anova.dfsubject);
		df.setText(""+anova.dftrial);
		dfe.setText(""+anova.dferror);
		dft.setText(""+anova.dftotal);
		ssret.setText(Utility.format(anova.sssubject,4));
		ssbet.setText(Utility.format(anova.sstrial,4));
		sse.setText(Utility.format(anova.sserror,4));
		sst.setText(Utility.format(anova.sstotal,4));
		msret.setText(Utility.format(anova.mssubject,4));
		msbet.setText(Utility.format(anova.mstrial,4));
		mse.setText(Utility.format(anova.mse,4));
		// A non-positive Ftrial is treated as having no usable test, so F and p both read N/A
		// instead of numbers.
		if (anova.Ftrial > 0) {
			f.setText(Utility.format(anova.Ftrial,4));
			// The p cell is colored red only when ptrial is at most .05; for example, 0.03 turns
			// red and 0.07 keeps the default color.
			if (anova.ptrial <= .05) labelp.setForeground(Color.red);
			labelp.setText(Utility.format(anova.ptrial,4));
		}
		else {
			f.setText("N/A");
			labelp.setText("N/A");
		}
	}

 	 /**
 	  * setData fills the value cells, while label1 through label8 hold the fixed header and
 	  * row-name text set in the constructor.
 	  */
 	 Label labelp;
	 Label sst;
	 Label dft;
	 Label label8;
	 Label mse;
	 Label sse;
	 Label dfe;
	 Label label7;
	 Label f;
	 Label msbet;
	 Label ssbet;
	 Label df;
	 Label groups;
	 Label msret;
	 Label ssret;
	 Label dfr;
	 Label groupr;
	 Label label6;
	 Label label5;
	 Label label4;
	 Label label3;
	 Label label2;
	 Label label1;
}
