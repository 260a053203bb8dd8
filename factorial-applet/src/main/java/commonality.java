import RVLS.twoanov;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Panel showing the unique and common parts of the two-way ANOVA sums of squares, plus the total
 * picked by the source and type menus.
 */
public class commonality extends Panel
{
//Panel variable
twoanov twoanov1;
/**
 * When drawFigure is false, paint draws the sample-size warning instead of the table; fade draws
 * the values in pale colors.
 */
boolean drawFigure=false, fade=false;

//Controls variable
Choice choice1, choice2;

/**
* Commonality
* <p>
* A default constructor of Commonality
*/
public commonality()
  {
  // The layout is null, so the two menus keep the absolute bounds set below.
  setLayout(null);
  setSize(200,160);
  setFont(new Font("TimesRoman",Font.PLAIN,12));

  //Create a anova
  twoanov1=new twoanov();

  //Create a Choice
  choice2=new Choice();
  // Item order matters because paint reads getSelectedIndex: 0 is A, 1 is B and 2 is AB.
  choice2.addItem("Source A");
  choice2.addItem("Source B");
  choice2.addItem("Source AB");
  this.add(choice2);
  choice2.setBounds(105,120,90,13);
  
  //Create another Choice
  choice1=new Choice();
  // Indexes 0, 1 and 2 stand for sum-of-squares types 1, 2 and 3.
  choice1.addItem("Type I");
  choice1.addItem("Type II");
  choice1.addItem("Type III");
  this.add(choice1);
  choice1.setBounds(18,120,85,13);

  //Register events
  SymItem lSymItem=new SymItem();
  choice1.addItemListener(lSymItem);
  choice2.addItemListener(lSymItem);
  }

/**
* setFig
* <p>
* Set boolean if this panel need to draw the commonality figure
* <p>
* @param fade  The boolean value of fade
*/
void setFig(boolean fade)
  {
  // drawFigure stays true until clear() is called.
  drawFigure=true;
  this.fade=fade;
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
  // Skipping the default background clear avoids flicker, since paint covers the whole panel with
  // an off-screen image.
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
  int x=18,y=10;
  String cs="";
  
//Initialize off screen image
  Image OI=this.createImage(this.getSize().width, this.getSize().height);
  Graphics OG=OI.getGraphics();
  FontMetrics OFM=OG.getFontMetrics();
  
//If drawFigure==true, draw it
  if(drawFigure && !fade)
    { 
    choice2.setVisible(true);
    choice1.setVisible(true);
    //Paint unique part

    OG.drawString("Unique:       A            B           AB",x,y); y+=18;

    cs=this.format(twoanov1.get_u_A(),2);
    // Magenta marks each part that goes into the chosen sum of squares; the other parts stay
    // black.
    if(choice2.getSelectedIndex()==0) OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    // Values are centered on columns at x=85, 128 and 171, 43 pixels apart.
    OG.drawString(cs,85-(OFM.stringWidth(cs)/2),y);
    cs=this.format(twoanov1.get_u_B(),2);
    if(choice2.getSelectedIndex()==1) OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    OG.drawString(cs,85+43-(OFM.stringWidth(cs)/2),y);
    cs=this.format(twoanov1.get_u_AB(),2);
    if(choice2.getSelectedIndex()==2) OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    OG.drawString(cs,85+43*2-(OFM.stringWidth(cs)/2),y); y+=18;
    
    //Paint common part
    OG.setColor(Color.black);
    OG.drawString("Common:  A&B     A&AB    B&AB",x,y); y+=18;
    
    cs=this.format(twoanov1.get_c_AB(),2);
    // A&B counts toward Source A only under Type I.
    if((choice2.getSelectedIndex()==0)&(choice1.getSelectedIndex()==0))
       OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    OG.drawString(cs,85-(OFM.stringWidth(cs)/2),y);
    cs=this.format(twoanov1.get_c_AAB(),2);
    if((choice2.getSelectedIndex()==0)&(choice1.getSelectedIndex()<2))
       OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    OG.drawString(cs,85+43-(OFM.stringWidth(cs)/2),y);
    cs=this.format(twoanov1.get_c_BAB(),2);
    if((choice2.getSelectedIndex()==1)&(choice1.getSelectedIndex()<2))
       OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    OG.drawString(cs,85+43*2-(OFM.stringWidth(cs)/2),y); y+=18;    
    
    //Parint common ABAB part
    OG.setColor(Color.black);
    OG.drawString("Common:  A&B&AB",x,y); y+=18;
    
    cs=this.format(twoanov1.get_c_ABAB(),2);
    if((choice2.getSelectedIndex()==0)&(choice1.getSelectedIndex()==0))
      OG.setColor(Color.magenta);
      else OG.setColor(Color.black);
    OG.drawString(cs,90-(OFM.stringWidth(cs)/2),y);y+=18;
    
    OG.setColor(Color.black);
    OG.drawString("Choose ANOVA Sum of Squares:",x,y);
    
    //The final choice calculaton is here
    if(choice2.getSelectedIndex()==0)
      {
      // The type index plus one is the type number passed to getSSA.
      if(choice1.getSelectedIndex()==0) cs=this.format(twoanov1.getSSA(1),2);
        else if(choice1.getSelectedIndex()==1) cs=this.format(twoanov1.getSSA(2),2);
        else cs=this.format(twoanov1.getSSA(3),2);
      }
      else if(choice2.getSelectedIndex()==1)
        {
        if(choice1.getSelectedIndex()<2)  cs=this.format(twoanov1.getSSB(1),2);
          else cs=this.format(twoanov1.getSSB(3),2);
        }
        else cs=this.format(twoanov1.getSSAB(),2);
        
    // y grows by 42 inside the call; the label and value are right-aligned to end at x=195.
    OG.drawString("Chosen SS:   ",195-OFM.stringWidth(cs)-OFM.stringWidth("Chosen SS:   "), y+=42);
    OG.setColor(Color.magenta);
    OG.drawString(cs,195-OFM.stringWidth(cs),y);

    //Show image and dispose that graphic
    g.drawImage(OI,0,0,this);
    OG.dispose();
    } 
    else if (drawFigure && fade)
      {
      //Paint unique part
      OG.drawString("Unique:       A            B           AB",x,y); y+=18;

      cs=this.format(twoanov1.get_u_A(),2);
      // Faded mode repeats the same layout with pale pink and light gray in place of magenta and
      // black. It leaves menu visibility unchanged.
      if(choice2.getSelectedIndex()==0) OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,85-(OFM.stringWidth(cs)/2),y);
      cs=this.format(twoanov1.get_u_B(),2);
      if(choice2.getSelectedIndex()==1) OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,85+43-(OFM.stringWidth(cs)/2),y);
      cs=this.format(twoanov1.get_u_AB(),2);
      if(choice2.getSelectedIndex()==2) OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,85+43*2-(OFM.stringWidth(cs)/2),y); y+=18;
    
      //Paint common part
      OG.setColor(Color.black);
      OG.drawString("Common:  A&B     A&AB    B&AB",x,y); y+=18;
  
      cs=this.format(twoanov1.get_c_AB(),2);
      if((choice2.getSelectedIndex()==0)&(choice1.getSelectedIndex()==0))
         OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,85-(OFM.stringWidth(cs)/2),y);
      cs=this.format(twoanov1.get_c_AAB(),2);
      if((choice2.getSelectedIndex()==0)&(choice1.getSelectedIndex()<2))
        OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,85+43-(OFM.stringWidth(cs)/2),y);
      cs=this.format(twoanov1.get_c_BAB(),2);
      if((choice2.getSelectedIndex()==1)&(choice1.getSelectedIndex()<2))
        OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,85+43*2-(OFM.stringWidth(cs)/2),y); y+=18;    
    
      //Parint common ABAB part
      OG.setColor(Color.black);
      OG.drawString("Common:  A&B&AB",x,y); y+=18;
  
      cs=this.format(twoanov1.get_c_ABAB(),2);
      if((choice2.getSelectedIndex()==0)&(choice1.getSelectedIndex()==0))
        OG.setColor(new Color(255,180,255));
        else OG.setColor(Color.lightGray);
      OG.drawString(cs,90-(OFM.stringWidth(cs)/2),y);y+=18;
  
      OG.setColor(Color.black);
      OG.drawString("Choose ANOVA Sum of Squares:",x,y);
  
      //The final choice calculation is here
      if(choice2.getSelectedIndex()==0)
        {
        if(choice1.getSelectedIndex()==0) cs=this.format(twoanov1.getSSA(1),2);
          else if(choice1.getSelectedIndex()==1) cs=this.format(twoanov1.getSSA(2),2);
          else cs=this.format(twoanov1.getSSA(3),2);
        }
        else if(choice2.getSelectedIndex()==1)
          {
          if(choice1.getSelectedIndex()<2)  cs=this.format(twoanov1.getSSB(1),2);
            else cs=this.format(twoanov1.getSSB(3),2);
          }
          else cs=this.format(twoanov1.getSSAB(),2);
          
      OG.drawString("Chosen SS:   ",195-OFM.stringWidth(cs)-OFM.stringWidth("Chosen SS:   "), y+=42);
      OG.setColor(new Color(255,180,255));
      OG.drawString(cs,195-OFM.stringWidth(cs),y);
      
      //Show image and dispose that graphic
      g.drawImage(OI,0,0,this);
      OG.dispose();
    } 
    else
    
    {
    // The menus are hidden while the warning shows; the normal branch makes them visible again.
    choice2.setVisible(false);
    choice1.setVisible(false);
    
    OG.setColor(new Color(180,0,0));
    OG.drawString("Sample size must >= 1 in",30,30);
    OG.drawString("each group to do two-way",30,45);
    OG.drawString("ANOVA analysis!",30,60);
    //Show image and dispose that graphic
    g.drawImage(OI,0,0,this);
    OG.dispose(); 
    }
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
    // Example: format(3.1,2) gives powFac=100, rounds to 3.1 and yields "3.1".
    int powFac = (int)Math.pow(10,dec);
  
    //Round to the number of decimal points 'dec'
    double r = (double)Math.round(d*powFac)/powFac;
    cs=Double.toString(r);
    // From 10^7 up toString uses exponent form, which is written out in full here.
    if(cs.indexOf('E')>0) cs=new java.math.BigDecimal(cs).setScale(dec,java.math.RoundingMode.HALF_UP).toPlainString();
  
    //Adjust the decimal points
    int decDig=cs.length()-cs.indexOf('.');
    // Pads with zeros to dec decimals: "3.1" has decDig=2, so one "0" is added, giving "3.10".
    for(int i=decDig;i<dec+1;i++) cs+="0";
  
    //Return number
    return cs;
    }

//Control events
//When select sum of square type
void choice1_ItemStateChanged(ItemEvent e)
  {
  this.repaint();
  }

void choice2_ItemStateChanged(ItemEvent e)
  {
  this.repaint();
  }


/**
 * One listener serves both menus, and any change just repaints.
 */
class SymItem implements ItemListener
  {
  public void itemStateChanged(ItemEvent e)
    {
    Object object = e.getSource();
    if (object == choice1)
      choice1_ItemStateChanged(e);
    else if (object == choice2)
      choice2_ItemStateChanged(e);
    }
  }


}
