/*
 * Extends the RVLS scatter plot so that each point carries its own colour and a reference line is
 * drawn, and on each setData call it computes the mean of each colour group and writes the results
 * into the results panel. setFrame must be called first to supply the rangeFrame whose result1
 * panel receives the text. setData then stores the colour array, runs calcStats over the raw
 * doubles and only afterwards passes the data to the superclass. drawPoints and calcStats read
 * colours by point index, so yStats must hold at least N entries.
 */
package melmerio;

import RVLS.graphUtilities;
import RVLS.scatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class scatterRm extends scatter {
    /**
     * One colour per point, indexed like the data. The colour decides both how the point is drawn
     * and which group calcStats adds it to.
     */
    Color yStats[];
    /**
     * m and b hold the pixel-from-value line fitted in the last paint; vy1 and vy2 are the y
     * pixels of the reference line at the plot's left and right edges.
     */
    double m, b;
    int vy1, vy2;

    /**
     * Null until setFrame is called.
     */
    rangeFrame range = null;

    /**
     * yStats must be stored first, because calcStats reads it, and it must hold at least N
     * colours. setFrame must have been called before this, since calcStats writes through range.
     */
    public void setData(double[] X, double[] Y, double minX, double maxX, double minY, double maxY, int N, Color[] yStats) {
        this.yStats = yStats;
        calcStats(X, Y, N);
        super.setData(X, Y, minX, maxX, minY, maxY, N);
    }

    public void setFrame(rangeFrame range) {
        this.range = range;
    }

    public void drawPoints(Graphics g) { // draw the data points
        for (int i = 0; i < N; i++) {
            // Points are drawn in their own colour. shape and filled come from the superclass:
            // shape 0 gives a square and shape 1 a circle, each a 4 px box centred on the point's
            // pixel, and any other shape value draws nothing.
            g.setColor(yStats[i]);
            switch (shape) {
                case 0:
                    if (filled)
                        g.fillRect(X[i] - 2, Y[i] - 2, 4, 4);
                    else
                        g.drawRect(X[i] - 2, Y[i] - 2, 4, 4);
                    break;
                case 1:
                    if (filled)
                        g.fillOval(X[i] - 2, Y[i] - 2, 4, 4);
                    else
                        g.drawOval(X[i] - 2, Y[i] - 2, 4, 4);
                    break;
            }
        }
    }

  // draw the line on which the x value equals the y value
    public void paint(Graphics g) {
        super.paint(g);
        Point p1 = getUpperLeft();
        Point p2 = getLowerRight();

        // Fits pixel = m * value + b from Ly at pixels 0 and 100, inverting the y axis mapping.
        // For example, if pixel 100 maps to value 0 and pixel 0 to value 10, then m = 100 / (0 -
        // 10) = -10 and b = 100; value 5 then maps to pixel 50. The fit is exact only if Ly maps
        // linearly.
        m = 100/(Ly.transformToValue(100)-Ly.transformToValue(0));
        b = 100-m*Ly.transformToValue(100);

        // For the left and right x pixels, the x value is taken and the y pixel where the y value
        // equals it is found. Joining the two points gives the y = x line.
        vy1 = (int)(m * Lx.transformToValue(p1.x) + b);
        vy2 = (int)(m * Lx.transformToValue(p2.x) + b);

        // Drawing is clipped to the plot area so that the line ends at the axes. Because
        // super.paint has already run, only this line is affected.
        g.clipRect(p1.x, p1.y, p2.x-p1.x, p2.y-p1.y);
        g.drawLine(p1.x, vy1, p2.x, vy2);

    }

    /**
     * Averages X (T) and Y (A) over all points and over each colour group in one pass. It then
     * writes only the Y means to the x = 200 Test 2 cells of range.result1.
     */
    public void calcStats(double []XX,double []YY,int N) {

        double meanT=0.0,meanA=0.0,
        magentaT=0.0,magentaA=0.0, magenta2T=0.0,magenta2A=0.0,dkblueT=0.0,dkblueA=0.0,
        ltblueT=0.0,ltblueA=0.0,greenT=0.0,greenA=0.0,redT=0.0,
        redA=0.0,orangeT=0.0,orangeA=0.0,selectedT=0.0,selectedA=0.0,
        cyanT=0.0,cyanA=0.0,unselectA=0.0,unselectT=0.0;
        int meanCount=0,magentaCount=0,magenta2Count=0,dkblueCount=0,ltblueCount=0,
        greenCount=0,redCount=0,orangeCount=0,cyanCount=0,selectedCount=0,unselectCount=0;
        Color ltBlue=new Color(0x3895ff), cyan=new Color(0x6a00ff), magenta2=new Color(0xca0aff), orange=new Color(0xff8d02);


        for (int i = 0; i < N; i++) {
                meanT += XX[i];
                meanA += YY[i];
                meanCount++;

            // Selected colours are ltBlue, blue, green and magenta. ltBlue is matched with equals,
            // but the other three are matched with == and so match only the Color constants
            // themselves. A null entry throws NullPointerException at the first equals call.
            if (yStats[i].equals(ltBlue)|yStats[i]==Color.blue|yStats[i]==Color.green|yStats[i]==Color.magenta) {
                selectedT += XX[i];
                selectedA += YY[i];
                selectedCount++;
                if (yStats[i].equals(ltBlue)){
                    ltblueT += XX[i];
                    ltblueA += YY[i];
                    ltblueCount++;
                }
                else if (yStats[i]==Color.magenta){
                    magentaT += XX[i];
                    magentaA += YY[i];
                    magentaCount++;
                }
                else if (yStats[i]==Color.green){
                    greenT += XX[i];
                    greenA += YY[i];
                    greenCount++;
                }
                else{
                    dkblueT += XX[i];
                    dkblueA += YY[i];
                    dkblueCount++;
                }
            }
            else{
                // Every non-selected point counts here, even if its colour matches none of the
                // four sub-groups below.
                unselectT += XX[i];
                unselectA += YY[i];
                unselectCount++;
                if(yStats[i].equals(magenta2)){
                    magenta2T += XX[i];
                    magenta2A += YY[i];
                    magenta2Count++;
                }
                else if(yStats[i].equals(cyan)){
                    cyanT += XX[i];
                    cyanA += YY[i];
                    cyanCount++;
                }
                else if(yStats[i].equals(orange)){
                    orangeT += XX[i];
                    orangeA += YY[i];
                    orangeCount++;
                }
                else if(yStats[i]==Color.red){
                    redT += XX[i];
                    redA += YY[i];
                    redCount++;
                }
            }

        }


        // An empty group shows "0" instead of dividing by zero, which would give NaN. For example,
        // three magenta points with Y values 2, 4 and 9 give 15 / 3 = 5.0, which is passed to
        // graphUtilities.format with argument 1.
        if (selectedCount==0){
            range.result1.label23.setText("0");
        }


        else {
            selectedT /= selectedCount;
            selectedA /= selectedCount;
            range.result1.label23.setText(graphUtilities.format(selectedA, 1));
        }




        if (magentaCount==0){
            range.result1.label12.setText("0");
        }
        else
        {
            magentaT /= magentaCount;
            magentaA /= magentaCount;
            range.result1.label12.setText(graphUtilities.format(magentaA, 1));
        }
        if (dkblueCount==0){
            range.result1.label7.setText("0");
        }
        else
        {
            dkblueT /= dkblueCount;
            dkblueA /= dkblueCount;
            range.result1.label7.setText(graphUtilities.format(dkblueA, 1));
        }
        if (ltblueCount==0){
            range.result1.label22.setText("0");
        }
        else
        {
            ltblueT /= ltblueCount;
            ltblueA /= ltblueCount;
            range.result1.label22.setText(graphUtilities.format(ltblueA, 1));
        }
        if (greenCount==0){
            range.result1.label17.setText("0");
        }
        else
        {
            greenT /= greenCount;
            greenA /= greenCount;
            range.result1.label17.setText(graphUtilities.format(greenA, 1));
        }
        if (redCount==0){
            range.result1.label28.setText("0");
        }
        else
        {
            redT /= redCount;
            redA /= redCount;
            range.result1.label28.setText(graphUtilities.format(redA, 1));
        }
        if (cyanCount==0){
            range.result1.label33.setText("0");
        }
        else
        {
            cyanT /= cyanCount;
            cyanA /= cyanCount;
            range.result1.label33.setText(graphUtilities.format(cyanA, 1));
        }
        // meanCount always equals N, so the All row shows "0" only when N is 0.
        if (meanCount==0){
            range.result1.label37.setText("0");
        }
        else {
            meanT /= meanCount;
            meanA /= meanCount;
            range.result1.label37.setText(graphUtilities.format(meanA, 1));
        }


        if (unselectCount==0){
            range.result1.label2.setText("0");
        }
        else {
            unselectT /= unselectCount;
            unselectA /= unselectCount;
            range.result1.label2.setText(graphUtilities.format(unselectA, 1));
        }
        if (magenta2Count==0){
            range.result1.label51.setText("0");
        }
        else {
            magenta2T /= magenta2Count;
            magenta2A /= magenta2Count;
            range.result1.label51.setText(graphUtilities.format(magenta2A, 1));
        }
        if (orangeCount==0){
            range.result1.label47.setText("0");
        }
        else {
            orangeT /= orangeCount;
            orangeA /= orangeCount;
            range.result1.label47.setText(graphUtilities.format(orangeA, 1));
        }


    }


}
