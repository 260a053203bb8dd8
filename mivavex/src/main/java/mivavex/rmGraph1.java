/*
 * Plots one column of values, such as A-B differences, as dots centred between the axis at x = 30
 * and the right edge. One setData overload derives the axis range from the data. The other takes
 * caller bounds. setZero empties the plot and restores the default ticks.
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

public class rmGraph1 extends Canvas {
  double[] ya;
  double ymin, ymax;
  double[] t = {-20,-15,-10,-5,0,5,10,15,20,25,30};

  /**
   * Holds the initial tick array; t is later reassigned to new arrays, so t0 keeps the defaults
   * for setZero.
   */
  double [] t0 = t;

  int[] Iya;

  int N = 0;
  LT LT1;

  int XA = 65,
      YMAXPIX = 220,
      YMINPIX = 10;
  Dimension d;
  reg reg1;
  Font f = new Font("TimesRoman",Font.BOLD,16);

  void setZero() {
    N = 0;
    t = t0;
    repaint();
  }

  void setData(double[] ya, int _N){
    // Centres the column between the axis and the right edge; a width of 100 gives 30 + 35 = 65.
    XA = 30 + (getSize().width-30)/2;
    YMAXPIX = getSize().height - 20;

    N = _N;
    // With no values, the previous ticks are kept and only the mapping is rebuilt.
    if (N > 0) {
      ymin = ya[0];
      ymax = ya[0];
      for (int i = 0; i < N; i++) {
        ymin = Math.min(ymin, ya[i]);
        ymax = Math.max(ymax, ya[i]);
      }
      ymin -= 1;
      ymax += 1;
      Graphics g = getGraphics();
      t = Yaxis.ticks(ymin, ymax, YMAXPIX, YMINPIX,g);
      g.dispose();
    }
    LT1 = new LT(t[0],t[t.length-1], YMAXPIX, YMINPIX);
    Iya = new int[N];
    Iya = LT1.ItransformArray(ya);

    repaint();
  }

  /**
   * Uses the caller's max and min as given, with no one-unit margin. When N is 0, the mapping and
   * pixel rows are left unchanged, but nothing is drawn.
   */
  void setData(double[] ya, int _N, double max, double min) {
    XA = 30 + (getSize().width-30)/2;
    YMAXPIX = getSize().height - 20;
    N = _N;

    ymin = min;
    ymax = max;
    if (N > 0) {
      Graphics g = getGraphics();
      t = Yaxis.ticks(ymin, ymax, YMAXPIX, YMINPIX,g);
      g.dispose();
      LT1 = new LT(t[0],t[t.length-1], YMAXPIX, YMINPIX);
      Iya = new int[N];
      Iya = LT1.ItransformArray(ya);
    }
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


    g.setColor(Color.blue);
    for (int i=0; i < N;i++) {
      g.fillOval(XA-1, Iya[i]-1, 3, 3);
    }
    g.setColor(Color.black);
    Yaxis.drawYaxis(YMAXPIX,YMINPIX,30,t,0,g);
    g.drawLine( 30, YMAXPIX, 325, YMAXPIX);
    FontMetrics fm = g.getFontMetrics();
    // Subtracts half the text width so the label centres under the column.
    g.drawString("A-B",XA - fm.stringWidth("A-B")/2, YMAXPIX+16);

  }
}
