import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * One bar cut into the shares of A, B, AB and Error in the total sum of squares, in the colours
 * of the result rows.
 */
public class diagram2way extends Canvas {
	double ss[] = new double[4];
	double ssTotal;
	boolean dispDiag = false;

	public void setProportion(double ssA, double ssB, double ssAB, double ssTotal) {
		ss[0] = ssA;
		ss[1] = ssB;
		ss[2] = ssAB;
		ss[3] = ssTotal - ssA - ssB - ssAB;
		this.ssTotal = ssTotal;
	}

	public void setDispDiag(boolean dispDiag) {
		this.dispDiag = dispDiag;
	}

	public void paint(Graphics g) {
		if(!dispDiag)
			return;
		Color color[] = {Color.yellow, Color.pink, Color.cyan, Color.lightGray};
		int width = getSize().width - 20;
		int x = 10;
		for(int i=0; i<4; i++) {
			int w = (int)Math.round(width*ss[i]/ssTotal);
			g.setColor(color[i]);
			g.fillRect(x, 10, w, getSize().height - 20);
			x += w;
		}
	}
}
