/*
 * Plots paired values as two columns of dots, A at XA and B at XB, with a line joining each pair
 * over one shared y axis. setData takes the range of both arrays plus a margin and asks Yaxis for
 * ticks. It maps the values to pixel rows through LT, then repaints. update paints into an
 * off-screen image.
 */
package mivavex;

import RVLS.LT;
import RVLS.Yaxis;
import RVLS.reg;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class rmGraph extends Canvas {
  double[] ya;
  double[] yb;
  double ymin, ymax;
  double[] t = {0,5,10,15,20};

  int[] Iya,Iyb;

  int N = 0;
  LT LT1;
  boolean drawLines = true;

  int XA = 65,
      XB = 165,
      YMAXPIX = 220,
      YMINPIX = 10;
  Dimension d;
  reg reg1;
  Font f = new Font("TimesRoman",Font.BOLD,16);

  void setZero() {
    N = 0;
    repaint();
  }

  void setData(double[] ya, double[] yb, int _N, boolean _draw) {
    XA = 65;
    // Column positions and the bottom row follow the current canvas size, leaving 20 pixels below
    // for the A and B labels.
    XB = getSize().width - 35;
    YMAXPIX = getSize().height - 20;

    N = _N;
    drawLines = _draw;
    // Seeds the range from ya[0], so at least one value is required.
    ymin = ya[0];
    ymax = ya[0];
    for (int i = 0; i < N; i++) {
      ymin = Math.min(ymin, ya[i]);
      ymin = Math.min(ymin, yb[i]);
      ymax = Math.max(ymax, ya[i]);
      ymax = Math.max(ymax, yb[i]);
    }
    // A one-unit margin keeps the extreme points off the ends of the axis.
    ymin -= 1;
    ymax += 1;

    Graphics g = getGraphics();
    t = Yaxis.ticks(ymin, ymax, YMAXPIX, YMINPIX,g);
    g.dispose();
    // The pixel mapping spans the first to last tick rather than the raw data range, so dots line
    // up with the drawn axis.
    LT1 = new LT(t[0],t[t.length-1], YMAXPIX, YMINPIX);

    Iya = new int[N];
    Iyb = new int[N];
    Iya = LT1.ItransformArray(ya);
    Iyb = LT1.ItransformArray(yb);
    repaint();

  }

  public void update(Graphics g){
    // This code should be in the update method to avoid flicker
    // Declare the image dimension
    Dimension dim = getSize();
    // Create an off screen image
    Image osi = createImage(dim.width,dim.height);
    Graphics osg=osi.getGraphics();
    osg.setColor(getBackground());
    osg.fillRect(0,0,dim.width,dim.height);
    osg.setColor(g.getColor());
    paint(osg);
    osg.dispose();
    g.drawImage(osi,0,0,this);
  }

  public void paint(Graphics g){

    // Lines are drawn first so the blue dots paint over their ends.
    if (drawLines) {
      for (int i = 0; i < N; i++) {
        g.drawLine(XA, Iya[i], XB, Iyb[i]);
      }
    }
    g.setColor(Color.blue);
    for (int i = 0; i < N; i++) {
      g.fillOval(XA - 1, Iya[i] - 1, 3, 3);
      g.fillOval(XB - 1, Iyb[i] - 1, 3, 3);
    }
    g.setColor(Color.black);
    Yaxis.drawYaxis(YMAXPIX,YMINPIX,30,t,0,g);
    // Axis sits at x = 30; the baseline runs to a fixed x of 325 whatever the width.
    g.drawLine( 30, YMAXPIX, 325, YMAXPIX);
    FontMetrics fm = g.getFontMetrics();
    g.drawString("A",XA - fm.stringWidth("A"), YMAXPIX+16);
    g.drawString("B",XB - fm.stringWidth("B"), YMAXPIX+16);

  }
}
