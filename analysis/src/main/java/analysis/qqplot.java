/*
 * Plots the sample quantiles against normal scores as points, and draws a straight red reference
 * line on the same axes.
 */
package analysis;

import java.awt.Color;
import java.awt.Graphics;

/** Normal quantile plot: the quantiles as blue points and the normal reference line in red. */
public class qqplot extends RVLS.scatter {
	double[] normalX, reference;

	public void setData(double[] normalX, double[] quantile, double[] reference) {
		this.normalX = normalX;
		this.reference = reference;
		int last = normalX.length - 1;
		// The y range covers both the quantile and the reference values, so neither the points nor
		// the line fall outside the plot. Both arrays need at least normalX.length entries.
		double lo = Math.min(quantile[0], reference[0]), hi = Math.max(quantile[0], reference[0]);
		for (int i = 1; i <= last; i++) {
			lo = Math.min(lo, Math.min(quantile[i], reference[i]));
			hi = Math.max(hi, Math.max(quantile[i], reference[i]));
		}
		setData(normalX, quantile, normalX[0], normalX[last], lo, hi);
	}

	public void drawPoints(Graphics g) {
		super.drawPoints(g);
		int last = normalX.length - 1;
		g.setColor(Color.red);
		g.drawLine(Lx.Itransform(normalX[0]), Ly.Itransform(reference[0]),
			Lx.Itransform(normalX[last]), Ly.Itransform(reference[last]));
	}
}
