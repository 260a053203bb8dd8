/*
 * Draws twelve paired scores from two normal populations (A with mean 15, B with mean 13, both
 * with sd 4) at a correlation the user types, then runs a paired t test on the A-B differences.
 * Pressing Sample parses and checks the correlation, generates ya and yb, and sends the pairs to
 * pairGraph. The differences go to diffList as text and to diffGraph as dots, and the labels show
 * their statistics and a two-sided p. Editing the correlation field calls reSet, which clears
 * every display until the next sample.
 */
package mivavex;

import RVLS.Sort;
import RVLS.Utility;
import RVLS.desc;
import RVLS.message;

import VisualNumerics.math.Statistics;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.util.Random;

public class repeatcorrelation extends Applet
{
  private boolean isStandalone = false;
  rmGraph pairGraph = new rmGraph();
  rmGraph1 diffGraph = new rmGraph1();
  TextArea diffList = new TextArea(" A-B:",0,0,3);
  Random rg = new Random();
  private Label label1 = new Label();
  private TextField textField1 = new TextField();
  private Button button1 = new Button();
  private Label label2 = new Label();
  private Label label3 = new Label();
  private Label label4 = new Label();
  private Label label5 = new Label();
  private Label label6 = new Label();
  private Label label7 = new Label();
  private Label label8 = new Label();
  private Label label9 = new Label();
  /**
   * Last correlation parsed from the text field; a sample is drawn only when it lies strictly
   * between -1 and 1.
   */
  double r=0.5;
  /**
   * Twelve paired scores; the array length sets N and the t test's 11 degrees of freedom.
   */
  double[] ya = new double[12];  
  double[] yb = new double[12];
  /**
   * Population parameters, so the population mean of A-B is 15 - 13 = 2.
   */
  double m1 = 15;
  double m2 = 13;
  double sd1 = 4;
  double sd2 = 4;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // When standalone, reads JVM system properties instead of applet parameters, falling back to
    // def either way.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public repeatcorrelation() {
  }
  //Initialize the applet
  public void init() {
    try  {
      // An exception while building the interface is only printed, so the applet can appear with
      // components missing.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    this.setBackground(Color.white);
    this.setSize(450,400);
    // With no layout manager, each component is placed only by its own setBounds call.
    this.setLayout(null);
    Font font = new Font("Monospaced",Font.PLAIN,11);

    diffList.setFont(font);
    diffList.setEditable(false);
    diffList.setBounds(new Rectangle(360, 45, 60, 220));
    diffList.setBackground(Color.white);

    pairGraph.setBounds(new Rectangle(20, 45, 200, 240));
    font = new Font("Dialog",Font.PLAIN,12);

    label1.setBackground(Color.white);
    label1.setFont(font);
    label1.setText("Population Correlation:");
    label1.setBounds(new Rectangle(20, 20, 150, 20));
    textField1.setBackground(Color.white);
    textField1.setFont(font);
    textField1.setText("0.5");
    textField1.setBounds(new Rectangle(170, 20, 55, 20));
    // Any edit to the correlation clears the shown sample, so results never sit beside a
    // correlation they were not drawn with.
    textField1.addTextListener(new java.awt.event.TextListener() {
      public void textValueChanged(TextEvent e) {
        textField1_textValueChanged(e);
      }
    });
    diffGraph.setBounds(new Rectangle(240, 45, 100, 240));

    button1.setLabel("Sample");
    button1.setBounds(new Rectangle(320, 15, 100, 23));

    button1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button1_actionPerformed(e);
      }
    });
    label2.setBackground(Color.white);
    label2.setText("A-B statistics:");
    label2.setFont(font);
    label2.setBounds(new Rectangle(20, 300, 164, 20));
    label8.setBackground(Color.white);
    label8.setFont(font);
    label8.setText("N:");
    label8.setBounds(new Rectangle(20, 325, 60, 20));
    label3.setText("Mean:");
    label3.setFont(font);
    label3.setBackground(Color.white);
    label3.setBounds(new Rectangle(100, 325, 100, 20));
    label4.setBackground(Color.white);
    label4.setText("Sd:");
    label4.setFont(font);
    label4.setBounds(new Rectangle(220, 325, 100, 20));
    label5.setBackground(Color.white);
    label5.setText("SEM:");
    label5.setFont(font);
    label5.setBounds(new Rectangle(330, 325, 100, 20));

    label6.setText("t = Mean/SEM = ");
    label6.setFont(font);
    label6.setBounds(new Rectangle(20, 360, 150, 20));
    label7.setBackground(Color.white);
    label7.setText("p = ");
    label7.setFont(font);
    label7.setBounds(new Rectangle(200, 360, 30, 20));
    label9.setBackground(Color.white);
    label9.setText("");
    label9.setFont(font);
    label9.setBounds(new Rectangle(230, 360, 50, 20));
    this.add(pairGraph, null);
    this.add(diffGraph, null);
    this.add(diffList,null);
    this.add(label1, null);
    this.add(textField1, null);
    this.add(button1, null);
    this.add(label2, null);
    this.add(label6, null);
    this.add(label8, null);
    this.add(label3, null);
    this.add(label4, null);
    this.add(label5, null);
    this.add(label7, null);
    this.add(label9, null);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  void button1_actionPerformed(ActionEvent e) {
    try {
      r = Double.valueOf(textField1.getText()).doubleValue();
    }
    catch (Exception ee) {
      message m = new message("Please enter a numeric value between -1 and 1 for the correlation between population A and B.");
      m.show();
      return;
    }
    // Both ends are excluded, so 1 and -1 are refused along with any value beyond them.
    if (r <= -1 || r >= 1) {
      message m = new message("Please enter a numeric value between -1 and 1 for the correlation between population A and B.");
      m.show();
      return;
    }
    double theSign;
    // theSign multiplies B's deviation, so a negative r mirrors B about zero before its mean is
    // added.
    if (r >= 0) {
      theSign = 1.0;
    }
    else {
      theSign = -1.0;
    }
    // Zero is handled separately because the general branch divides by r*r; here A and B are drawn
    // independently.
    if (r == 0) {
      for (int i = 0; i < ya.length; i++) {
        ya[i] = rg.nextGaussian()*sd1 + m1;
        yb[i] = rg.nextGaussian()*sd2 + m2;
        //rounding
        ya[i] = (double)Math.round( ya[i]*100) / 100;
        yb[i] = (double)Math.round( yb[i]*100) / 100;
      }
    }
    else {
      // A's deviation has variance sd1^2, and unexp is chosen so that this is a fraction r^2 of
      // the variance of (A + error). sdAdj then rescales that sum to sd2. With r = 0.5: exp 16,
      // unexp 48, sdErr about 6.93, sdu 8, sdAdj 0.5.
      double exp = sd1 * sd1;
      double unexp = (exp)/(r*r) - exp;
      double sdErr = Math.sqrt(unexp);
      double sdu = Math.sqrt(exp + unexp);
      double sdAdj = sd2 / sdu;
      for (int i = 0; i < ya.length; i++) {
        ya[i] = rg.nextGaussian()*sd1;
        // B's deviation is a rescaled noisy copy of A's, giving a population correlation of |r|
        // with the sign of theSign.
        yb[i] = theSign*sdAdj*
                (ya[i] + sdErr*rg.nextGaussian() );
        //adjust means
        ya[i] = ya[i] + m1;
        yb[i] = yb[i] + m2;
        //rounding
        ya[i] = (double)Math.round( ya[i]*100) / 100;
        yb[i] = (double)Math.round( yb[i]*100) / 100;
      }
    }
    pairGraph.setData(ya,yb,ya.length,true);
    double[] differ = new double[ya.length];
    diffList.setText(" A-B:\n\n");
    for (int i = 0; i < ya.length; i++) {
      differ[i] = ya[i] - yb[i];
    }
    // Sorted ascending; the list is filled from the end, so the largest difference prints first.
    Sort.sort(differ);
    desc d = new desc(differ);
    String[] rawdata = new String[ya.length];
    int maxlength = 0;
    for (int i = 0; i < ya.length; i++) {
      rawdata[i] = Utility.format(differ[i],2);
      maxlength = Math.max(maxlength, rawdata[i].length());
    }
    for (int i = differ.length - 1; i >= 0; i--) {
      // Left-pads each value to the widest string so the monospaced column lines up.
      while (rawdata[i].length() < maxlength) {
        rawdata[i] = " "+rawdata[i];
      }
      // The final line gets no newline, so the list does not end with a blank line.
      if (i > 0) {
        diffList.append(rawdata[i]+"\n");
      }
      else {
        diffList.append(rawdata[i]);
      }
    }
    // Fixed bounds 25 and -20 are passed instead of the data range, so the difference axis keeps
    // one scale across samples.
    diffGraph.setData(differ,differ.length,25,-20);

    // Paired t statistic: the mean difference over its standard error, tested against zero with
    // N-1 degrees of freedom.
    double t = d.mean/d.sem;
    double p = Statistics.tCdf(t, ya.length-1);
    // Folds the CDF into a two-sided p; a CDF of 0.98 gives 2 * 0.02 = 0.04, and 0.01 gives 0.02.
    if (p < 0.5) {
      p = 2.0 * p;
    }
    else {
      p = 2.0 * (1.0 - p);
    }

    label8.setText("N: "+ya.length);
    label3.setText("Mean: "+Utility.format(d.mean,4));
    label4.setText("Sd: "+Utility.format(d.sd,4));
    label5.setText("SEM: "+Utility.format(d.sem,4));
    label6.setText("t = Mean/SEM = "+Utility.format(d.mean/d.sem,4));

    if (p <= 0.05) {
      label9.setForeground(Color.red);
    }
    else {
      label9.setForeground(Color.black);
    }
    label9.setText(Utility.format(p,4));
  }

  void textField1_textValueChanged(TextEvent e) {
    reSet();
  }

  /**
   * Returns every label to its caption and empties both graphs; the list header loses the blank
   * lines that Sample adds.
   */
  void reSet() {
    diffList.setText(" A-B:");
    pairGraph.setZero();
    diffGraph.setZero();
    label8.setText("N:");
    label3.setText("Mean: ");
    label4.setText("Sd: ");
    label5.setText("SEM: ");
    label6.setText("t = Mean/SEM = ");
    label9.setText("");
  }

}
