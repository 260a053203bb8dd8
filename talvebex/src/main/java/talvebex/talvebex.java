/*
 * An applet that lets the user set the shift between the population and hypothesized means, the
 * population sd, and one- or two-tailed testing, and shows the resulting power curves in a
 * powerplot. The mean comes from a slider or a text field, and the sd from a menu of 1 to 8 or a
 * text field. Each handler brings the paired control into step before it passes the value to the
 * plot. The slider position is tied to the mean through ltm, which is rebuilt with new bounds
 * whenever a change of sd resets or widens the slider's range. Layout is absolute, with every
 * component placed at fixed pixel bounds in jbInit.
 */
package talvebex;

import RVLS.LT;
import RVLS.Utility;
import RVLS.message;

import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class talvebex extends Applet
{
  private boolean isStandalone = false;
  private Label label0 = new Label();
  private Label label1 = new Label();
  private Label label2 = new Label();
  private Label label3 = new Label();
  private Label label30 = new Label();
  private Label label4 = new Label();
  private Label label5 = new Label();
  private Label label6 = new Label();
  private Label label7 = new Label();
  private Label label8 = new Label();
  private Label label9 = new Label();
  private Label label10 = new Label();
  private CheckboxGroup checkboxGroup1 = new CheckboxGroup();
  private Checkbox checkbox1 = new Checkbox();
  private Checkbox checkbox2 = new Checkbox();
  private Choice choice1 = new Choice();
  private powerplot powerplot1 = new powerplot();

  /**
   * The bounds -3 and 3 match the end labels label4 and label5, and 0 and 99 match the values the
   * slider can reach.
   */
  private LT ltm=new LT(-3.0, 3.0, 0.0, 99.0);
  /**
   * With a visible amount of 1 and a maximum of 100, the highest value the slider reaches is 99.
   * Its start position comes from ltm for the same 1.55 that textField1 and powerplot1 start with.
   */
  private Scrollbar scrollbar1 = new Scrollbar(Scrollbar.HORIZONTAL,(int)ltm.Itransform(1.55),1,0,100);
  /**
   * sd stays 0 until the menu or the sd field sets it; the plot starts with its own value of 3.0.
   */
  double mean=1.55,sd;
  double[] alpha={0.01, 0.05, 0.1};
  int tail=1;
  private TextField textField1 = new TextField();
  private TextField textField3 = new TextField();

  //Get a parameter value
  public String getParameter(String key, String def)
  {
    // A standalone run reads system properties, otherwise the applet parameter is used; def is
    // returned when either is absent.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public talvebex()
  {
  }
  //Initialize the applet
  public void init()
  {
    try
    {
      // Any exception during layout setup is printed and init returns, leaving the components
      // added so far.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception
  {
    this.setBackground(Color.white);
    // With a null layout, each setBounds below fixes position and size in pixels.
    this.setLayout(null);
    this.setSize(415, 465);
    this.setFont(new Font("Dialog", Font.PLAIN, 12));
    label0.setText("Please change population mean and sd by using the slide bar and");
    label0.setBounds(new Rectangle(2, 10, 413, 20));
    label2.setText("the choice menu. You can also enter mean and sd into text boxes.");
    label2.setBounds(new Rectangle(2, 30, 413, 20));
    label1.setText("Population Mean - Hypothesized Mean = ");
    label1.setBounds(new Rectangle(15, 60, 255, 20));
    textField1.setText("1.55");
    textField1.setBounds(new Rectangle(270, 60, 60, 20));
    textField1.addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e) {
            textField1_focusGained(e);
        }
    });
    textField1.addKeyListener(new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            textField1_keyReleased(e);
        }
    });
    scrollbar1.setBounds(new Rectangle(45, 82, 310, 20));
    scrollbar1.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e)
        {
          scrollbar1_adjustmentValueChanged(e);
        }
    });
    // These end labels start at ±3.00, and the sd handlers rewrite them whenever the slider range
    // changes.
    label4.setText("-3.00");
    label4.setBounds(new Rectangle(0, 85, 45, 20));
    label4.setFont(new Font("Dialog", Font.PLAIN, 10));
    label4.setAlignment(Label.RIGHT);
    label5.setText("3.00");
    label5.setBounds(new Rectangle(355, 85, 45, 20));
    label5.setAlignment(Label.LEFT);
    label5.setFont(new Font("Dialog", Font.PLAIN, 10));
    label3.setText("Population sd = ");
    label3.setBounds(new Rectangle(15, 110, 100, 20));
    textField3.setText("3.0");
    textField3.setBounds(new Rectangle(115, 110, 50, 20));
    textField3.addFocusListener(new FocusAdapter() {
       public void focusGained(FocusEvent e) {
         textField3_focusGained(e);
       }
    });
    textField3.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent e) {
         textField3_keyReleased(e);
       }
    });
    label30.setText("Or choose Sd:");
    label30.setBounds(new Rectangle(180, 110, 90, 20));
    // A new Choice replaces the one from the field initializer before items are added. select(2)
    // shows "3", which matches the sd of 3.0 in textField3 and powerplot1.
    choice1 = new Choice();
    choice1.addItem("1");
    choice1.addItem("2");
    choice1.addItem("3");
    choice1.addItem("4");
    choice1.addItem("5");
    choice1.addItem("6"); 
    choice1.addItem("7");
    choice1.addItem("8");
    choice1.select(2);
    choice1.setBounds(270, 110, 80, 20);
    choice1.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
            choice1_itemStateChanged(e);
        }
    });
    // Putting both boxes in checkboxGroup1 makes them radio buttons; two-tailed starts checked,
    // which matches the plot's default tail of 0.
    checkbox1.setCheckboxGroup(checkboxGroup1);
    checkbox1.setLabel("One-tailed test(Population Mean > Hypothesized Mean)");
    checkbox1.setBounds(new Rectangle(15, 135, 385, 20));
    checkbox2.setCheckboxGroup(checkboxGroup1);
    checkbox2.setState(true);
    checkbox2.setLabel("Two-tailed test");
    checkbox2.setBounds(new Rectangle(15, 155, 140, 20));
    checkbox1.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
         checkbox1_itemStateChanged(e);
       }
    });
    checkbox2.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
         checkbox2_itemStateChanged(e);
       }
    });
    // Mean 1.55 and sd 3.0 match the starting contents of the two text fields.
    powerplot1.setBounds(new Rectangle(20, 175, 360, 250));
    powerplot1.setMean(1.55);
    powerplot1.setSd(3.0);
    label6.setText("Sample size");
    label6.setFont(new Font("TimesRoman", Font.PLAIN, 10));
    label6.setBounds(new Rectangle(20, 425, 360, 20));
    label6.setAlignment(Label.CENTER);
    label7.setText("Significance level:");
    label7.setFont(new Font("TimesRoman", Font.PLAIN, 10));
    label7.setBounds(new Rectangle(70, 445, 100, 16));
    // The legend colours match powerplot's fillColor1 to 3 for alphi 0.1, 0.05 and 0.01.
    label8.setText("---- 0.1");
    label8.setFont(new Font("TimesRoman", Font.PLAIN, 10));
    label8.setBounds(new Rectangle(170, 445, 60, 16));
    label8.setForeground(Color.red);
    label9.setText("---- 0.05");
    label9.setFont(new Font("TimesRoman", Font.PLAIN, 10));
    label9.setBounds(new Rectangle(230, 445, 60, 16));
    label9.setForeground(Color.blue);
    label10.setText("---- 0.01");
    label10.setFont(new Font("TimesRoman", Font.PLAIN, 10));
    label10.setBounds(new Rectangle(290, 445, 60, 16));
    label10.setForeground(Color.magenta);
    this.add(powerplot1, null);
    this.add(checkbox2, null);
    this.add(label0, null);
    this.add(label1, null);
    this.add(label3, null);
    this.add(label30, null);
    this.add(label4, null);
    this.add(label5, null);
    this.add(label6, null);
    this.add(label7, null);
    this.add(label8, null);
    this.add(label9, null);
    this.add(label10, null);
    this.add(textField1, null);
    this.add(textField3, null);
    this.add(checkbox1, null);
    this.add(label2, null);
    this.add(scrollbar1, null);
    this.add(choice1, null);
  }
  //Get Applet information
  public String getAppletInfo()
  {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo()
  {
    return null;
  }

  void scrollbar1_adjustmentValueChanged(AdjustmentEvent e) {
    // ltm turns the slider value back into a mean. The text field shows it to two decimals, while
    // the plot gets the full value.
    mean=ltm.transformToValue(scrollbar1.getValue());
    textField1.setText(Utility.format(mean,2));
    powerplot1.setMean(mean);
  }

  void choice1_itemStateChanged(ItemEvent e) {

    // Menu items are the whole numbers 1 to 8, plus any sd typed into textField3 and added there.
    sd=Double.valueOf(choice1.getSelectedItem()).doubleValue();
    // Up to 6 the slider spans ±3; above that it spans ±floor(0.8·sd), so 7 gives ±5 and 8 gives
    // ±6. The slider moves to show the current mean under the new bounds, and the mean itself is
    // kept.
    if(sd<=6){
      label4.setText("-3.00");
      label5.setText("3.00");
      ltm=new LT(-3.0, 3.0, 0.0, 99.0);
      scrollbar1.setValue((int)ltm.Itransform(mean));
    }
    else{
      int limit=(int)Math.floor(sd*0.8);
      label4.setText("-"+Utility.format(limit,2));
      label5.setText(""+Utility.format(limit,2));
      ltm=new LT(-1.0*limit, limit, 0.0, 99.0);
      scrollbar1.setValue((int)ltm.Itransform(mean));
    }
    textField3.setText(choice1.getSelectedItem());
    powerplot1.setSd(Double.valueOf(choice1.getSelectedItem()).doubleValue());
  }

  void checkbox1_itemStateChanged(ItemEvent e) {
    // 1 selects one-tailed power in powerplot.
    powerplot1.setTail(1);
  }

  void checkbox2_itemStateChanged(ItemEvent e) {
    // 0 selects two-tailed power in powerplot.
    powerplot1.setTail(0);
  }

  void textField1_keyReleased(KeyEvent e) {
    try{
      // This runs on every key release, so the value is parsed and plotted as it is typed, and the
      // slider moves to match.
      mean=Double.valueOf(textField1.getText().trim()).doubleValue();
      scrollbar1.setValue((int)ltm.Itransform(mean));
      powerplot1.setMean(mean);
    }
    catch(Exception ee){
      // Partial entries such as an empty field, a lone '.' or a lone '-' fail to parse while a
      // number is being typed, so they raise no message; other text that will not parse shows one.
      if(!textField1.getText().trim().equals("") &&
         !textField1.getText().trim().equals(".") &&
         !textField1.getText().trim().equals("0.") &&
         !textField1.getText().trim().equals("-") &&
         !textField1.getText().trim().equals("-0.") &&
         !textField1.getText().trim().equals("-.")){
        message m=new message("Please enter a numeric value for population mean.");
        m.show(); 
      }
    }
  }

  void textField3_keyReleased(KeyEvent e) {
    try{
      // Each key release parses the sd, so typing 12 first handles 1, which selects menu item "1",
      // and then 12, which is added to the menu with a ±9 slider range.
      sd=Double.valueOf(textField3.getText().trim()).doubleValue();
      // A zero or negative sd shows a message and leaves the menu, slider and plot unchanged.
      if(sd<=0){ 
        message m=new message("Please enter a larger than zero value for population sd.");
        m.show();
      }
      else{
	boolean found=false;
	for(int i=0; i<choice1.getItemCount(); i++){
	  double sdc=Double.valueOf(choice1.getItem(i).trim()).doubleValue();
	  // A typed value matches a menu item when it is within 0.00001 of it, so "3.0" selects "3".
	  if(Math.abs(sdc-sd)<0.00001){
	    choice1.select(i);
	    if(sdc<=6){
	      label4.setText("-3.00");
	      label5.setText("3.00");
	      ltm=new LT(-3.0, 3.0, 0.0, 99.0);
	      scrollbar1.setValue((int)ltm.Itransform(mean));
	    }
	    else{
	      int limit=(int)Math.floor(sdc*0.8);
	      label4.setText("-"+Utility.format(limit,2));
	      label5.setText(""+Utility.format(limit,2));
	      ltm=new LT(-1.0*limit, limit, 0.0, 99.0);
	      scrollbar1.setValue((int)ltm.Itransform(mean));
            }
	    found=true;
	    break;
          }
        }
	if(!found){
	  // An sd not in the menu is added with two decimals and selected. Its slider range follows
	  // the menu's rule: ±3 up to 6, else ±floor(0.8 * sd); for example 9.5 gives ±7.
	  choice1.add(Utility.format(sd,2));
	  choice1.select(Utility.format(sd,2));
          int limit=sd<=6 ? 3 : (int)Math.floor(sd*0.8);
          label4.setText("-"+Utility.format(limit,2));
          label5.setText(""+Utility.format(limit,2));
          ltm=new LT(-1.0*limit, limit, 0.0, 99.0);
          scrollbar1.setValue((int)ltm.Itransform(mean));
        }
        // The plot gets the typed sd whether it matched a menu item or was newly added.
        powerplot1.setSd(sd);
      }
    }
    catch(Exception ee){
      // An empty field or a lone '.' fails to parse while typing and raises no message.
      if(!textField3.getText().trim().equals("") &&
         !textField3.getText().trim().equals(".") &&
         !textField3.getText().trim().equals("0.")){
        message m=new message("Please enter a numeric value for population sd.");
        m.show(); 
      }
    }
   
  } 
  void textField3_focusGained(FocusEvent e) {
    // Selecting the whole text on focus lets typing replace the old value at once.
    textField3.selectAll();
  }

  void textField1_focusGained(FocusEvent e) {
    // Selecting the whole text on focus lets a new mean replace the old one as soon as typing
    // starts.
    textField1.selectAll();
  }
}
