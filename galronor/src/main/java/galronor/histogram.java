package galronor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Counts of the values 0..32 as bars. Value v takes x 130+10v to 140+10v; the base line is at y 110
 * and a bar of maxBinHeight counts reaches y 10.
 */
public class histogram extends Canvas {
	/**
	 * Numbers under the x axis; sample turns them off for its marker.
	 */
	boolean diagramX = true;
	int maxBinHeight = 5;
	boolean dataAvailable = false;
	/**
	 * The axis shows bin·xScale/32.
	 */
	int xScale = 32;
	int[] counts = new int[33];

	/**
	 * Keeps the array itself, so later changes to it show at the next paint.
	 */
	public void setData(int[] d) {
		counts = d;
	}

	int barCount(int v) {
		return counts[v];
	}

	public void paint(Graphics g) {
		g.setFont(new Font("Times", Font.PLAIN, 10));
		FontMetrics fm = g.getFontMetrics();
		if (dataAvailable)
			for (int v = 0; v < 33; ++v) {
				int h = 100 * barCount(v) / maxBinHeight;
				g.setColor(Color.blue);
				g.fillRect(130 + 10 * v, 110 - h, 10, h);
				g.setColor(Color.darkGray);
				if (h > 0) g.drawRect(130 + 10 * v, 110 - h, 10, h);
			}
		g.setColor(Color.black);
		g.drawLine(130, 110, 460, 110);
		g.drawLine(130, 10, 130, 110);
		String s = Integer.toString(maxBinHeight);
		g.drawString("0", 126 - fm.stringWidth("0"), 114);
		g.drawString(s, 126 - fm.stringWidth(s), 14);
		if (diagramX)
			for (int v = 0; v <= 32; v += 8) {
				s = Integer.toString(v * xScale / 32);
				g.drawString(s, 135 + 10 * v - fm.stringWidth(s) / 2, 122);
			}
	}
}
