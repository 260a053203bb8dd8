package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Plot of a normal population's density. setMean and setSd give the plot its own range (mean
 * plus or minus 4 sd) and peak; setLimits and setYmax then let a caller draw several plots on one
 * scale. Subclasses change the shape through density and setOwnLimits.
 */
public class normDist extends Canvas {
	protected double mean=0, sd=1, lowLimit=-4, upLimit=4, Ymax=1/Math.sqrt(2*Math.PI);
	protected int numTicks=8;
	protected boolean yaxis=false;
	protected String title="";
	protected Font font=new Font("TimesRoman", Font.PLAIN, 10);

	public normDist() {
	}

	public void setMean(double m) {
		mean=m;
		setOwnLimits();
	}

	public void setSd(double s) {
		sd=s;
		setOwnLimits();
	}

	protected void setOwnLimits() {
		lowLimit=mean-4*sd;
		upLimit=mean+4*sd;
		Ymax=density(mean);
		repaint();
	}

	protected double density(double x) {
		return Math.exp(-(x-mean)*(x-mean)/(2*sd*sd))/(sd*Math.sqrt(2*Math.PI));
	}

	public void setLimits(double low, double up, int numTicks) {
		lowLimit=low;
		upLimit=up;
		this.numTicks=numTicks;
		repaint();
	}

	public void setYmax(double y) {
		Ymax=y;
		repaint();
	}

	public void setYaxis(boolean b) {
		yaxis=b;
		repaint();
	}

	public void setTitle(String t) {
		title=t;
		repaint();
	}

	public double getLowLimit() {
		return lowLimit;
	}

	public double getUpLimit() {
		return upLimit;
	}

	public double getYmax() {
		return Ymax;
	}

	static int decimals(double step) {
		return step>=1 ? 0 : step>=0.1 ? 1 : 2;
	}

	public void paint(Graphics g) {
		Dimension d=getSize();
		int x1=35, x2=d.width-10, y1=d.height-25, y2=20;
		g.setFont(font);
		FontMetrics met=g.getFontMetrics(font);
		g.setColor(Color.black);
		g.drawString(title, (d.width-met.stringWidth(title))/2, met.getAscent()+2);
		double[] xl=graphUtilities.intlabels(lowLimit, upLimit, numTicks);
		double[] yl=graphUtilities.intlabels(0, Ymax, 5);
		LT lx=new LT(xl[1], xl[2], x1, x2);
		LT ly=new LT(0, yl[2], y1, y2);
		graphUtilities.plotAxes(g, x1, x2, y1, y2, xl[1], xl[2], 0, yl[2], font, lx, ly,
				xl[0], yl[0], decimals(xl[0]), decimals(yl[0]), !yaxis);
		g.setColor(Color.blue);
		int last=ly.Itransform(density(lx.transformToValue(x1)));
		for (int x=x1+1; x<=x2; x++) {
			int y=ly.Itransform(density(lx.transformToValue(x)));
			g.drawLine(x-1, last, x, y);
			last=y;
		}
	}

	/**
	 * Paints into an off-screen image and copies it once, so a repaint does not flicker.
	 */
	public void update(Graphics g) {
		Dimension dim=getSize();
		Image osi=createImage(dim.width, dim.height);
		Graphics osg=osi.getGraphics();
		osg.setColor(getBackground());
		osg.fillRect(0, 0, dim.width, dim.height);
		paint(osg);
		g.drawImage(osi, 0, 0, this);
	}
}
