/*
 * Runs a chi-square test on a table of up to 6 columns and 8 rows that the user types into a grid
 * of text fields. The test is either independence of a contingency table, or deviation of observed
 * from expected counts. The user first picks a mode with the two checkboxes, then sets the size
 * and presses Create Table, which shows only that corner of the pre-built grid. Compute reads the
 * visible cells, computes chi-square, df and p (via caldeNex) and shows them in the result labels.
 * The shared fields column, row and ind carry the chosen size and mode between these handlers. Any
 * edit to a cell or a mode change hides old results through clearResults.
 */
package analysis;

import RVLS.Utility;
import RVLS.closeableFrame;
import RVLS.message;
import RVLS.zdist;

import VisualNumerics.math.Statistics;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class ChisquareTest extends closeableFrame {
  private CheckboxGroup checkboxGroup1 = new CheckboxGroup();
  private Checkbox checkbox1 = new Checkbox();
  private Checkbox checkbox2 = new Checkbox();
  private Label label1 = new Label();
  private TextField textField1 = new TextField();
  private Label label2 = new Label();
  private TextField textField2 = new TextField();
  private Button button1 = new Button();
  private Button button2 = new Button();
  /**
   * Row and column header labels; the array sizes set the 8-row and 6-column limits that Create
   * Table enforces.
   */
  private Label[] labelTRow = new Label[8];
  private Label[] labelTColumn = new Label[6];
  /**
   * result[i][0] holds a caption and result[i][1] its value, with i = 0 for chi-square, 1 for df
   * and 2 for p.
   */
  private Label[][] result = new Label[3][2];
  /**
   * Indexed [column][row]; every cell exists from the start and is only shown or hidden.
   */
  private TextField[][] textFieldT = new TextField[6][8];
  private Label ci95 = new Label();
  private Label ci99 = new Label();
  /**
   * True for the independence test; false for the deviation test, where column 0 holds expected
   * counts and column 1 observed counts.
   */
  private boolean ind = true;
  /**
   * column and row are the table size accepted by Create Table; df, chi and p hold the last
   * computed result.
   */
  int column, row, df;
  double chi, p;

  public ChisquareTest() {
    setTitle("Chi-square Test");
    setLayout(null);
    setVisible(false);
    setSize(410, 400);
    setFont(new Font("SansSerif", Font.PLAIN, 12));
    checkbox1.setCheckboxGroup(checkboxGroup1);
    checkbox1.setLabel("Test of independence (Contingency Table)");
    checkbox1.setBounds(new Rectangle(35, 30, 330, 20));
    checkbox1.setState(true);
    checkbox1.addItemListener(  new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        checkbox1_itemStateChanged(e);
      }
    });
    setBackground(Color.white);
    setLayout(null);
    checkbox2.setCheckboxGroup(checkboxGroup1);
    checkbox2.setLabel("Test of deviation from theoretical frequency");
    checkbox2.setBounds(new Rectangle(35, 50, 330, 20));
    checkbox2.addItemListener( new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        checkbox2_itemStateChanged(e);
      }
    });
    label2.setText("Number of rows:");
    label2.setBounds(new Rectangle(15, 75, 120, 20));
    textField2.setText(" ");
    textField2.setBounds(new Rectangle(135, 75, 50, 20));
    textField2.addFocusListener( new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        textField2_focusGained(e);
      }
    });
    label1.setText("Number of column:");
    label1.setBounds(new Rectangle(15, 95, 120, 20));
    textField1.setText(" ");
    textField1.setBounds(new Rectangle(135, 95, 50, 20));
    textField1.addFocusListener( new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        textField1_focusGained(e);
      }
    });
    button1.setLabel("Create Table");
    button1.setBounds(new Rectangle(225, 85, 150, 25));
    button1.addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button1_actionPerformed(e);
      }
    });
    // Column headers sit 60 pixels apart from x = 40, directly above the grid cells, and stay
    // hidden until a table is created.
    for (int i=0; i<6; i++) {
       labelTColumn[i] = new Label(""+(i+1));
       labelTColumn[i].setBounds(40+60*i, 130, 60, 20);
       labelTColumn[i].setAlignment(Label.CENTER);
       labelTColumn[i].setVisible(false);
       add(labelTColumn[i]);
    }
    for (int i=0; i<8; i++) {
       labelTRow[i] = new Label(""+(i+1));
       labelTRow[i].setBounds(0, 150+20*i, 40, 20);
       labelTRow[i].setAlignment(Label.CENTER);
       labelTRow[i].setVisible(false);
       add(labelTRow[i]);
    }
    // Cells are laid out on the same 60 by 20 pixel pitch as the headers, so cell [i][j] lines up
    // under column label i and beside row label j.
    for (int j=0; j<8; j++) {
       for (int i=0; i<6; i++) {
          textFieldT[i][j] = new TextField();
          textFieldT[i][j].setBounds(40+60*i, 150+20*j, 60, 20);
          textFieldT[i][j].setVisible(false);
          // Hiding results on every keystroke keeps figures computed from old input from being
          // shown next to changed cells.
          textFieldT[i][j].addTextListener(new TextListener() {
             public void textValueChanged(TextEvent e) {
                clearResults();
             }
          });
          add(textFieldT[i][j]);
       }
    }
    button2.setLabel("Compute");
    button2.setBounds(new Rectangle(25, 330, 150, 25));
    button2.setVisible(false);
    button2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button2_actionPerformed(e);
      }
    });
    // Column i = 0 is 75 pixels wide at x = 210 and columns 1 and 2 start at x = 285 and 345; row
    // j = 0 holds captions at y = 320 and j = 1 holds values at y = 340.
    for (int i=0; i<3; i++) {
      for (int j=0; j<2; j++) {
        if (j==0 && i==0) result[i][j] = new Label("Chi Square");
        else if (j==0 && i==1) result[i][j] = new Label("df");
        else if (j==0 && i==2) result[i][j] = new Label("p");
        else result[i][j] = new Label("");
        if (i==0) result[i][j].setBounds(210, 320+20*j, 75, 20);
        else result[i][j].setBounds(285+60*(i-1), 320+20*j, 60, 20);
        result[i][j].setVisible(false);
        result[i][j].setAlignment(Label.CENTER);
        this.add(result[i][j]);
      }
    }
    // These two labels are filled and shown only by the two-row deviation test.
    ci95.setBounds(40, 220, 320, 20);
    ci95.setVisible(false);
    ci99.setBounds(40, 240, 320, 20);
    ci99.setVisible(false);
    this.add(checkbox1, null);
    add(checkbox2, null);
    add(label2, null);
    add(textField2, null);
    add(label1, null);
    add(textField1, null);
    add(button1, null);
    add(button2, null);
    add(ci95, null);
    add(ci99, null);
  }

  void button1_actionPerformed(ActionEvent e) {
    try {
      // The fields start as a single space, which trims to an empty string, so an untouched field
      // makes the Integer parse throw and the catch below shows the message.
      int c = (new Integer(textField1.getText().trim())).intValue();
      int r = (new Integer(textField2.getText().trim())).intValue();
      // The limits match the sizes of the label and cell arrays, so larger counts would index past
      // them.
      if (c >6 || r > 8) {
        message m = new message("The maximum column is 6 and maximum row is 8.");
        m.show();
        return;
      }
      // The size is stored only after validation, so a rejected entry leaves the previous table in
      // place.
      column = c; row = r;
      for (int i=0; i<column; i++) {
        // In deviation mode the headers read Exp for column 0 and Obs for the rest, matching how
        // Compute reads the two columns.
        if (ind) labelTColumn[i].setText(""+(i+1));
        else {
          if (i==0) labelTColumn[i].setText("Exp");
          else labelTColumn[i].setText("Obs");
        }
        labelTColumn[i].setVisible(true);
      }
      for (int i=column; i<6; i++) {
         labelTColumn[i].setVisible(false);
      }
      for (int i=0; i<row; i++) labelTRow[i].setVisible(true);
      for (int i=row; i<8; i++) labelTRow[i].setVisible(false);
      // Cells outside the new size are hidden but keep their text, so enlarging the table again
      // shows earlier entries.
      for (int i=0; i<6; i++) {
          for (int j=0; j<8; j++) {
             if (i < column && j< row) {
                 textFieldT[i][j].setVisible(true);
                 textFieldT[i][j].setBackground(Color.white);
             }
             else textFieldT[i][j].setVisible(false);
          }
      }
      clearResults();
      button2.setVisible(true);
    }
    catch (Exception ee) {
       message m = new message("Please enter integer values for column number " +
                              "and row number in your Chi-square table.");
       m.show();
    }
  }

  void checkbox1_itemStateChanged(ItemEvent e) {
      // Acts only when this box becomes selected. It re-enables the column field so a new count
      // can be entered before Create Table is pressed again.
      if (checkbox1.getState()) {
         textField1.setEnabled(true);
         for (int i=0; i<column; i++) labelTColumn[i].setText(""+(i+1));
         ind = true;
         clearResults();
      }
  }

  void checkbox2_itemStateChanged(ItemEvent e) {
      if (checkbox2.getState()) {
         // The deviation test always uses two columns, so the count is fixed at 2 and the field is
         // locked.
         textField1.setText("2");
         column = 2;
         textField1.setEnabled(false);
         labelTColumn[0].setText("Exp");
         labelTColumn[1].setText("Obs");
         // Hides columns 2 to 5 only for the rows currently shown; rows beyond row are already
         // hidden.
         for (int i=2; i<6; i++) {
            labelTColumn[i].setVisible(false);
            for (int j=0; j<row; j++) textFieldT[i][j].setVisible(false);
         }
         ind = false;
         clearResults();
         // Before any table has been created row is 0, so no cells are shown here.
         for (int i=0; i<column; i++) {
            for (int j=0; j<row; j++) textFieldT[i][j].setVisible(true);
         }
      }
  }

  void button2_actionPerformed(ActionEvent e) {
      // Independence path: a blank cell or one that fails to parse focuses that cell, shows a
      // message and returns before any result is changed.
      if (ind) {
         double[][] obs = new double[column][row];
         int rowInd=0, columnInd=0;
         for (int i=0; i<column; i++) {
            for (int j=0; j< row; j++) {
               if (!textFieldT[i][j].getText().trim().equals("")) {
                  try {
                     obs[i][j] = (new Double(textFieldT[i][j].getText().trim())).doubleValue();
                  }
                  catch (Exception ee) {
                     textFieldT[i][j].selectAll();
                     textFieldT[i][j].requestFocus();
                     message m = new message("Please enter numeric value for " +
                                             "the observation in the table.");
                     m.show();
                     return;
                  }
               }
               else {
                 textFieldT[i][j].requestFocus();
                 message m = new message("Please enter numeric value for " +
                                         "the missing observation in the table.");
                 m.show();
                 return;
               }
            }
         }
         // For example, a 2 by 2 table with column 0 = {10, 20} and column 1 = {30, 40} gives
         // column totals 30 and 70, row totals 40 and 60, and a total of 100.
         double[] colTotal = new double[column];
         double[] rowTotal = new double[row];
         double total = 0;
         for (int i=0; i<column; i++) {
            colTotal[i] = 0;
            for (int j=0; j< row; j++) {
               colTotal[i] += obs[i][j];
            }
            total += colTotal[i];
         }
         for (int j=0; j< row; j++) {
            rowTotal[j] = 0;
            for (int i=0; i<column; i++) {
               rowTotal[j] += obs[i][j];
            }
         }
         double[][] exp = new double[column][row];
         chi = 0;
         for (int i=0; i<column; i++) {
             for (int j=0; j< row; j++) {
                // Continuing the example, the expected counts are 12, 18, 28 and 42, so chi = 4/12
                // + 4/18 + 4/28 + 4/42 ≈ 0.794 with df = 1. A row or column summing to zero gives
                // zero expected counts, so the division yields NaN or infinity.
                exp[i][j] = colTotal[i]*rowTotal[j]/total;
                chi += (obs[i][j]-exp[i][j])*(obs[i][j]-exp[i][j])/exp[i][j];
             }
         }
         df = (column -1)*(row-1);
         p = caldeNex(chi, df);
      }
      else {
         // With a single row df would be 0, so the test is refused.
         if (row < 2) {
            message m = new message("Please enter at least 2 rows for the test of deviation from " +
                                    "theoretical frequency.");
            m.show();
            return;
         }
         double[] exp = new double[row];
         double[] obs = new double[row];
         int k = 0, j = 0;
         for (j=0; j<row; j++) {
            // Both cells of a row must be filled. Any gap returns at once, so k always equals j
            // when it is used as an index.
            if (!textFieldT[0][j].getText().trim().equals("") && !textFieldT[1][j].getText().trim().equals("")) {
               try {
                  exp[k] = (new Double(textFieldT[0][j].getText().trim())).doubleValue();
               }
               catch (Exception ee) {
                  textFieldT[0][j].selectAll();
                  textFieldT[0][j].requestFocus();
                  message m = new message("Please enter numeric value for " +
                                          "the expected value in the table.");
                  m.show();
                  return;
               }
               try {
                  obs[k] = (new Double(textFieldT[1][j].getText().trim())).doubleValue();
               }
               catch (Exception ee) {
                  textFieldT[1][j].selectAll();
                  textFieldT[1][j].requestFocus();
                  message m = new message("Please enter numeric value for " +
                                          "the observed value in the table.");
                  m.show();
                  return;
               }
               k++;
            }
            else {
              if (textFieldT[0][j].getText().trim().equals("")) textFieldT[0][j].requestFocus();
              else textFieldT[1][j].requestFocus();
              message m = new message("Please enter numeric value for " +
                                      "the missing observation in the table.");
              m.show();
              return;
            }
         }
         df= row -1;
         chi = 0;
         // Three or more rows use the plain sum of squared differences over expected; exactly two
         // rows use the corrected form below.
         if (row > 2) {
            for (int i=0; i<row; i++) {
                chi += (obs[i]-exp[i])*(obs[i]-exp[i])/exp[i];
            }
         }
         else {
            // Yates' continuity correction plus confidence intervals for the proportion
            for (int i=0; i<row; i++) {
                // Example: expected 50 and 50 with observed 60 and 40 gives (10 − 0.5)² / 50 =
                // 1.805 per row, so chi = 3.61 with df = 1.
                chi += (Math.abs(exp[i]-obs[i])-0.5)*(Math.abs(exp[i]-obs[i])-0.5)/exp[i];
            }
            // The proportion uses only the observed counts: 60 / (60 + 40) = 0.6, and omega =
            // sqrt(0.6 · 0.4 / 100) ≈ 0.049.
            double pobs= obs[0]/(obs[0]+obs[1]);
            double omega = Math.sqrt(pobs*(1.0-pobs)/(obs[0]+obs[1]));
            // inverseNormalCdf(0.975) and inverseNormalCdf(0.995) give the two-sided 95% and 99%
            // normal multipliers. The extra 0.5 / n (0.005 for n = 100) widens each bound.
            double l95 = pobs-Statistics.inverseNormalCdf(0.975)*omega-0.5/(obs[0]+obs[1]);
            double u95 = pobs+Statistics.inverseNormalCdf(0.975)*omega+0.5/(obs[0]+obs[1]);
            double l99 = pobs-Statistics.inverseNormalCdf(0.995)*omega-0.5/(obs[0]+obs[1]);
            double u99 = pobs+Statistics.inverseNormalCdf(0.995)*omega+0.5/(obs[0]+obs[1]);
            ci95.setText("95% confidence interval: "+Utility.format(l95, 3)+
                              " <= pi <= "+ Utility.format(u95, 3));
            ci99.setText("99% confidence interval: "+Utility.format(l99, 3)+
                              " <= pi <= "+ Utility.format(u99, 3));
         }
         p = caldeNex(chi, df);
      }
      // Chi-square and p are shown to four decimals; df is a whole number.
      result[0][1].setText(Utility.format(chi, 4));
      result[1][1].setText(""+df);
      result[2][1].setText(Utility.format(p, 4));
      // A p at or below 0.05 is shown in red and any other p in black.
      if (p <=0.05) result[2][1].setForeground(Color.red);
      else result[2][1].setForeground(Color.black);
      for (int i=0; i<3; i++) {
         for (int j=0; j<2; j++) result[i][j].setVisible(true);
      }
      // The interval labels only carry text set by the two-row deviation branch, so every other
      // case hides them.
      if (ind|| row !=2) {
         ci95.setVisible(false);
         ci99.setVisible(false);
      }
      else {
         ci95.setVisible(true);
         ci99.setVisible(true);
      }
  }

  /**
   * Selecting the whole entry on focus lets typing replace the old count instead of appending to
   * it.
   */
  void textField1_focusGained(FocusEvent e) {
    textField1.selectAll();
  }
  void textField2_focusGained(FocusEvent e) {
    textField2.selectAll();
  }

  public double caldeNex(double Chisqnorm, int N1) {
    /* The program estimates the probability (p value) of
     the observed chi supposing the null hypothesis is true.
     Chisqnorm is the chi-square value;
     N1 is the degrees of freedom. */
     double p = 0.0, AM=1.70E-38, WU2P=2.5066282746310007;
     // A chi of zero returns p = 1 directly, before any of the branches below.
     if (Chisqnorm == 0.0) return 1.0;
     double EC = Math.exp(- Chisqnorm/2.0);
     switch (N1) {
        // One df: p is twice one minus zdist.zprob of the square root of chi.
        case 1: {
          double z = Math.sqrt(Chisqnorm);
          double pr = 1.0-zdist.zprob(z);
          p = 2.0*pr;
          break;
        }
        // Two df: p = e^(−chi/2); for example chi = 2 gives p ≈ 0.368.
        case 2: {
          p = EC;
          break;
        }
        default: {
          double CX = Math.sqrt(Chisqnorm);
          // ZC is EC divided by WU2P. The even-df series starts from ZC with J = 2, and the odd-df
          // series starts from ZC / CX with J = 1.
          double ZC = (1.0/WU2P)*EC; int IE, I1; double SU, RD;
          if (N1%2 == 0) {
            IE=1; SU=ZC; I1 = (N1-2)/2; RD=ZC;
          }
          else {
            IE=0; SU=0.0; I1 = (N1-1)/2; RD = ZC/CX;
          }
          // The series is used only while its first term is not below AM and df is at most 500;
          // otherwise the approximation below is used.
          if ((RD >= AM) && (N1 <= 500)) {
             double z = CX;
             double pr = 1.0-zdist.zprob(z);
             int J;
             if (IE==1) J=2;
             else J=1;
             // Each step multiplies the term by chi / J and raises J by 2. For df = 4 and chi = 2
             // this runs once: with EC = e^(−1) ≈ 0.368, the sum is EC / WU2P · (1 + 1).
             for (int i=1;i<=I1;i++) {
                RD=RD*Chisqnorm/J; J+=2; SU+=RD;
             }
             // Even df: multiplying by WU2P cancels the division inside ZC, so the df = 4, chi = 2
             // example gives p ≈ 0.736. Odd df: the series is added to the tail from the square
             // root of chi and the total is doubled.
             if (IE==1) p=WU2P*SU;
             else p=2.0*(pr+SU);
          }
          else {
            // Wilson-Hilferty normal approximation
            double z0=(Math.pow((Chisqnorm/N1), 1.0/3.0)-1.0+
                      2.0/(9.0*N1))*Math.sqrt(9.0*N1/2);
            double z1=z0;
            // Unlike the one-df case, this tail from z0 is not doubled.
            double pr = 1.0-zdist.zprob(z1);
            p=pr;
          }
        }
     }
     return p;
  }

  /**
   * Hides the result labels and both interval labels; called after a cell edit, a mode change and
   * a new table.
   */
  void clearResults() {
    for (int i=0; i<3; i++) {
      for (int j=0; j<2; j++) result[i][j].setVisible(false);
    }
    ci95.setVisible(false);
    ci99.setVisible(false);
  }
}
