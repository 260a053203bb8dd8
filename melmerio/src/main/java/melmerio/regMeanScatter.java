package melmerio;

import RVLS.graphUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;

/**
 * Upper plot of rangeFrame: Test 1 against true score, with a black bar at the cut-off that the
 * user drags. A point is selected when its Test 1 score is at or above the cut-off; its colour tells
 * its group (error = Test 1 - True), and the N, True and Test 1 columns of the means table are
 * written here. The Test 2 column is scatterRm's, written when the frame passes on yStats.
 */
public class regMeanScatter extends scatterRm {
	double cutOff = 70;
	int barY;
	boolean onBar;

	public regMeanScatter() {
		addMouseListener(new SymMouse());
		addMouseMotionListener(new SymMouseMotion());
	}

	/**
	 * Keeps the cut-off. Does not call range.newCutOff: the frame sets the lower plot itself next.
	 */
	public void setData(double[] X, double[] Y, double minX, double maxX, double minY, double maxY, int N) {
		super.setData(X, Y, minX, maxX, minY, maxY, N);
		barY = Ly.Itransform(cutOff);
		classify();
	}

	/**
	 * Groups, in the order of the table's rows: all, selected, its four colours, not selected, its
	 * four colours. The split groups are those where True can lie on either side of the bar; the
	 * lighter shade marks the points their error carried across it.
	 */
	void classify() {
		Color ltBlue = new Color(0x3895ff), cyan = new Color(0x6a00ff), magenta2 = new Color(0xca0aff), orange = new Color(0xff8d02);
		Color[] colors = {null, null, Color.magenta, Color.blue, ltBlue, Color.green, null, magenta2, cyan, Color.red, orange};
		int[] n = new int[11];
		double[] t = new double[11], a = new double[11];
		yStats = new Color[N];
		for (int i = 0; i < N; i++) {
			double e = YY[i] - XX[i];
			boolean selected = YY[i] >= cutOff;
			int k;
			if (selected)
				k = e == 0 ? 2 : e > 0 ? (XX[i] >= cutOff ? 3 : 4) : 5;
			else
				k = e == 0 ? 7 : e > 0 ? 8 : (XX[i] < cutOff ? 9 : 10);
			yStats[i] = colors[k];
			for (int g : new int[] {0, selected ? 1 : 6, k}) {
				n[g]++;
				t[g] += XX[i];
				a[g] += YY[i];
			}
		}
		result r = range.result1;
		Label[][] cells = {{r.label42, r.label43, r.label44}, {r.label32, r.label29, r.label30},
			{r.label3, r.label6, r.label11}, {r.label16, r.label14, r.label15}, {r.label13, r.label20, r.label21},
			{r.label27, r.label24, r.label25}, {r.label18, r.label19, r.label45}, {r.label52, r.label53, r.label54},
			{r.label41, r.label38, r.label39}, {r.label36, r.label34, r.label35}, {r.label48, r.label49, r.label50}};
		for (int g = 0; g < 11; g++) {
			// An empty group shows "0" instead of dividing by zero.
			cells[g][0].setText(String.valueOf(n[g]));
			cells[g][1].setText(n[g] == 0 ? "0" : graphUtilities.format(t[g] / n[g], 1));
			cells[g][2].setText(n[g] == 0 ? "0" : graphUtilities.format(a[g] / n[g], 1));
		}
		r.label64.setText(n[1] == 0 ? "0" : graphUtilities.format(100.0 * (n[3] + n[4]) / n[1], 1));
		range.label7.setText(graphUtilities.format(cutOff, 0));
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(Color.black);
		g.fillRect(px0, barY - 2, pxf - px0, 4);
	}

	class SymMouse extends java.awt.event.MouseAdapter {
		public void mousePressed(java.awt.event.MouseEvent event) {
			regMeanScatter_MousePressed(event);
		}

		public void mouseReleased(java.awt.event.MouseEvent event) {
			regMeanScatter_MouseReleased(event);
		}
	}

	class SymMouseMotion extends java.awt.event.MouseMotionAdapter {
		public void mouseDragged(java.awt.event.MouseEvent event) {
			regMeanScatter_MouseDragged(event);
		}
	}

	void regMeanScatter_MousePressed(java.awt.event.MouseEvent event) {
		// The bar is grabbed within 3 px above or below it, inside the plot's width.
		onBar = Math.abs(event.getY() - barY) <= 3 && event.getX() >= px0 && event.getX() <= pxf;
	}

	void regMeanScatter_MouseDragged(java.awt.event.MouseEvent event) {
		if (onBar) {
			barY = Math.max(Ly.Itransform(maxY), Math.min(Ly.Itransform(minY), event.getY()));
			repaint();
		}
	}

	void regMeanScatter_MouseReleased(java.awt.event.MouseEvent event) {
		if (onBar) {
			onBar = false;
			// The cut-off becomes the whole score under the bar, and the bar snaps to it.
			cutOff = Math.rint(Ly.transformToValue(barY));
			barY = Ly.Itransform(cutOff);
			classify();
			repaint();
			range.newCutOff(yStats);
		}
	}
}
