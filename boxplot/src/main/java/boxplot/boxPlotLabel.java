/*
 * Draws one vertical box plot of a sample on an AWT canvas, with optional mean, standard error and
 * standard deviation marks and text labels. Each setData overload fills the shared Desc statistics
 * and the outside and farOut arrays, rebuilds Ly from gMin, gMax, h and vm, and repaints. paint
 * then reads Desc, Ly and both arrays, so setData must run before the first paint. setBounds
 * should run before setData because Ly takes h when it is built. The two numeric setData overloads
 * write into an existing Desc, so setData(gMin, gMax, x) must have created it first.
 */
package boxplot;

import RVLS.LT;
import RVLS.Utility;
import RVLS.desc;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class boxPlotLabel extends Canvas {
    /**
     * w and h hold the size given to setBounds; horMarg is the box's inset on each side, and
     * setBounds replaces it with 40% of the width.
     */
    int w=0, h=0, horMarg=3;
    LT Ly;

    desc Desc;

    Color boxColor=Color.black,
        plusColor=Color.black,
        meanSemColor=Color.blue,
        sdColor=Color.cyan,
        outsColor=Color.black,
        faroColor=Color.red,
        labelColor=Color.magenta;

    double gMin,        // plot min and plot max
           gMax,
           p25,
           p50,
           p75,
           mean,
           sd,
           sem;

    double outside[],   // Outside values within 3 step distances
      	   farOut[];    // farOut values; 3 or more step distances
    int vm=20;
    /**
     * These three flags choose which of the mean plus, the standard error bar and the standard
     * deviation diamond paint draws.
     */
    boolean meanPlus = true,
    	    dspSem = false,
            dspSd = false;

    public boolean  drawFarOut = true,
                    drawLabels = false,
                    drawOut = true,
                    drawWhisker = true,
                    drawBox = true,
                    drawMedian = true;

	/**
	 * Before any Desc exists, setName does nothing and getName returns an empty string.
	 */
	public void setName(String name){
		if(Desc!=null)
			Desc.setName(name);
	}

    public String getName(){
		if(Desc!=null){
			return Desc.getName();
			}
			return "";
	}

    public void setDrawMedian(boolean b) {
        drawMedian = b;
        repaint();
    }

    public void setDrawBox(boolean b) {
        drawBox = b;
        repaint();
    }

    public void setDrawWhisker(boolean b) {
        drawWhisker = b;
        repaint();
    }

    public boolean getDrawWhisker() {
        return drawWhisker;
    }

    public void setDrawOut(boolean b) {
        drawOut = b;
        repaint();
    }

    public boolean getDrawOut() {
        return drawOut;
    }

    public void setDrawFarOut(boolean b) {
        drawFarOut = b;
        repaint();
    }

    public boolean getDrawFarOut() {
        return drawFarOut;
    }

    public void setBoxColor(Color c) {
        boxColor = c;
        repaint();
    }

    public void setPlusColor(Color c) {
        plusColor = c;
        repaint();
    }

    public void setMeanSemColor(Color c) {
        meanSemColor = c;
        repaint();
    }

    public void setMeanPlus(boolean b) {
        meanPlus = b;
        repaint();
    }

    public void setDspSem(boolean b) {
        dspSem = b;
        repaint();
    }

    public void setDspSd(boolean b) {
        dspSd = b;
        repaint();
    }

    /**
     * Overwrites the statistics in the existing Desc but leaves its adjacent values, which paint
     * uses for the whisker ends, as they were; the two arrays are kept by reference, not copied.
     */
    public void setData(double gMin, double gMax, double min,
                        double p25, double p50, double p75,double max,
                        double mean, double sem, double sd,
                        double outside[], double farOut[]) {
        this.gMin = gMin;
        this.gMax = gMax;
		Desc.min=min;
        Desc.p25 = p25;
        Desc.p50 = p50;
        Desc.p75 = p75;
		Desc.max = max;
        Desc.mean = mean;
        Desc.sem = sem;
        Desc.sd = sd;
        this.outside = outside;
        this.farOut = farOut;
        Ly = new LT(gMin, gMax, h-vm, vm);
        repaint();

    }
    /**
     * Same as the overload above, but also sets the adjacent values that end the whiskers.
     */
    public void setData(double gMin, double gMax, double min,
                        double p25, double p50, double p75,double max,
                        double mean, double sem, double sd,
                        double min2pl, double max2pl, double outside[],
            double farOut[]) {
        this.gMin = gMin;
        this.gMax = gMax;
		Desc.min=min;
        Desc.p25 = p25;
        Desc.p50 = p50;
        Desc.p75 = p75;
		Desc.max = max;
        Desc.mean = mean;
        Desc.sem = sem;
        Desc.sd = sd;
		Desc.adjacentLow=min2pl;
		Desc.adjacentHigh=max2pl;
        this.outside = outside;
        this.farOut = farOut;
        Ly = new LT(gMin, gMax, h-vm, vm);
        repaint();

    }
    /**
     * Builds a fresh Desc from raw data and classifies the outliers itself; the outer fences here,
     * p25 - 3·IQR and p75 + 3·IQR, equal paint's p25 - 2·step1pt5 and p75 + 2·step1pt5.
     */
    public void setData(double gMin, double gMax, double[] x) {
		Desc = new desc(x);
        this.gMin = gMin;
        this.gMax = gMax;
		/*
			Compute outliers and far outliers
		*/
		double step=Desc.p75-Desc.p25,
			lowAdjacent=Desc.adjacentLow,
			highAdjacent=Desc.adjacentHigh,
			lowOuterFence=Desc.p25-3*step,
			highOuterFence=Desc.p75+3*step;
		// A value below the lower adjacent value is far out if it is also below the outer fence,
		// and outside otherwise; the upper side mirrors this. With p25 = 10 and p75 = 12, the
		// outer fence is 4: 5 is outside, 3 is far out. Values equal to an adjacent value go into
		// neither list.
		Vector outV=new Vector(5),farOutV=new Vector(5);
		for(int i=0;i<Desc.n;i++){
			if(x[i]<lowAdjacent){
				if(x[i]<lowOuterFence){
					farOutV.addElement(new Double(x[i]));
					}else{
					outV.addElement(new Double(x[i]));
					}
			}      // next line applies if x[i]>=lowAdjacent
			else if(x[i]>highAdjacent){
					if(x[i]>highOuterFence){
						farOutV.addElement(new Double(x[i]));
						}else{
						outV.addElement(new Double(x[i]));
						}
			}
		}
		// Copies each Vector into an array in the order its values were found.
		int outN=outV.size();
		outside=new double[outN];
		for(int i=0;i<outN;i++){
			outside[i]=((Double)outV.elementAt(i)).doubleValue();
			}
		int farOutN=farOutV.size();
		farOut=new double[farOutN];
		for(int i=0;i<farOutN;i++){
			farOut[i]=((Double)farOutV.elementAt(i)).doubleValue();
			}
		/*
			End of outliers
		*/
        Ly = new LT(gMin, gMax, h-vm, vm);
        // Ly keeps the h it was built with; a later setBounds does not rebuild it, so it stays
        // stale until setData, setvm, setgMin or setgMax runs.
        repaint();

    }

    public void setDrawLabels(boolean b) {
        drawLabels = b;
        repaint();
    }

    /**
     * No repaint here, and the next setBounds overwrites this value.
     */
    public void sethorMarg(int i) {
        horMarg = i;
    }

    /**
     * These Desc setters neither repaint nor recompute the adjacent values or the outlier arrays.
     */
    public void setmin(double d) {
		Desc.min=d;
    }

    public void setmax(double d) {
		Desc.max=d;
    }

    public double getP25() {
        return Desc.p25;
    }

    public void setP25(double d) {
        Desc.p25=d;
    }

    public double getP50() {
        return Desc.p50;
    }

    public void setP50(double d) {
        Desc.p50=d;
    }

    public double getP75() {
        return Desc.p75;
    }

    public void setP75(double d) {
        Desc.p75=d;
    }

    public double getMean() {
        return Desc.mean;
    }

    public void setMean(double d) {
        Desc.mean=d;
    }

    public double getSem() {
        return Desc.sem;
    }

    public void setSem(double d) {
        Desc.sem=d;
    }

    public double getSd() {
        return Desc.sd;
    }

    public void setSd(double d) {
        Desc.sd=d;
    }

    public void setOutside(double x[]) {
        outside = x;
    }

    public void setFarOut(double x[]) {
        farOut = x;
    }
	public double[] getOutside(){
		return outside;
		}
	public double[] getFarOut(){
		return farOut;
		}
    /**
     * setvm, setgMin and setgMax each rebuild Ly with the current h before repainting.
     */
    public void setvm(int i) {
        vm = i;
        Ly = new LT(gMin, gMax, h-vm, vm);
        repaint();
    }

    public double getgMin() {
        return gMin;
    }

    public void setgMin(double d) {
        gMin = d;
        Ly = new LT(gMin, gMax, h-vm, vm);
        repaint();
    }

    public double getgMax() {
        return gMax;
    }

    public void setgMax(double d) {
        gMax = d;
        Ly = new LT(gMin, gMax, h-vm, vm);
        repaint();
    }

    public void setBounds(int left, int top, int width, int height) {
        w = width;
        h = height;
        // The box spans the middle 20% of the width. At width 100, horMarg is 40 and the box is 20
        // px wide.
        horMarg = (int) Math.rint(.4 * width);
        super.setBounds(left, top, width, height);
    }

	public desc getDesc(){
		return Desc;
		}
    public void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int fh = fm.getAscent(),
        	w2 = (int) Math.rint(.5 * w);

        // drawRect takes Lp75 as its top edge and Lp25 - Lp75 as its height, so it relies on
        // Itransform placing p75 above p25.
        int Lp75 = Ly.Itransform(Desc.p75);
        int Lp25 = Ly.Itransform(Desc.p25);
        int LsemPlus = Ly.Itransform(Desc.mean + Desc.sem);
        int LsemMin = Ly.Itransform(Desc.mean - Desc.sem);
        int LsdPlus = Ly.Itransform(Desc.mean + Desc.sd);
        int LsdMin = Ly.Itransform(Desc.mean - Desc.sd);

        // Draw box
        if (drawBox) {
            g.setColor(boxColor);
            g.drawRect(horMarg, Lp75, w - 2*horMarg, Lp25 - Lp75);
        }
        // Draw median
        int Lp50 = Ly.Itransform(Desc.p50);
        if (drawMedian) g.drawLine(horMarg, Lp50, w-horMarg,Lp50);      // Lp50 is pixel location of median

        // Draw whiskers
        double step1pt5 = 1.5 * (Desc.p75 - Desc.p25);
        // Whiskers end at Desc's adjacent values, not at the fences. The inner fences are 1.5·IQR
        // beyond the hinges and the outer fences 3·IQR beyond them.
        double max2 = Desc.adjacentHigh;
        double min2 = Desc.adjacentLow;
        int max2p = Ly.Itransform(max2);
        int min2p = Ly.Itransform(min2);

        int innerfenceL = Ly.Itransform(Desc.p25 - step1pt5);
        int innerfenceH = Ly.Itransform(Desc.p75 + step1pt5);
        int outerfenceL =Ly.Itransform(Desc.p25 - 2*step1pt5);
        int outerfenceH =Ly.Itransform(Desc.p75 + 2*step1pt5);

        int xMiddle = w2;
        // Whisker caps span half the box width. Width 100 with horMarg 40 gives capHalfWidth 5 and a
        // 10-px cap.
        int capHalfWidth = (int) Math.rint(.25 * (w-2*horMarg));
        g.setColor(Color.black);
        if (drawWhisker) {
            // A whisker is drawn only when its adjacent value lies beyond its hinge. If the
            // adjacent value equals the hinge, there is no line and no cap.
            if (max2 > Desc.p75) {
                g.drawLine(xMiddle, Lp75, xMiddle, max2p);
                g.drawLine(xMiddle-capHalfWidth, max2p, xMiddle+capHalfWidth, max2p);
                if (drawLabels) {
                    g.setColor(labelColor);
                    String text = "Upper adjacent "+Utility.format(Desc.adjacentHigh,1);
                    // The leader starts 4 px right of the cap and stops 2 px short of the
                    // right-aligned label, whose baseline is lowered by half the font ascent to
                    // centre it on the cap.
                    g.drawLine(xMiddle+capHalfWidth+4, max2p, w-fm.stringWidth(text)-2, max2p);
                    g.drawString(text, w-fm.stringWidth(text), max2p+fh/2);
                    g.setColor(Color.black);
                }
            }
            if (min2 < Desc.p25) {
                g.drawLine(xMiddle, Lp25, xMiddle, min2p);
                g.drawLine(xMiddle-capHalfWidth, min2p, xMiddle+capHalfWidth, min2p);
                if (drawLabels) {
                    String text = "Lower adjacent "+Utility.format(Desc.adjacentLow,1);
                    g.setColor(labelColor);
                    g.drawLine(xMiddle+capHalfWidth+4, min2p, w-fm.stringWidth(text)-2, min2p);
                    g.drawString(text, w-fm.stringWidth(text), min2p+fh/2);
                    g.setColor(Color.black);
                }
            }
        }
        // Draws outside points
        if (drawOut) {
            // Each outside value is a 4-px circle centred on the middle column.
            for (int i = 0; i < outside.length; i++) {
                int ypix = Ly.Itransform(outside[i]);
                g.setColor(outsColor);
                g.drawOval(xMiddle - 2, ypix - 2, 4, 4);
            }
        }

        // Draws far Out points
        if (drawFarOut) {
            // Each far-out value is a red six-pointed star of three crossing strokes, so it stands
            // apart from the outside circles.
            for (int i = 0; i < farOut.length; i++) {
                int ypix = Ly.Itransform(farOut[i]);
                g.setColor(faroColor);
                g.drawLine(xMiddle - 3, ypix, xMiddle + 3, ypix);
                g.drawLine(xMiddle - 2, ypix + 2, xMiddle + 2, ypix - 2);
                g.drawLine(xMiddle + 2, ypix + 2, xMiddle - 2, ypix - 2);
            }
        }

        // Draw mean plus
        int Lmean = Ly.Itransform(Desc.mean);
        if (meanPlus) {
            g.setColor(plusColor);
            // A 5-px plus centred at the mean.
            g.drawLine(w2, Lmean- 2, w2, Lmean+2);
            g.drawLine(w2 -2, Lmean, w2+2, Lmean);
        }

        // Draw sem
        if (dspSem) {
            g.setColor(meanSemColor);
            // A 5-px filled dot at the mean, with vertical bars out to mean ± sem. Each bar starts
            // at the dot's edge and ends in an 8-px crossbar.
            g.fillOval(w2-2, Lmean-2, 5, 5);
            g.drawLine(w2, LsemPlus, w2, Lmean -2);
            g.drawLine(w2, LsemMin, w2, Lmean +2);
            g.drawLine(w2-4, LsemPlus, w2+4, LsemPlus);
            g.drawLine(w2-4, LsemMin, w2+4, LsemMin);
        }

        // Draw sd
        if (dspSd) {
            g.setColor(sdColor);
            // Four lines form a diamond: its side corners sit just inside the box edges at the
            // mean's height, and its top and bottom corners sit on the centre line at mean + sd
            // and mean - sd.
            g.drawLine(horMarg+1, Lmean, w2, LsdPlus);
            g.drawLine(w-horMarg-1, Lmean, w2, LsdPlus);
            g.drawLine(horMarg+1, Lmean, w2, LsdMin);
            g.drawLine(w-horMarg-1, Lmean, w2, LsdMin);
        }

        // Draw labels for median, hinges, mean and fences
        if (drawLabels) {
            String text="";
            // start is the gap between a leader line and its text. Inner fence dashes are 4 px
            // long every space·4 = 8 px, and outer fence dots are 2 px long every space·3 = 6 px.
            final int start=2, space=2;	// Label gap and dash spacing

            g.setColor(labelColor);

            // p50
            text = "Median "+Utility.format(Desc.p50,1);
            // Median and hinge labels are right-aligned at w, with leaders running from 4 px
            // outside the box edge. The mean label further down is left-aligned at x = 0, and its
            // leader stops 5 px left of the centre.
            g.drawLine(w-horMarg+4, Lp50, w-fm.stringWidth(text)- start, Lp50);
            g.drawString(text, w-fm.stringWidth(text), Lp50+fh/2);

            //p25
            text = "Lower hinge "+Utility.format(Desc.p25,1);
            g.drawLine(w-horMarg+4, Lp25, w-fm.stringWidth(text)-start, Lp25);
            g.drawString(text, w-fm.stringWidth(text), Lp25+fh/2);

            // p75
            text = "Upper hinge "+Utility.format(Desc.p75,1);
            g.drawLine(w-horMarg+4, Lp75, w-fm.stringWidth(text)-start, Lp75);
            g.drawString(text, w-fm.stringWidth(text), Lp75+fh/2);

            // Mean
            text = "Mean "+Utility.format(Desc.mean,1);
            g.drawLine(fm.stringWidth(text)+start, Lmean, w2-5, Lmean);
            g.drawString(text, 0, Lmean+fh/2);

            // Inner fence
            if (innerfenceL +fh/2 -1 < h) {	// if label space for bottom inner fence
                int startPoint = 0, right = 0;
                text = "Inner fence "+Utility.format(Desc.p25 - step1pt5,1);
                startPoint = fm.stringWidth(text)+start;
                // When the lower adjacent value is within .005 of the inner fence, the whisker cap
                // sits on the fence, so the dashes stop 4 px before the cap instead of running to
                // w - 5.
                if (Math.abs(Desc.adjacentLow - (Desc.p25-step1pt5)) < .005) {
                    right = xMiddle-capHalfWidth-4;	// stop short of the whisker
                } else {
                    right = w - 5;
                }
                // If the label text is 60 px wide, dashes start at 62 and cover 62–66, 70–74 and
                // so on while the start is at most right.
                while (startPoint <= right)  {	// draw inner fence dashed line
                    g.drawLine(startPoint, innerfenceL, startPoint + 4, innerfenceL);
                    startPoint += space*4;
                }
                g.drawString(text, 0, innerfenceL+fh/2 -1);
            }

            // Mirrors the lower inner fence, using the upper adjacent value and p75 + 1.5·IQR.
            if (innerfenceH+fh/2 -1 > 10) {
                int startPoint = 0, right = 0;
                text = "Inner fence "+Utility.format(Desc.p75 + step1pt5,1);
                startPoint = fm.stringWidth(text)+start;
                if (Math.abs(Desc.adjacentHigh - (Desc.p75+step1pt5)) < .005) {
                    right = xMiddle-capHalfWidth-4;	// stop short of the whisker
                } else {
                    right = w - 5;
                }
                while (startPoint <= right)  {	// draw inner fence dashed line
                    g.drawLine(startPoint, innerfenceH, startPoint + 4, innerfenceH);
                    startPoint += space*4;
                }
                g.drawString(text, 0, innerfenceH+fh/2 -1);
            }

            // The outer fences get dotted lines across the full width up to w - 2, with no whisker
            // check, since an adjacent value cannot lie on them.
            if (outerfenceL +fh/2 -1 < h) {	// if label space for bottom outer fence
                text = "Outer fence "+Utility.format(Desc.p25 - 2*step1pt5,1);
                int startPoint = fm.stringWidth(text)+start;
                while (startPoint <= w-2)  {	// draw outer fence dotted line
                    g.drawLine(startPoint, outerfenceL, startPoint + 2, outerfenceL);
                    startPoint += space*3;
                }
                g.drawString(text, 0, outerfenceL+fh/2 -1);
            }

            if (outerfenceH+fh/2 -1 > 10) {
                text = "Outer fence "+Utility.format(Desc.p75 + 2*step1pt5,1);
                int startPoint = fm.stringWidth(text)+start;
                while (startPoint <= w-2)  {	// draw outer fence dotted line
                    g.drawLine(startPoint, outerfenceH, startPoint + 2, outerfenceH);
                    startPoint += space*3;
                }
                g.drawString(text, 0, outerfenceH+fh/2 -1);
            }
        }
    }
}
