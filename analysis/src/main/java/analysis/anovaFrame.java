/*
 * Shows a one-way ANOVA summary table in a window with fixed positions. The constructor lays out a
 * grey bold header row (Source, df, SSQ, MS, F, p) and three data rows for groups, error and
 * total. setData runs anova on the given groups, fills every cell and computes p from the F
 * distribution. setName chooses the label of the groups row.
 */
package analysis;

import RVLS.anova;
import RVLS.closeableFrame;
import RVLS.graphUtilities;

import VisualNumerics.math.Statistics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

public class anovaFrame extends closeableFrame {
  /**
   * Copied into the Source cell only when setData runs, so setName must be called before setData
   * to take effect.
   */
  String name = "Groups";
  Label labelp, sst, dft, label8, mse, sse, dfe, label7,
             f,msbet, ssbet, df, groups, label6, label5, label4, label3, label2, label1;

  public void setName(String name) {
     this.name = name;
  }

  public anovaFrame() {
    // Absolute layout: data rows sit near y = 65 (groups), 90 (error) and 119 (total). Columns
    // start near x = 32 (source), 145 (df), 208 (SSQ), 312 (MS), 433 (F) and 524 (p). Values are
    // right-aligned in a monospaced font so the digits line up.
    setLayout(null);
    setVisible(false);
    setSize(677, 188);
    labelp = new Label("", Label.RIGHT);
    labelp.setBounds(524, 66, 78, 18);
    labelp.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(labelp);
    sst = new Label("", Label.RIGHT);
    sst.setBounds(208, 121, 90, 19);
    sst.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(sst);
    dft = new Label("", Label.RIGHT);
    dft.setBounds(145, 119, 46, 24);
    dft.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(dft);
    label8 = new Label("Total");
    label8.setBounds(32, 118, 103, 24);
    label8.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(label8);
    mse = new Label("", Label.RIGHT);
    mse.setBounds(312, 92, 100, 20);
    mse.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(mse);
    sse = new Label("", Label.RIGHT);
    sse.setBounds(208, 91, 90, 19);
    sse.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(sse);
    dfe = new Label("", Label.RIGHT);
    dfe.setBounds(145, 90, 46, 24);
    dfe.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(dfe);
    label7 = new Label("Error");
    label7.setBounds(34, 89, 103, 24);
    label7.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(label7);
    f = new Label("", Label.RIGHT);
    f.setBounds(433, 66, 78, 18);
    f.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(f);
    msbet = new Label("", Label.RIGHT);
    msbet.setBounds(312, 66, 100, 20);
    msbet.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(msbet);
    ssbet = new Label("", Label.RIGHT);
    ssbet.setBounds(208, 65, 90, 19);
    ssbet.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(ssbet);
    df = new Label("", Label.RIGHT);
    df.setBounds(145, 65, 46, 24);
    df.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(df);
    groups = new Label("");
    groups.setBounds(32, 65, 103, 24);
    groups.setFont(new Font("Monospaced", Font.PLAIN, 12));
    add(groups);
    // Header cells sit above the data rows; the headers are bold on light grey, while the values
    // stay plain.
    label6 = new Label("p", Label.CENTER);
    label6.setBounds(528, 38, 92, 28);
    label6.setFont(new Font("Monospaced", Font.BOLD, 12));
    label6.setBackground(Color.lightGray);
    add(label6);
    label5 = new Label("F", Label.CENTER);
    label5.setBounds(426, 38, 92, 28);
    label5.setFont(new Font("Monospaced", Font.BOLD, 12));
    label5.setBackground(Color.lightGray);
    add(label5);
    label4 = new Label("MS", Label.CENTER);
    label4.setBounds(312, 38, 108, 28);
    label4.setFont(new Font("Monospaced", Font.BOLD, 12));
    label4.setBackground(Color.lightGray);
    add(label4);
    label3 = new Label("SSQ", Label.CENTER);
    label3.setBounds(204, 37, 101, 26);
    label3.setFont(new Font("Monospaced", Font.BOLD, 12));
    label3.setBackground(Color.lightGray);
    add(label3);
    label2 = new Label("df", Label.CENTER);
    label2.setBounds(143, 37, 54, 27);
    label2.setFont(new Font("Monospaced", Font.BOLD, 12));
    label2.setBackground(Color.lightGray);
    add(label2);
    label1 = new Label("Source", Label.CENTER);
    label1.setBounds(22, 37, 116, 28);
    label1.setFont(new Font("Monospaced", Font.BOLD, 12));
    label1.setBackground(Color.lightGray);
    add(label1);
    setTitle("ANOVA");
  }

  /**
   * Each call builds a new anova from x and overwrites every value cell, so the table always
   * reflects the last data passed in.
   */
  public void setData(double[][] x) {
     anova an = new anova();
     an.setData(x);
     int df1 = an.getDfn();
     int df2 = an.getDfd();
     // Total df is the sum of the between and error df rather than a separate value from anova.
     int dftot = df1+df2;
     df.setText(df1+"");
     groups.setText(name);
     ssbet.setText(graphUtilities.format(an.getSsb(), 4));
     msbet.setText(graphUtilities.format(an.getMsb(), 4));
     f.setText(graphUtilities.format(an.getF(), 4));
     dfe.setText(df2+"");
     mse.setText(graphUtilities.format(an.getMse(), 4));
     sse.setText(graphUtilities.format(an.getSse(), 4));
     dft.setText(dftot+"");
     sst.setText(graphUtilities.format(an.getSst(), 4));
     // p is the upper-tail F probability, one minus FCdf at the observed F with df1 and df2.
     double p = 1.0-Statistics.FCdf(an.getF(), df1, df2);
     // As in the chi-square window, a p at or below 0.05 is shown in red and any other in black.
     if (p <= 0.05) labelp.setForeground(Color.red);
     else labelp.setForeground(Color.black);
     labelp.setText(graphUtilities.format(p, 4));
  }
}
