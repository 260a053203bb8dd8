/*
 * Draws a bordered list of MSE values, one row per accepted line in that line's color, plus a
 * black row for the regression line when it is switched on. The frame appends rows through
 * lineAdded, resets them through setCurrLine, and toggles the last row through the two setRegLine
 * methods.
 */
package alleno;

import RVLS.graphUtilities;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class xCanvas extends Canvas {
    int numLines=0;
    Font font;
    FontMetrics met;
    /**
     * Row spacing is the font height plus 3 pixels.
     */
    int yinc;
    final int x1End=100,x2End=200;
    boolean regLine=false;
    double mse=0.0;
    /**
     * Holds 11 values. alleNo keeps at most 10 lines, so lineAdded never gets past this.
     */
    double[] sse = new double[11];

    /**
     * The eleventh color, black, is kept for the regression row.
     */
    Color [] lineColor = {Color.red, Color.green, Color.orange, 
                              Color.pink,Color.magenta,
                              new Color(0x9fff05),
                              new Color(0xff4e07),
                              Color.cyan,new Color(0xcaccff), 
                              Color.gray, Color.black};

    public xCanvas(){
         super();
         font = new Font("Helvetica",Font.BOLD,12);
         setFont(font);
         met = getFontMetrics(font);
         yinc = met.getHeight()+3;
    }

    public void paint(Graphics g){
        g.drawRect(1,1,getSize().width-2,getSize().height-2);
        int y=yinc+1;
        int x=getSize().width-4;
        for (int i=0;i<numLines;i++)  {
            g.setColor(lineColor[i]);
            // Values are right-aligned 4 pixels from the edge, with two spaces' width as a margin;
            // the frame passes MSE values here, not SSE.
            String s = graphUtilities.format(sse[i],0);
            int w = met.stringWidth(s+"  ");
	    g.drawString(s,x-w,y);
	    y+=yinc;
        }
        if (regLine) {
            g.setColor(lineColor[10]);
            String s = graphUtilities.format(mse,0);
            int w = met.stringWidth(s+"  ");
	    g.drawString(s,x-w,y);
	}
    }

    public void lineAdded(double sse){
        this.sse[numLines]=sse;
	numLines++;
	repaint();
    }

    public void setCurrLine(int currline) {
        numLines=currline;
        // Clearing to zero also hides the regression row.
        if (numLines==0) regLine=false;
        repaint();
    }

    public void setRegLine(double mse) {
        this.mse=mse;
        regLine=true;
        repaint();
    }
    public void setRegLine(boolean regLine) {
        this.regLine=regLine;
        repaint();
    }
}
