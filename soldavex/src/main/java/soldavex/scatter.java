package soldavex;

import RVLS.graphUtilities;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The plot of the components of r: a Canvas that draws its points and regression line through a
 * drawScatter, and repaints after every change handed on to it.
 */
public class scatter extends Canvas{

  drawScatter ds;

  public void setData(double[] X, double[] Y, double xL, double xH, double yL, double yH){
    Dimension dm = getSize();
    int[] box = {50, dm.width-20, 10, dm.height-25};
    double[] xl = graphUtilities.intlabels(xL,xH,10);
    double[] yl = graphUtilities.intlabels(yL,yH,10);
    ds = new drawScatter(X, Y, xl[1], xl[2], yl[1], yl[2], (int)Math.rint((xl[2]-xl[1])/xl[0]),
                         (int)Math.rint((yl[2]-yl[1])/yl[0]), box, true, drawScatter.CIRCLE, Color.blue, 0, 0);
    repaint();
  }

  public void setRegLine(boolean doreg){
    ds.setRegLine(doreg);
    repaint();
  }

  public void setX(double[] X){
    ds.setX(X);
    repaint();
  }

  public void setY(double[] Y){
    ds.setY(Y);
    repaint();
  }

  public void setSlope(double b){
    ds.setSlope(b);
    repaint();
  }

  public void upDateStats(){
    ds.upDateStats();
    repaint();
  }

  public double getSSE(){
    return ds.getSSE();
  }

  public double getSlope(){
    return ds.getSlope();
  }

  public double getr(){
    return ds.getr();
  }

  public void paint(Graphics g){
    if(ds != null) ds.draw(g);
  }

  public void update(Graphics g){
    bar.update(this, g);
  }
}
