package galronor;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Drops the ball of one sample value onto its bar, then tells its owner.
 */
public class Ball extends Thread {
	Notify owner;
	int index;
	sample s;

	public Ball(Notify owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void setSample(sample s) {
		this.s = s;
	}

	/**
	 * Earlier equal values are already stacked on the bar, so the ball rests on top of them.
	 */
	public void run() {
		int v = s.sampleData[index], k = 0;
		for (int i = 0; i < index; ++i)
			if (s.sampleData[i] == v) k++;
		int bottom = 110 - k * (100 / s.maxBinHeight);
		int x = 130 + 10 * v;
		Graphics g = s.getGraphics();
		for (int y = (bottom - 10) % 10; y <= bottom - 10; y += 10) {
			if (g != null) {
				if (y >= 10) g.clearRect(x, y - 10, 10, 10);
				g.setColor(Color.red);
				g.fillOval(x, y, 10, 10);
			}
			try {
				sleep(20);
			} catch (InterruptedException e) {
			}
		}
		if (g != null) g.dispose();
		owner.startNewBall();
	}
}
