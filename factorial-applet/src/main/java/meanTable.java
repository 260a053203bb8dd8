import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * Panel listing the unweighted and weighted marginal means for each level of A and of B.
 */
public class meanTable extends Panel
{
//Variables
boolean drawFigure=false, fade=false;
/**
 * data[i][j] holds the samples of cell A(i+1), B(j+1).
 */
double[][][] data;
/**
 * sum holds the cell sums, which the averages below divide by n.
 */
double[] weightMean=new double[5],unweightMean=new double[5],sum=new double[6],n=new double[6];
/**
* meanTable
* <p>
* A default constructor of meanTable
*/
public meanTable()
  {
  setLayout(null);
  setSize(200,160);
  setBackground(Color.white);
  }
/**
* setFig
* <p>
* Set boolean if this panel need to draw the meanTable figure
* <p>
* @param fades  The boolean value of fade
*/
void setFig(boolean fades,double[][][] data)
  {
  drawFigure=true;
  fade=fades;
  this.data=data;
  // Reset the arrays so that repeated calls do not add to earlier data.
  for(int i=0;i<6;i++) {n[i]=0;sum[i]=0;}
  for(int i=0;i<this.data.length;i++) //loop A
    for(int j=0;j<this.data[i].length;j++) //loop B
      for(int k=0;k<this.data[i][j].length;k++) //loop samples
        {
        // Cell index i*3+j fits the six slots only for at most two A levels and three B levels.
        n[i*3+j]+=1;
        sum[i*3+j]+=this.data[i][j][k];
        }
    
  //Unweighted mean
  unweightMean[0]=((sum[0]/n[0]+sum[1]/n[1]+sum[2]/n[2])/3.0);
  unweightMean[1]=((sum[3]/n[3]+sum[4]/n[4]+sum[5]/n[5])/3.0);
  unweightMean[2]=((sum[0]/n[0]+sum[3]/n[3])/2.0);
  unweightMean[3]=((sum[1]/n[1]+sum[4]/n[4])/2.0);
  unweightMean[4]=((sum[2]/n[2]+sum[5]/n[5])/2.0);

  //Weighted mean
  weightMean[0]=((sum[0]+sum[1]+sum[2])/(n[0]+n[1]+n[2]));
  weightMean[1]=((sum[3]+sum[4]+sum[5])/(n[3]+n[4]+n[5]));
  weightMean[2]=((sum[0]+sum[3])/(n[0]+n[3]));
  weightMean[3]=((sum[1]+sum[4])/(n[1]+n[4]));
  weightMean[4]=((sum[2]+sum[5])/(n[2]+n[5]));

  this.repaint();
  }
/**
* clear
* <p>
* clear this panel, and repaint it
*/
void clear()
  {
  drawFigure=false;
  this.repaint();
  }
/**
* update
* <p>
* Override public void update(Graphics g)
* Discard erase() and refresh at the moment
*/
public void update(Graphics g)
  {
  // Skipping the background clear avoids flicker, since paint always draws a full off-screen
  // image.
  paint(g);
  }
/**
* paint
* <p>
* Override public void paint(Graphics g)
* Render off screen image
*/
public void paint(Graphics g)
  {
  //Initialize variables
  int x=12,y=20;
  String cs="";
  
//Initialize off screen image
  Image OI=this.createImage(this.getSize().width, this.getSize().height);
  Graphics OG=OI.getGraphics();
  FontMetrics OFM=OG.getFontMetrics();
  
//If drawFigure==true, draw it
  if(drawFigure && !fade)
    {
    //Pain header
    OG.setFont(new Font("Times",Font.BOLD,12));
    // Headers start at x+71, 45 apart, next to value columns centered at x+85, 42 apart.
    OG.drawString("A1",x+71,y);
    OG.drawString("A2",x+116,y);
    
    //Paint data area
    OG.setFont(new Font("Times",Font.PLAIN,12)); y+=18;
    OG.drawString("Unweighted",x,y);
    String tem=this.format(this.unweightMean[0],2);
    OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
    tem=this.format(this.unweightMean[1],2);
    OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
    y+=18; OG.drawString("Weighted",x,y);
    tem=this.format(this.weightMean[0],2);
    OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
    tem=this.format(this.weightMean[1],2);
    OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
    
    //Pain header
    y+=30;
    OG.setFont(new Font("Times",Font.BOLD,12));
    OG.drawString("B1",x+71,y);
    OG.drawString("B2",x+116,y);
    OG.drawString("B3",x+161,y);
    
    //Paint data area
    OG.setFont(new Font("Times",Font.PLAIN,12)); y+=18;
    OG.drawString("Unweighted",x,y);
    tem=this.format(this.unweightMean[2],2);
    OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
    tem=this.format(this.unweightMean[3],2);
    OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
    tem=this.format(this.unweightMean[4],2);
    OG.drawString(tem,x+85+42*2-(OFM.stringWidth(tem)/2),y);

    y+=18; OG.drawString("Weighted",x,y);
    tem=this.format(this.weightMean[2],2);
    OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
    tem=this.format(this.weightMean[3],2);
    OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
    tem=this.format(this.weightMean[4],2);
    OG.drawString(tem,x+85+42*2-(OFM.stringWidth(tem)/2),y);
    }
    else if (drawFigure && fade)
      {
      //Pain header
      OG.setFont(new Font("Times",Font.BOLD,12));
      OG.drawString("A1",x+71,y);
      OG.drawString("A2",x+116,y);

      //Paint data area
      OG.setFont(new Font("Times",Font.PLAIN,12)); y+=18;
      OG.drawString("Unweighted",x,y);
      // In fade mode only the numbers turn light gray; labels and headers stay black.
      OG.setColor(Color.lightGray);
      String tem=this.format(this.unweightMean[0],2);
      OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
      tem=this.format(this.unweightMean[1],2);
      OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
      y+=18;
      OG.setColor(Color.black);
      OG.drawString("Weighted",x,y);
      OG.setColor(Color.lightGray);
      tem=this.format(this.weightMean[0],2);
      OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
      tem=this.format(this.weightMean[1],2);
      OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
      
      //Pain header
      y+=30;
      OG.setColor(Color.black);
      OG.setFont(new Font("Times",Font.BOLD,12));
      OG.drawString("B1",x+71,y);
      OG.drawString("B2",x+116,y);
      OG.drawString("B3",x+161,y);

      //Paint data area
      OG.setFont(new Font("Times",Font.PLAIN,12)); y+=18;
      OG.drawString("Unweighted",x,y);
      OG.setColor(Color.lightGray);
      tem=this.format(this.unweightMean[2],2);
      OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
      tem=this.format(this.unweightMean[3],2);
      OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
      tem=this.format(this.unweightMean[4],2);
      OG.drawString(tem,x+85+42*2-(OFM.stringWidth(tem)/2),y);

      y+=18; 
      OG.setColor(Color.black);
      OG.drawString("Weighted",x,y);
      OG.setColor(Color.lightGray);
      tem=this.format(this.weightMean[2],2);
      OG.drawString(tem,x+85-(OFM.stringWidth(tem)/2),y);
      tem=this.format(this.weightMean[3],2);
      OG.drawString(tem,x+85+42-(OFM.stringWidth(tem)/2),y);
      tem=this.format(this.weightMean[4],2);
      OG.drawString(tem,x+85+42*2-(OFM.stringWidth(tem)/2),y);
      } 
      else if (!drawFigure)
         {
         // The warning shows whenever drawFigure is false, including before setFig is first
         // called.
         OG.setColor(new Color(180,0,0));
         OG.drawString("Sample size must >= 1 in",30,30);
         OG.drawString("each group to do two-way",30,45);
         OG.drawString("ANOVA analysis!",30,60);
         }
  
  //Show image and dispose that graphic
  g.drawImage(OI,0,0,this);
  OG.dispose();
  }
/**
* format
* <p>
* Set parameter number format
* <p>
* @param d  The number double type
* @param dec  The decimals offdered
* @return cs  The String output
*/
public String format(double d, int dec)
    {
    //Initialize variables
    String cs = "";
    // Rounds to dec decimals, then pads with zeros, so 3.1 with dec=2 becomes "3.10".
    int powFac = (int)Math.pow(10,dec);
  
    //Round to the number of decimal points 'dec'
    double r = (double)Math.round(d*powFac)/powFac;
    cs=Double.toString(r);
  
    //Adjust the decimal points
    int decDig=cs.length()-cs.indexOf('.');
    for(int i=decDig;i<dec+1;i++) cs+="0";
  
    //Return number
    return cs;
    }
}
