/*
 * Shows the two-tailed critical value of Student's t for a chosen confidence level and an entered
 * number of degrees of freedom. jbInit places a title, a df field, three radio-style checkboxes
 * sharing one group and a result label at fixed positions. Editing the field parses and stores df,
 * then recomputes; selecting a checkbox recomputes from the stored df. Each path maps 90%, 95% and
 * 99% to upper-tail probabilities 0.95, 0.975 and 0.995 for Statistics.inverseTCdf and formats the
 * result to 4 places.
 */
package ixtavio;

import RVLS.Utility;
import RVLS.message;

import VisualNumerics.math.Statistics;

import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;

public class ixtavio extends Applet {
  private boolean isStandalone = false;
  private Label label1 = new Label();
  private CheckboxGroup checkboxGroup1 = new CheckboxGroup();
  private Checkbox checkbox1 = new Checkbox();
  private Checkbox checkbox2 = new Checkbox();
  private Checkbox checkbox3 = new Checkbox();
  private Label label2 = new Label();
  private TextField textField1 = new TextField();
  private Label label3 = new Label();
  /**
   * Last accepted degrees of freedom, shared by the text and checkbox handlers; 0 marks no usable
   * value, so the checkbox handlers then leave the result label alone.
   */
  int df = 0;
  //Get a parameter value
  public String getParameter(String key, String def) {
    // When standalone, values come from system properties instead of applet parameters; either way
    // a missing key yields def.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public ixtavio() {
  }
  //Initialize the applet
  public void init() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    setFont(new Font("Dialog", Font.PLAIN, 12));
    label1.setAlignment(Label.CENTER);
    label1.setFont(new Font("Dialog", Font.BOLD, 13));
    label1.setText("t calculator");
    label1.setBounds(new Rectangle(0, 5, 200, 20));
    this.setBackground(Color.white);
    this.setSize(200, 150);
    // With no layout manager, the setBounds rectangles above and below are the final positions and
    // sizes.
    this.setLayout(null);
    checkbox1.setCheckboxGroup(checkboxGroup1);
    checkbox1.setForeground(Color.black);
    checkbox1.setLabel("for 90% confidence interval");
    checkbox1.setBounds(new Rectangle(2, 55, 196, 20));
    checkbox1.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        checkbox1_itemStateChanged(e);
      }
    });
    checkbox2.setCheckboxGroup(checkboxGroup1);
    checkbox2.setForeground(Color.black);
    checkbox2.setLabel("for 95% confidence interval");
    checkbox2.setBounds(new Rectangle(2, 75, 196, 20));
    checkbox2.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        checkbox2_itemStateChanged(e);
      }
    });
    // Selecting checkbox2 makes 95% the starting level, so one box in the group is selected from
    // the outset.
    checkbox2.setState(true);
    checkbox3.setCheckboxGroup(checkboxGroup1);
    checkbox3.setForeground(Color.black);
    checkbox3.setLabel("for 99% confidence interval");
    checkbox3.setBounds(new Rectangle(2, 95, 196, 20));
    checkbox3.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        checkbox3_itemStateChanged(e);
      }
    });
    label2.setText("Enter df:");
    label2.setBounds(new Rectangle(20, 30, 55, 20));
    textField1.setBounds(new Rectangle(75, 30, 95, 20));
    textField1.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(FocusEvent e) {
        textField1_focusGained(e);
      }
    });
    textField1.addTextListener(new java.awt.event.TextListener() {
      public void textValueChanged(TextEvent e) {
        textField1_textValueChanged(e);
      }
    });
    label3.setAlignment(Label.CENTER);
    label3.setBounds(new Rectangle(0, 125, 200, 20));
    this.add(label1, null);
    this.add(checkbox1, null);
    this.add(checkbox2, null);
    this.add(checkbox3, null);
    this.add(label2, null);
    this.add(label3, null);
    this.add(textField1, null);
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
  void textField1_textValueChanged(TextEvent e) { 
    // Cleared first, so an unparsable or too-small entry leaves no stale value showing.
    label3.setText("");
    try {
      // Integer.valueOf throws NumberFormatException on non-integer text, which jumps to the catch
      // below with df unchanged.
      df = Integer.valueOf(textField1.getText().trim()).intValue();
      // Values below 2 are stored as 0 and show nothing; otherwise the selected box picks the
      // probability, e.g. df 10 at 95% gives inverseTCdf(0.975, 10), about 2.228.
      if (df < 2) df = 0;
      else if (checkbox1.getState()) 
        label3.setText("Critical value of t: "+
          Utility.format(Statistics.inverseTCdf(0.95, df), 4));
      else if (checkbox2.getState()) 
        label3.setText("Critical value of t: "+
          Utility.format(Statistics.inverseTCdf(0.975, df), 4));
      else if (checkbox3.getState()) 
        label3.setText("Critical value of t: "+
          Utility.format(Statistics.inverseTCdf(0.995, df), 4));
    } catch (Exception ee) {
      // Blank text, such as after deleting the whole entry, fails to parse but raises no message;
      // only non-blank bad input does.
      if (!textField1.getText().trim().equals("")) {
        message m = new message(
          "Please enter a interger at least 3 for degree of freedom of t distribution.");
        m.show();
      }
    }
  }

  void checkbox1_itemStateChanged(ItemEvent e) {
    // The getState check means only the box that became selected writes the label; the stored df
    // is reused, not reparsed.
    if (df >=2 && checkbox1.getState())
    label3.setText("Critical value of t: "+ 
      Utility.format(Statistics.inverseTCdf(0.95, df), 4));
  }

  void checkbox2_itemStateChanged(ItemEvent e) {
    if (df >=2 && checkbox2.getState())
    label3.setText("Critical value of t: "+ 
      Utility.format(Statistics.inverseTCdf(0.975, df), 4));
  }

  void checkbox3_itemStateChanged(ItemEvent e) {
    if (df >=2 && checkbox3.getState())
    label3.setText("Critical value of t: "+ 
      Utility.format(Statistics.inverseTCdf(0.995, df), 4));
  }

  void textField1_focusGained(FocusEvent e) {
    // Selecting all the text lets a new number typed after focusing replace the old one.
    textField1.selectAll();
  }
}
