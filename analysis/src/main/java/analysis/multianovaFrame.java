/*
 * Shows ANOVA summary tables in a window laid out by absolute pixel positions: a fixed header row
 * of column titles, then one row per source with df, sum of squares, mean square and, for every
 * row but the last, F and p. A caller picks one of three setData overloads, which size the window
 * and pass each table to setDataBS or setDataWS. In each table the last row is the error term for
 * the rows above it. Within-subject blocks that would push the layout past 700 pixels are left for
 * a Next button, which opens a new window of this class holding the remaining blocks, so pages
 * chain one window per click.
 */
package analysis;

import RVLS.Utility;
import RVLS.closeableFrame;

import VisualNumerics.math.Statistics;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class multianovaFrame extends closeableFrame {
  Label label1;
  Label label2;
  Label label3;
  Label label4;
  Label label5;
  Label label6;
  Button button1;
  /**
   * Cells of the between-subjects table, one row per source and six columns in header order; the
   * last row leaves columns 4 and 5 null.
   */
  Label[][] bs;
  /**
   * One cell table per within-subject block shown on this page, indexed by block and then as bs.
   */
  Label[][][] wsbs;
  /**
   * Index of the first within-subject block that did not fit on this page; equals the block count
   * when all fit.
   */
  int nextpage;
  /**
   * The block data is kept so the Next handler can pass the blocks from nextpage on to the
   * following window.
   */
  double[][] sswsbs;
  int[][] dfwsbs;
  String[][] labelwsbs;

  public multianovaFrame() {
    setLayout(null);
    this.setSize(677,680);
    this.setTitle("Advanced ANOVA Result");
    label6 = new Label("p", Label.CENTER);
    label6.setBounds(528,38,92,18);
    label6.setFont(new Font("Monospaced", Font.BOLD, 12));
    label6.setBackground(Color.lightGray);
    this.add(label6);
    label5 = new Label("F", Label.CENTER);
    label5.setBounds(426,38,92,18);
    label5.setFont(new Font("Monospaced", Font.BOLD, 12));
    label5.setBackground(Color.lightGray);
    this.add(label5);
    label4 = new Label("MS", Label.CENTER);
    label4.setBounds(312,38,108,18);
    label4.setFont(new Font("Monospaced", Font.BOLD, 12));
    label4.setBackground(Color.lightGray);
    this.add(label4);
    label3 = new Label("SSQ", Label.CENTER);
    label3.setBounds(204,38,101,18);
    label3.setFont(new Font("Monospaced", Font.BOLD, 12));
    label3.setBackground(Color.lightGray);
    this.add(label3);
    label2 = new Label("df", Label.CENTER);
    label2.setBounds(143,38,54,18);
    label2.setFont(new Font("Monospaced", Font.BOLD, 12));
    label2.setBackground(Color.lightGray);
    this.add(label2);
    label1 = new Label("Source", Label.CENTER);
    label1.setBounds(22,38,116,18);
    label1.setFont(new Font("Monospaced", Font.BOLD, 12));
    label1.setBackground(Color.lightGray);
    this.add(label1);

    }
  /**
   * Adds one row of labels per source, 18 pixels apart, starting at startH. The last entry of ss
   * and df is the error term: mse is its mean square. Each earlier row gets F = ms/mse and p = 1 -
   * FCdf(F, df[i], error df), shown in red when p is at most 0.05. For ss {20, 60} and df {2, 30},
   * mse is 2, the first row's MS is 10 and its F is 5.
   */
  public void setDataBS(double[] ss, int[] df, String[] label, int startH) {
      bs = new Label[ss.length][6];
      double mse = ss[ss.length-1]/df[df.length-1];
      for (int i=0; i<ss.length; i++) {
         bs[i][0] = new Label(label[i],Label.CENTER);
         bs[i][0].setBounds(32, startH+18*i, 103, 18);
         bs[i][0].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(bs[i][0]);
         bs[i][1] = new Label(""+df[i],Label.RIGHT);
         bs[i][1].setBounds(145, startH+18*i, 46,  18);
         bs[i][1].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(bs[i][1]);
         bs[i][2] = new Label(Utility.format(ss[i],4),Label.RIGHT);
         bs[i][2].setBounds(208, startH+18*i, 90, 18);
         bs[i][2].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(bs[i][2]);
         double ms = ss[i]/df[i];
         bs[i][3] = new Label(Utility.format(ms,4),Label.RIGHT);
         bs[i][3].setBounds(312, startH+18*i, 100, 18);
         bs[i][3].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(bs[i][3]);
         if (i < ss.length-1) {
          bs[i][4] = new Label(Utility.format(ms/mse,4),Label.RIGHT);
          bs[i][4].setBounds(433, startH+18*i, 78, 18);
          bs[i][4].setFont(new Font("Monospaced", Font.PLAIN, 12));
          this.add(bs[i][4]);
          double p = 1-Statistics.FCdf(ms/mse,df[i],df[df.length-1]);
          bs[i][5] = new Label(Utility.format(p,4),Label.RIGHT);
          bs[i][5].setBounds(524, startH+18*i, 78, 18);
          bs[i][5].setFont(new Font("Monospaced", Font.PLAIN, 12));
          if (p <= 0.05) bs[i][5].setForeground(Color.red);
          this.add(bs[i][5]);
          }
        }
    }
  /**
   * Builds one within-subject block the same way as setDataBS, with its own last row as the error
   * term, and stores the cells in wsbs[wsIndex]; wsbs must already hold more than wsIndex slots,
   * which the setData overloads allocate before calling here.
   */
  public void setDataWS(double[] ss, int[] df, String[] label, int startH,int wsIndex) {
      wsbs[wsIndex] = new Label[ss.length][6];
      double mse = ss[ss.length-1]/df[df.length-1];
      for (int i=0; i<ss.length; i++) {
         wsbs[wsIndex][i][0] = new Label(label[i],Label.CENTER);
         wsbs[wsIndex][i][0].setBounds(32, startH+18*i, 103, 18);
         wsbs[wsIndex][i][0].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(wsbs[wsIndex][i][0]);
         wsbs[wsIndex][i][1] = new Label(""+df[i],Label.RIGHT);
         wsbs[wsIndex][i][1].setBounds(145, startH+18*i, 46,  18);
         wsbs[wsIndex][i][1].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(wsbs[wsIndex][i][1]);
         wsbs[wsIndex][i][2] = new Label(Utility.format(ss[i],4),Label.RIGHT);
         wsbs[wsIndex][i][2].setBounds(208, startH+18*i, 90, 18);
         wsbs[wsIndex][i][2].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(wsbs[wsIndex][i][2]);
         double ms = ss[i]/df[i];
         wsbs[wsIndex][i][3] = new Label(Utility.format(ms,4),Label.RIGHT);
         wsbs[wsIndex][i][3].setBounds(312, startH+18*i, 100, 18);
         wsbs[wsIndex][i][3].setFont(new Font("Monospaced", Font.PLAIN, 12));
         this.add(wsbs[wsIndex][i][3]);
         if (i < ss.length-1) {
          wsbs[wsIndex][i][4] = new Label(Utility.format(ms/mse,4),Label.RIGHT);
          wsbs[wsIndex][i][4].setBounds(433, startH+18*i, 78, 18);
          wsbs[wsIndex][i][4].setFont(new Font("Monospaced", Font.PLAIN, 12));
          this.add(wsbs[wsIndex][i][4]);
          double p = 1-Statistics.FCdf(ms/mse,df[i],df[df.length-1]);
          wsbs[wsIndex][i][5] = new Label(Utility.format(p,4),Label.RIGHT);
          wsbs[wsIndex][i][5].setBounds(524, startH+18*i, 78, 18);
          wsbs[wsIndex][i][5].setFont(new Font("Monospaced", Font.PLAIN, 12));
          if (p <= 0.05) wsbs[wsIndex][i][5].setForeground(Color.red);
          this.add(wsbs[wsIndex][i][5]);
          }
        }
    }
  public void setData(double[] ssbw, int[] dfbs, String[] labelbs, 
                      double[][] sswsbs, int [][] dfwsbs, String [][] labelwsbs) {
      // Without within-subject data, only the between-subjects table is shown.
      if (sswsbs == null) { setData(ssbw, dfbs, labelbs); return; }
      this.sswsbs = sswsbs;
      this.dfwsbs = dfwsbs;
      this.labelwsbs = labelwsbs;
      int h, hbs;
      // h is the running bottom of the layout and hbs the top of the first within-subject block:
      // 60 for the header, plus the rows and a 20-pixel gap when a between-subjects table exists.
      if (ssbw != null) {
        h = 60+ 20 + 18*ssbw.length;
        hbs = h;
        }
      else hbs = h = 60;
      nextpage = sswsbs.length; 
      // Every block is sized with the row count of block 0 and takes its rows plus one spacer row.
      // The loop stops at the first block whose bottom passes 700, leaving that block and the
      // later ones for the next page. With no between-subjects table and 4 rows per block, each
      // block adds 90: h runs 150, 240, ... 690 for blocks 0 to 6, block 7 reaches 780, so
      // nextpage is 7.
      for (int i = 0; i < sswsbs.length; i++) {
       h += (sswsbs[0].length+1)*18;
       if (h > 700) {
          nextpage = i;
          break;
          }
        }
      // When paging, h still includes the block that did not fit, so its rows are taken off again
      // and 20 pixels are kept for the button; in the example the height is 780 - 72 + 20 = 728.
      if (nextpage < sswsbs.length) this.setSize(677,h-(sswsbs[0].length)*18+20);
      else this.setSize(677,h+10);
      if (ssbw != null) this.setDataBS(ssbw,dfbs,labelbs,60);
      wsbs = new Label[nextpage][][];
      for (int i = 0; i < nextpage; i++) {
       h = hbs + i*(sswsbs[0].length+1)*18;
       this.setDataWS(sswsbs[i],dfwsbs[i],labelwsbs[i],h,i);
       }
       // The button sits 50 pixels above the window's bottom edge. The title gets the Page 1
       // suffix that button1_actionPerformed parses to number the following window.
       if (nextpage < sswsbs.length) {
       button1 = new Button();
       button1.setLabel("Next");
       button1.setBounds(270,this.getSize().height-50,137,20);
       this.add(button1);
       this.setTitle("Advanced ANOVA Result  Page 1");
       button1.addActionListener(new ActionListener() { 
          public void actionPerformed(ActionEvent e) {
          button1_actionPerformed(e);
          }
       });
      }
      
      }
  public void setData(double[] ssbw, int[] dfbs, String[] labelbs) {
      int h = 60+ 30 + 18*ssbw.length;
      this.setSize(677,h);
      this.setDataBS(ssbw,dfbs,labelbs,60);
      }
  /**
   * Lays out within-subject blocks only, with the same paging as the full overload but starting at
   * 60. It sets no page suffix, so button1_actionPerformed sets the title after calling it.
   */
  public void setData(double[][] sswsbs, int[][] dfwsbs, String[][] labelwsbs) {
      this.sswsbs = sswsbs;
      this.dfwsbs = dfwsbs;
      this.labelwsbs = labelwsbs;
      nextpage = sswsbs.length; int h = 60;
      for (int i = 0; i < sswsbs.length; i++) {
       h += (sswsbs[0].length+1)*18;
       if (h > 700) {
          nextpage = i;
          break;
          }
      }
      if (nextpage < sswsbs.length) this.setSize(677,h-(sswsbs[0].length)*18+20);
      else this.setSize(677,h+10);
      wsbs = new Label[nextpage][][];
      for (int i = 0; i < nextpage; i++) {
       h = 60 + i*(sswsbs[0].length+1)*18;
       this.setDataWS(sswsbs[i],dfwsbs[i],labelwsbs[i],h,i);
      }
      if (nextpage < sswsbs.length) {
       button1 = new Button();
       button1.setLabel("Next");
       button1.setBounds(270,this.getSize().height-50,137,18);
       this.add(button1);
       button1.addActionListener(new ActionListener() { 
          public void actionPerformed(ActionEvent e) {
          button1_actionPerformed(e);}});
       }
      }
  /**
   * Opens the next page. It copies references to the blocks from nextpage on into new arrays and
   * reads the current page number from the last word of the title. The remainder is laid out with
   * the within-only setData, which may page again, then shown titled one page higher and shifted
   * 18 pixels further down per page.
   */
  void button1_actionPerformed(ActionEvent e) {
      multianovaFrame mm = new multianovaFrame();
      double[][] sswsbsn = new double[sswsbs.length-nextpage][sswsbs[0].length];
      int[][] dfwsbsn = new int[sswsbs.length-nextpage][sswsbs[0].length];
      String[][] labelwsbsn = new String[sswsbs.length-nextpage][sswsbs[0].length];
      String s = this.getTitle();
      int pagenum = Integer.valueOf(s.substring(s.lastIndexOf(" ")+1,s.length()).trim()).intValue();
      for (int i = nextpage; i < sswsbs.length; i++) {
        sswsbsn[i-nextpage] = sswsbs[i];
        dfwsbsn[i-nextpage] = dfwsbs[i];
        labelwsbsn[i-nextpage] = labelwsbs[i];
      }
      mm.setData(sswsbsn,dfwsbsn,labelwsbsn);
      mm.setTitle("Advanced ANOVA Result  Page "+(pagenum+1));
      mm.setLocation(0,(pagenum+1)*18);
      mm.show();
      }
}
