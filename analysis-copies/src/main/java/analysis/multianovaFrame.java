/*
 * Lays out ANOVA summary tables in a frame with absolute positioning: a fixed header row (Source,
 * df, SSQ, MS, F, p), then an optional between-subjects table and a series of within-subjects
 * tables. Each row shows a source's df, sum of squares and mean square. Every row except a table's
 * last also gets an F ratio and p value tested against that last row as the error term. The
 * setData overloads size the frame and pass each table to setDataBS or setDataWS, which build the
 * rows. When the within tables would pass a height of 700 pixels, only those that fit are drawn,
 * and a Next button opens a new frame with the rest, numbered one page higher.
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

public class multianovaFrame extends closeableFrame{
  Label label1;
  Label label2;
  Label label3;
  Label label4;
  Label label5;
  Label label6;
  Button button1;
  /**
   * One row of six Labels per between-subjects source; the error row leaves columns 4 and 5 null.
   */
  Label [][] bs;
  /**
   * Within tables indexed by table, row and column; sized to the number of tables drawn on this
   * page.
   */
  Label [][][] wsbs;
  /**
   * Number of within tables drawn here; tables from this index on go to the next page.
   */
  int nextpage;
  double [][] sswsbs;
  int [][] dfwsbs;
  String [][] labelwsbs;

  
  /**
   * Builds only the header row; a setData call must follow to add the tables and set the final
   * height.
   */
  public multianovaFrame() {
    setLayout(null);
    setSize(677,680);
    setTitle("Advanced ANOVA Result");
    label6 = new Label("p",Label.CENTER);
    label6.setBounds(528,38,92,18);
    label6.setFont(new Font("Monospaced", Font.BOLD, 12));
    label6.setBackground(Color.lightGray);
    add(label6);
    
    label5 = new Label("F",Label.CENTER);
    label5.setBounds(426,38,92,18);
    label5.setFont(new Font("Monospaced", Font.BOLD, 12));
    label5.setBackground(Color.lightGray);
    add(label5);
    
    label4 = new Label("MS",Label.CENTER);
    label4.setBounds(312,38,108,18);
    label4.setFont(new Font("Monospaced", Font.BOLD, 12));
    label4.setBackground(Color.lightGray);
    add(label4);
    
    label3 = new Label("SSQ",Label.CENTER);
    label3.setBounds(204,38,101,18);
    label3.setFont(new Font("Monospaced", Font.BOLD, 12));
    label3.setBackground(Color.lightGray);
    add(label3);
    
    label2 = new Label("df",Label.CENTER);
    label2.setBounds(143,38,54,18);
    label2.setFont(new Font("Monospaced", Font.BOLD, 12));
    label2.setBackground(Color.lightGray);
    add(label2);
    
    label1 = new Label("Source",Label.CENTER);
    label1.setBounds(22,38,116,18);
    label1.setFont(new Font("Monospaced", Font.BOLD, 12));
    label1.setBackground(Color.lightGray);
    add(label1);

  }
  
  /**
   * Builds one 18-pixel row per entry from y = startH, with the last entry as the error term. For
   * ss = {30, 60} and df = {2, 20}: mse = 3, the first row's MS = 15, F = 5 and p = 1 - FCdf(5, 2,
   * 20). A p of .05 or less is shown in red.
   */
  public void setDataBS(double [] ss,int [] df,String [] label,int startH){
    bs=new Label [ss.length][6];
    double mse=ss[ss.length-1]/df[df.length-1];
    for (int i=0;i<ss.length;i++){
      bs[i][0]=new Label(label[i],Label.CENTER);
      bs[i][0].setBounds(32,startH+18*i,103,18);
      bs[i][0].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(bs[i][0]);
      
      bs[i][1]=new Label(String.valueOf(df[i]),Label.RIGHT);
      bs[i][1].setBounds(145,startH+18*i,46,18);
      bs[i][1].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(bs[i][1]);
      
      bs[i][2]=new Label(Utility.format(ss[i],4),Label.RIGHT);
      bs[i][2].setBounds(208,startH+18*i,90,18);
      bs[i][2].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(bs[i][2]);
      double ms=ss[i]/df[i];
      bs[i][3]=new Label(Utility.format(ms,4),Label.RIGHT);
      bs[i][3].setBounds(312,startH+18*i,100,18);
      bs[i][3].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(bs[i][3]);  
      // The error row itself gets no F or p.
      if (i<ss.length-1) {
        bs[i][4]=new Label(Utility.format(ms/mse,4),Label.RIGHT);
        bs[i][4].setBounds(433,startH+18*i,78,18);
        bs[i][4].setFont(new Font("Monospaced", Font.PLAIN, 12));
        add(bs[i][4]); 
        double p=1-Statistics.FCdf(ms/mse,df[i],df[df.length-1]);
        bs[i][5]=new Label(Utility.format(p,4),Label.RIGHT);
        bs[i][5].setBounds(524,startH+18*i,78,18);
        bs[i][5].setFont(new Font("Monospaced", Font.PLAIN, 12));
        if (p<=.05)bs[i][5].setForeground(Color.red);
        add(bs[i][5]);  
      }
    }  
  }
    
  /**
   * Same row layout and F test as setDataBS, with each table using its own last row as the error
   * term; wsbs must already have a slot at wsIndex, which setData allocates.
   */
  public void setDataWS(double [] ss,int [] df,String [] label,int startH,int wsIndex){
    wsbs[wsIndex]=new Label [ss.length][6];
    double mse=ss[ss.length-1]/df[df.length-1];
    for (int i=0;i<ss.length;i++){
      wsbs[wsIndex][i][0]=new Label(label[i],Label.CENTER);
      wsbs[wsIndex][i][0].setBounds(32,startH+18*i,103,18);
      wsbs[wsIndex][i][0].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(wsbs[wsIndex][i][0]);
      
      wsbs[wsIndex][i][1]=new Label(String.valueOf(df[i]),Label.RIGHT);
      wsbs[wsIndex][i][1].setBounds(145,startH+18*i,46,18);
      wsbs[wsIndex][i][1].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(wsbs[wsIndex][i][1]);
      
      wsbs[wsIndex][i][2]=new Label(Utility.format(ss[i],4),Label.RIGHT);
      wsbs[wsIndex][i][2].setBounds(208,startH+18*i,90,18);
      wsbs[wsIndex][i][2].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(wsbs[wsIndex][i][2]);
      double ms=ss[i]/df[i];
      wsbs[wsIndex][i][3]=new Label(Utility.format(ms,4),Label.RIGHT);
      wsbs[wsIndex][i][3].setBounds(312,startH+18*i,100,18);
      wsbs[wsIndex][i][3].setFont(new Font("Monospaced", Font.PLAIN, 12));
      add(wsbs[wsIndex][i][3]);  
      if (i<ss.length-1) {  
        wsbs[wsIndex][i][4]=new Label(Utility.format(ms/mse,4),Label.RIGHT);
        wsbs[wsIndex][i][4].setBounds(433,startH+18*i,78,18);
        wsbs[wsIndex][i][4].setFont(new Font("Monospaced", Font.PLAIN, 12));
        add(wsbs[wsIndex][i][4]); 
        double p=1-Statistics.FCdf(ms/mse,df[i],df[df.length-1]);
        wsbs[wsIndex][i][5]=new Label(Utility.format(p,4),Label.RIGHT);
        wsbs[wsIndex][i][5].setBounds(524,startH+18*i,78,18);
        wsbs[wsIndex][i][5].setFont(new Font("Monospaced", Font.PLAIN, 12));
        if (p<=.05)wsbs[wsIndex][i][5].setForeground(Color.red);
        add(wsbs[wsIndex][i][5]);  
      }
    }  
  }
  
  /**
   * Between rows start at y = 60, and within tables start 20 pixels below them, or at 60 when ssbw
   * is null; with sswsbs null the between-only overload does the work.
   */
  public void setData(double [] ssbw,int [] dfbs,String[] labelbs,double [][] sswsbs,int [][] dfwsbs,String [][] labelwsbs){
    if (sswsbs==null) {setData(ssbw,dfbs,labelbs); return;}
    this.sswsbs=sswsbs;
    this.dfwsbs=dfwsbs;
    this.labelwsbs=labelwsbs;
    int h,hbs;
    if (ssbw!=null){
      h=80+18*ssbw.length;
      hbs=h;}
    else {
      h=60;
      hbs=h;
    }
    nextpage=sswsbs.length;//if display the result in 1 page
    for (int i=0;i<sswsbs.length;i++){
      // Each table takes one line per row plus a blank line, all sized from sswsbs[0]. With no
      // between rows and 4 rows per table, h reaches 780 at i = 7, so tables 0 to 6 fit.
      h+=18*(sswsbs[0].length+1);
      if (h>700){nextpage=i;break;}//determine how many within-subject terms can be displayed in one page
    }

    if (nextpage<sswsbs.length){
      // h still includes the table that did not fit; dropping its rows and adding 20 leaves room
      // for the Next button, e.g. 780 - 72 + 20 = 728.
      setSize(677,h-18*sswsbs[0].length+20); 
    }
    else {
      setSize(677,h+10); 
    }
    if (ssbw!=null)setDataBS(ssbw,dfbs,labelbs,60);
    wsbs=new Label[nextpage][][];
    for (int i=0;i<nextpage;i++){
      h=hbs+18*i*(sswsbs[0].length+1);
      setDataWS(sswsbs[i],dfwsbs[i],labelwsbs[i],h,i);
    }
    if (nextpage<sswsbs.length){
      button1=new Button();
      button1.setLabel("Next");
      // The Page 1 title matters: button1_actionPerformed reads the page number back from the
      // title's last word.
      button1.setBounds(270,getSize().height-50,137,20);
      add(button1);
      setTitle("Advanced ANOVA Result  Page 1");
    
      button1.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          button1_actionPerformed(e);}
      }
      );
      
    }
  }
  
  public void setData(double [] ssbw,int [] dfbs,String[] labelbs){
    int h=90+18*ssbw.length;
    setSize(677,h);
    setDataBS(ssbw,dfbs,labelbs,60);
  }
  
  /**
   * Same paging as the six-argument overload but starting at y = 60; the title is left to the
   * caller.
   */
  public void setData(double [][] sswsbs,int [][] dfwsbs,String [][] labelwsbs){
    this.sswsbs=sswsbs;
    this.dfwsbs=dfwsbs;
    this.labelwsbs=labelwsbs;
    int h;
    nextpage=sswsbs.length;//if display the result in 1 page
    h=60;
    for (int i=0;i<sswsbs.length;i++){
      h+=18*(sswsbs[0].length+1);
      if (h>700){nextpage=i;break;}//determine how many within-subject terms can be displayed in one page
    }
    if (nextpage<sswsbs.length){
      setSize(677,h-18*sswsbs[0].length+20); 
    }
    else {
      setSize(677,h+10); 
    }
    wsbs=new Label[nextpage][][];
    for (int i=0;i<nextpage;i++){
      h=60+18*i*(sswsbs[0].length+1);
      setDataWS(sswsbs[i],dfwsbs[i],labelwsbs[i],h,i);
    }
    if (nextpage<sswsbs.length){
      button1=new Button();
      button1.setLabel("Next");
      button1.setBounds(270,getSize().height-50,137,18);
      add(button1);
      button1.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          button1_actionPerformed(e);}
      }
      );
      
    }
  }
  
  /**
   * Copies references to the undrawn tables into new arrays, so both frames share those row
   * arrays, and gives them to a new frame, which may page again. The title must end in a number;
   * the new frame is titled one page higher and placed 18 pixels lower per page.
   */
  void button1_actionPerformed(ActionEvent e) {  
    multianovaFrame mm=new multianovaFrame();
    double [][] sswsbsn=new double [sswsbs.length-nextpage][sswsbs[0].length];
    int [][] dfwsbsn=new int[sswsbs.length-nextpage][sswsbs[0].length];
    String [][] labelwsbsn=new String[sswsbs.length-nextpage][sswsbs[0].length];
    String s=getTitle();
    int pagenum=Integer.valueOf(s.substring(s.lastIndexOf(" ")+1,s.length()).trim()).intValue();
    for (int i=nextpage;i<sswsbs.length;i++){
      sswsbsn[i-nextpage]=sswsbs[i];
      dfwsbsn[i-nextpage]=dfwsbs[i];
      labelwsbsn[i-nextpage]=labelwsbs[i];
    }
    mm.setData(sswsbsn,dfwsbsn,labelwsbsn);
    mm.setTitle("Advanced ANOVA Result  Page "+(pagenum+1));
    mm.setLocation(0,(pagenum+1)*18);
    mm.show();
  }

}
