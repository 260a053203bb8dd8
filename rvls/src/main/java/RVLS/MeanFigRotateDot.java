/*
 * Plots six cell means with factor A on the x axis, using two ticks for A1 and A2. For each of
 * three B levels, a line joins its A1 mean y[j] to its A2 mean y[3+j], and dots are sized by cell
 * count. Drawing goes to an off-screen image that is copied to the screen in one step.
 */
package RVLS;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The figure of means with factor A on the x axis: one line per B level from A1 to A2.
 */
public class MeanFigRotateDot extends MeanFigDot
{

public void drawXaxis()
{
    // With xmin 40 and xmax 240, the two ticks land at x 90 and 190.
    x0 = (int)Math.round((xmax-xmin)/4.0+xmin);
    offscreenG.drawLine(x0,ymax-3,x0,ymax);
    offscreenG.drawString(A+"1",x0-fm.stringWidth(A+"1")/2,ymax+ymin);
    x1 = (int)Math.round((xmax-xmin)*3/4.0+xmin);
    offscreenG.drawLine(x1,ymax-3,x1,ymax);
    offscreenG.drawString(A+"2",x1-fm.stringWidth(A+"2")/2,ymax+ymin);
}

public void paint( Graphics g )
{
	if(!drawFig)
	{
		super.paint(g);
		return;
	}
	offscreenImg=createImage(this.getSize().width,this.getSize().height);
	offscreenG=offscreenImg.getGraphics();
	fm=offscreenG.getFontMetrics();
	drawAxis();
	for(int j = 0;j < 3;j++)
	{
		offscreenG.setColor(fade ? Color.lightGray : Color.black);
		offscreenG.drawLine(x0,y[j],x1,y[3+j]);
		offscreenG.drawString(B+(j+1),x1+11-fm.stringWidth(B+(j+1))/2,y[3+j]+5);
		offscreenG.setColor(fade ? new Color(255,128,128) : colorA1);
		drawDot(offscreenG, x0, y[j], dotSize(j));
		offscreenG.setColor(fade ? new Color(128,128,255) : colorA2);
		drawDot(offscreenG, x1, y[3+j], dotSize(3+j));
	}
	g.drawImage(offscreenImg,0,0,this);
	offscreenG.dispose();
}
}
