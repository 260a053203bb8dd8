/*
 * Runs a two-sample t-test for every pair of groups in the given summaries and lists each pair's
 * means, difference, t, df, two-tailed p and 95% confidence interval in one text area. For each
 * pair i < j it rebuilds the sums of squares from sd and n, pools them into an error mean square,
 * and scales by the harmonic mean of the two group sizes.
 */
package analysis;

import VisualNumerics.math.Statistics;

import java.awt.Color;
import java.awt.Font;
import java.awt.TextArea;

public class ttestFrame extends RVLS.closeableFrame {

	public ttestFrame (RVLS.desc[] d) {
		setLayout(null);
		setVisible(false);
		setSize(371,409);
		textArea1 = new TextArea();
		textArea1.setBounds(25,25,316,347);
		textArea1.setFont(new Font("Monospaced", Font.PLAIN, 12));
		textArea1.setBackground(Color.white);
		add(textArea1);
		setTitle("t-tests");
	// pairwise comparisons of all group means
	String s = "";
	for (int i = 0; i < d.length-1; i++)
		for (int j = i+1; j < d.length; j++) {
		 // Recovers each group's sum of squares as sd² × (n − 1).
		 double ss1 = Math.pow(d[i].sd,2)*(d[i].n-1);
		 double ss2 = Math.pow(d[j].sd,2)*(d[j].n-1);
		 // With the harmonic mean nh, 2·MSE/nh equals MSE·(1/n1 + 1/n2). For example, n1 = 4 and
		 // n2 = 6 give nh = 4.8.
		 double nh = 2./(1./d[i].n + 1./d[j].n);
		 int df = d[i].n + d[j].n - 2;
		 double MSE = (ss1 + ss2)/df;
		 double sed = Math.sqrt(2*MSE/nh);
		 double diff = d[i].mean - d[j].mean;
		 double t = diff/sed;
		 double p = Statistics.tCdf(t,df);
		 // Converts the CDF value into a two-tailed p. For example, a CDF of 0.98 gives p = 0.04.
		 if (p > .5) p = 2*(1-p);
		 else p = 2*p;
		// The half-width is the standard error times the t value at the 0.975 quantile.
		double ciWidth = sed*Statistics.inverseTCdf(.975,df);
		double LL = diff - ciWidth;
		double UL = diff + ciWidth;
		int i1 = i+1; int j1 = j+1;
		s = s + "Mean "+i1+" = "+RVLS.graphUtilities.format(d[i].mean,4) + "\n";
		s = s + "Mean "+j1+" = "+RVLS.graphUtilities.format(d[j].mean,4) + "\n";
		s = s + "Mean "+i1+" - Mean "+j1+" = "+RVLS.graphUtilities.format(diff,4) + "\n";
		s = s + "t = "+RVLS.graphUtilities.format(t,4) + "\n";
		s = s + "df = "+df + "\n";
		s = s + "p = "+RVLS.graphUtilities.format(p,4) + "\n";
		s = s + "\n95% Confidence Interval: \n  "+RVLS.graphUtilities.format(LL,4) +" to "+RVLS.graphUtilities.format(UL,4) + "\n";
		s = s + "\n------------------------------------" +"\n\n";
	}
	textArea1.setText(s);
	}

TextArea textArea1;
}
