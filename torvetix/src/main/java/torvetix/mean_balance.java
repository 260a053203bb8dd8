package torvetix;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

/**  This applet illustrates the concept of the mean as balance point of 
     the histogram.  The curve in the histogram under consideration 
     is the triangular distribution -- it has approximately the shape 
     of a symmetric mound.  Clicking on the histogram sets a mark at the
     mean in the histogram and also draws a triangle to indicate the
     analogy with a balance point in a physical object.
  */
public class mean_balance extends Applet {

    class balanceHist extends histStat {
            /* In this applet, the statistics for the histStat
         object are drawn by drawing a triangle that indicates 
         the analogy of the mean as a balance point.
        */
    public void plotStats(Graphics g) {
        double firstValue = 0;
        float xstep = 1;
        float pixstep = (width + gap)/xstep;
        int Y = rHeight + 13 + 3;
        // With firstValue 0 and xstep 1, the frequencies set in init give a mean of 5, so xmn =
        // xoffset + round(5.5 * (width + gap)), with the half step added before scaling.
        int xmn = xoffset + (int)Math.round((getMean()-firstValue+xstep/2.0)*pixstep);
        // Triangle with its apex at the mean, below the histogram.
        g.drawLine(xmn-25,Y+25,xmn,Y);
        g.drawLine(xmn,Y,xmn+25,Y+25);
        g.drawLine(xmn-25,Y+25,xmn+25,Y+25);
        super.plotStats(g);
        g.setColor(Color.darkGray);
    }
 }

    public void init() {
        // A null layout keeps the bounds set below; a layout manager would override them.
        setLayout(null);
        setSize(500, 250);
        setBackground(Color.white);
        balanceHist bh = new balanceHist();
        add(bh);
        bh.setBounds(10,10,480,230);
        bh.setClickable(true);
        // Frequencies are symmetric about midpoint 5, so the mean and the triangle's apex fall at
        // 5.
        int[] f={0,1,2,4,6,8,6,4,2,1,0};
        float[] mp={0F,1F,2F,3F,4F,5F,6F,7F,8F,9F,10F};
        bh.setFreqAndMidPoints(f,mp);
        boolean[] stats = {true,true,true,false,true,false,false,false,false};
        bh.setAllStats(stats);
        bh.setColor(Color.blue);
        bh.setFrame(false);
    } // end method init()

} // end class mean_balance
