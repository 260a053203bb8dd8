/*
 * Draws side-by-side box plots that share one y axis. The constructor places n hidden boxes and
 * name labels. setData finds one common range over all groups, builds the tick values and decimal
 * count read by the axis canvas, then fills and shows one box per group and repaints the axis.
 */
package analysis;

import RVLS.Yaxis;
import RVLS.closeableFrame;
import RVLS.graphUtilities;

import boxplot.boxPlotLabel;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Label;

/**
 * Box plots side by side on one y axis, each with its name under it. The boxes stay hidden until
 * setData gives them data.
 */
public class bpFrame extends closeableFrame {
	/**
	 * AXIS is the axis strip width and W the width of each box column; TOP and H place and size
	 * the plot area.
	 */
	static final int AXIS = 60, W = 100, TOP = 50, H = 320;
	boxPlotLabel[] box;
	Label[] names;
	Label yLabel;
	double[] ticks;
	int dec;
	Canvas axis = new Canvas() {
		public void paint(Graphics g) {
			// ticks stays null until the first setData, so the axis is blank before then.
			if (ticks != null) Yaxis.drawYaxis(H - 20, 20, AXIS - 2, ticks, dec, g);
		}
	};

	public bpFrame(int n) {
		setLayout(null);
		setTitle("Box Plot");
		setSize(AXIS + n * W + 30, TOP + H + 50);
		yLabel = new Label("");
		yLabel.setBounds(5, TOP - 22, 200, 20);
		add(yLabel);
		axis.setBounds(10, TOP, AXIS, H);
		add(axis);
		box = new boxPlotLabel[n];
		names = new Label[n];
		for (int i = 0; i < n; i++) {
			box[i] = new boxPlotLabel();
			box[i].setBounds(10 + AXIS + i * W, TOP, W, H);
			box[i].setVisible(false);
			add(box[i]);
			names[i] = new Label("", Label.CENTER);
			names[i].setBounds(10 + AXIS + i * W, TOP + H, W, 20);
			add(names[i]);
		}
	}

	public void setData(double[] y) {
		setData(new double[][] {y}, new String[] {""});
	}

	public void setData(double[][] x, String[] n) {
		// Seeding min and max from x[0][0] requires a non-empty first group.
		double min = x[0][0], max = x[0][0];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < x[i].length; j++) {
				min = Math.min(min, x[i][j]);
				max = Math.max(max, x[i][j]);
			}
		double[] d = graphUtilities.intlabels(min, max, 10);
		// As read here, d[0] is the tick step and d[1], d[2] the low and high ends; with step 0.5
		// from 0 to 3, k is 6 and there are 7 ticks.
		int k = (int) Math.rint((d[2] - d[1]) / d[0]);
		ticks = new double[k + 1];
		for (int i = 0; i <= k; i++) ticks[i] = d[1] + i * d[0];
		// A step of 0.5 gives 1 decimal; 0.05 gives 2.
		dec = d[0] >= 1 ? 0 : d[0] >= .1 ? 1 : d[0] > .01 ? 2 : 3;
		// x may hold no more groups than the n boxes made by the constructor.
		for (int i = 0; i < x.length; i++) {
			box[i].setData(d[1], d[2], x[i]);
			box[i].setName(n[i]);
			box[i].setVisible(true);
			names[i].setText(n[i]);
		}
		axis.repaint();
	}

	public void setYaxisLabel(String s) {
		yLabel.setText(s);
	}
}
