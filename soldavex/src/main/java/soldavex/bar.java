/*
 * Draws one stacked bar, with the explained amount in blue at the bottom and the unexplained
 * amount in red above it, against a 0 to 1000 scale ticked every 50. setBar turns both values into
 * pixel heights through ly and asks for a repaint, and update routes painting through an
 * off-screen image.
 */
package soldavex;

import RVLS.LT;
import RVLS.graphUtilities;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class bar extends Canvas{

  double exp,unexp;
  LT ly;
  int h=315,expHeight=0,unexpHeight=0,X=43,W=30,maxY=1050,adj=5;
  Font font;
  FontMetrics met;
  
  public bar(){
    // ly maps 0..maxY onto 0..h pixels, giving slope 315/1050 = 0.3 and intercept 0, so a value of
    // 500 becomes 150 pixels.
    ly = new LT(0,maxY,0,h);  
    font = new Font("TimesRoman",Font.PLAIN,12);
  }

  public void paint(Graphics g){
    // The bar is drawn only when both heights together fit within h; otherwise the bar area is
    // blanked and a message is shown.
    if(expHeight+unexpHeight<=h){
      g.setFont(font);
      g.setColor(Color.blue);
      g.fillRect(X,h-expHeight,W,expHeight);
      g.drawString("Explained",X+W+5,h-expHeight/2);
      g.setColor(Color.red);
      g.fillRect(X,h-expHeight-unexpHeight,W,unexpHeight);
      g.drawString("Unexplained",X+W+5,h-expHeight-unexpHeight/2);
      g.setColor(Color.black);
      met = g.getFontMetrics(font);
      adj = met.getAscent()/2;
      for(int i=0; i<maxY; i+=50){
        double y = i;
        // Pixel rows grow downward, so the scaled height is subtracted from the baseline h: 500
        // lands at row 315 - 150 = 165.
        int yp = h - (int) ly.transform(y);
        g.drawLine(30,yp,33,yp);
        g.drawLine(33,10,33,h);
        String s = graphUtilities.format(y,0);
        int sw = met.stringWidth(s);
        g.drawString(s,28-sw,yp+adj);
     }
   }else{
     g.setColor(Color.white);
     g.fillRect(X,0,W,h);
     g.setColor(Color.black);
     g.drawString("Variance is too large to plot!",2,20);
   }
   g.drawLine(34,h,80,h);
  }

  public void setBar(double _exp, double _unexp){
    exp=_exp;
    unexp = _unexp;
    // The casts truncate, so 1.9 pixels becomes 1.
    expHeight = (int)ly.transform(exp);
    unexpHeight = (int)ly.transform(unexp);
    repaint();
  }

    public void update(Graphics g){
        // Overload resolution picks the static two-argument method, not this one, so there is no
        // recursion.
        update(this, g);
    }

    /**
     * The same off-screen update for any canvas of this frame (the bars and the scatter plot).
     */
    static void update(Canvas c, Graphics g){
        Dimension dim = c.getSize();
        // createImage returns null while the canvas is not displayable; in that case nothing is
        // painted this time.
        Image osi = c.createImage(dim.width,dim.height);
        if(osi != null){
        	Graphics osg = osi.getGraphics();
        	osg.setColor(c.getBackground());
        	osg.fillRect(0,0,dim.width,dim.height);
        	osg.setColor(g.getColor());
        	c.paint(osg);
        	osg.dispose();
        g.drawImage(osi,0,0,c);
      }
    }
}
