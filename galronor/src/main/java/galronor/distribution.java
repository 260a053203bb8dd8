package galronor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The distribution of the statistic over all samples so far. runAnimation drops the newest count
 * onto its bar, then calls distComplete.
 */
public class distribution extends histogram implements Runnable {
	sampDist theApp;
	int id;
	int reps = 0;
	double mean, sd;
	/**
	 * The bin that has just grown, or -1. Its bar is drawn one count short until the block lands.
	 */
	int mark = -1;
	Thread anim;

	public void setApp(sampDist a) {
		theApp = a;
	}

	public void setId(int i) {
		id = i;
	}

	public void setMaxBinHeight(int h) {
		maxBinHeight = h;
	}

	public void setXScale(int x) {
		xScale = x;
	}

	public void setDataAvailable(boolean b) {
		dataAvailable = b;
	}

	public void setStats(int r, double m, double s) {
		reps = r;
		mean = m;
		sd = s;
	}

	public void setAnimationData(int bin) {
		mark = bin;
	}

	int barCount(int v) {
		return v == mark ? counts[v] - 1 : counts[v];
	}

	public void runAnimation() {
		anim = new Thread(this);
		anim.start();
	}

	/**
	 * Ends early, without a callback, once reset or a newer animation has replaced this thread.
	 */
	public void run() {
		Thread me = Thread.currentThread();
		repaint();
		int bin = mark;
		if (bin >= 0) {
			int h = 100 / maxBinHeight;
			int bottom = 110 - 100 * (counts[bin] - 1) / maxBinHeight;
			int x = 130 + 10 * bin;
			for (int y = (bottom - h) % 10; y <= bottom - h && anim == me; y += 10) {
				Graphics g = getGraphics();
				if (g != null) {
					if (y >= 10) g.clearRect(x, y - 10, 10, h);
					g.setColor(Color.red);
					g.fillRect(x, y, 10, h);
					g.dispose();
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
				}
			}
		}
		if (anim != me) return;
		mark = -1;
		dataAvailable = true;
		repaint();
		theApp.distComplete(id);
	}

	public void reset() {
		anim = null;
		mark = -1;
		reps = 0;
		dataAvailable = false;
		maxBinHeight = 5;
		repaint();
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (reps == 0) return;
		g.setFont(new Font("Times", Font.PLAIN, 11));
		FontMetrics fm = g.getFontMetrics();
		String[] names = {"samples=", "mean=", "sd="};
		String[] values = {Integer.toString(reps), Utility.format(mean, 2), Utility.format(sd, 2)};
		for (int i = 0; i < 3; ++i) {
			g.setColor(i == 0 ? Color.black : Color.blue);
			g.drawString(names[i], 10, 40 + 16 * i);
			g.drawString(values[i], 110 - fm.stringWidth(values[i]), 40 + 16 * i);
		}
	}
}
