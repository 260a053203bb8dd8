/*
 * Shows a two-factor data set as a 2-by-3 grid of samples held in d, where the first index is the
 * Factor A level and the second the B level. The user can edit the grid through six dataPanel
 * columns or the panel2 text-entry panel, and tick records which of the two is showing. Every
 * change passes through dataChanged or the choice2 and clear-all handlers. Those rebuild the cell
 * sizes in n, feed d to result1 and commonality1 first, then pass means and sizes to both mean
 * figures and the table. The SymAction and SymItem inner classes route AWT events to these
 * handlers.
 */
import RVLS.MeanFigDot;
import RVLS.MeanFigRotateDot;
import RVLS.closeableFrame;
import RVLS.dataPanel;
import RVLS.message;
import RVLS.notified;
import RVLS.parameters;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

import symantec.itools.awt.RadioButtonGroupPanel;

/**
 * Acts as the notified target of every data panel, so edits arrive through dataChanged(id) with
 * the id each panel was given in the constructor.
 */
public class Factorial extends closeableFrame implements notified {
   RadioButtonGroupPanel radioButtonGroupPanel2;
   Label label20;
   Checkbox radioButton4;
   Label label19;
   Checkbox radioButton3;
   Label label18;
   Choice choice2;
   commonality commonality1;
   meanTable meanTable1;
   Choice choice1;
   Label label9;
   result result1;
   Button button1;
   MeanFigDot MeanFigDot1;
   MeanFigRotateDot MeanFigRotateDot1;
   RadioButtonGroupPanel radioButtonGroupPanel1;
   Label label10;
   Checkbox radioButton1;
   Checkbox radioButton2;
   Label label17;
   Panel panel1;
   Label label16;
   dataPanel dataPanel5;
   Label label3;
   Label label1;
   dataPanel dataPanel6;
   dataPanel dataPanel1;
   dataPanel dataPanel2;
   dataPanel dataPanel3;
   dataPanel dataPanel4;
   Label label2;
   Label label4;
   Label label5;
   Label label6;
   Label label7;
   Label label8;
   Label label11;
   Label label12;
   Label label13;
   Label label14;
   Label label15;
   panel2 panel21;

   /**
    * Grid of cell samples: d[0][0..2] feed dataPanel1..3 (Factor A1, B1..B3) and d[1][0..2] feed
    * dataPanel4..6 (Factor A2, B1..B3); a blank grid uses zero-length arrays, not nulls.
    */
   double [][][] d;
   /**
    * Cell sample sizes flattened as n[3*a+b], so d[1][2] maps to n[5]; it is passed with the means
    * to both mean figures and must be refreshed whenever d changes shape.
    */
   double n[]=new double[6];
   String sTemp;
   // 0 = graphic interface shown, 1 = text entry window shown
   int tick=0;
   /**
    * Passed to every setFig/setData call on the result, commonality, table and figure views; each
    * data load, clear or accept sets it false, and only dataChanged(8) sets it true.
    */
   boolean fade=false;

   /**
    * Builds every widget with absolute bounds, wires the six columns and the text panel back to
    * this frame, loads sample set 1 and finally attaches the listeners, so no handler runs before
    * d is filled.
    */
   public Factorial() {// constructor with no arguments
      setLayout(null);
      setVisible(false);
      setSize(630,480);
      setFont(new Font("Dialog", Font.PLAIN, 12));
      setBackground(new Color(0xffffffcc));
      radioButtonGroupPanel2 = new RadioButtonGroupPanel();
      // The setter can throw PropertyVetoException; the catch swallows it, which leaves the
      // default selection in place if a veto occurs.
      try { radioButtonGroupPanel2.setSelectedRadioButtonIndex(0); } catch (java.beans.PropertyVetoException e){}
      try { radioButtonGroupPanel2.setBorderColor(new Color(0xffffffcc)); } catch (java.beans.PropertyVetoException e){}
      radioButtonGroupPanel2.setLayout(null);
      radioButtonGroupPanel2.setBounds(457, 254, 164, 26);
      radioButtonGroupPanel2.setFont(new Font("Times", Font.PLAIN, 12));
      add(radioButtonGroupPanel2);
      label20 = new Label("B");
      label20.setBounds(128, 1, 21, 18);
      radioButtonGroupPanel2.add(label20);
      radioButton4= new Checkbox("radiobutton");

      radioButton4.setBounds(110, 1, 19, 17);
      radioButtonGroupPanel2.add(radioButton4);
      // The B checkbox starts selected, so the unrotated MeanFigDot is the one shown initially,
      // matching the visibility set at creation.
      radioButton4.setState(true);
      label19 = new Label("A");
      label19.setBounds(90, 1, 21, 18);
      radioButtonGroupPanel2.add(label19);
      radioButton3= new Checkbox("radiobutton");
      radioButton3.setBounds(72, 1, 19, 17);
      radioButtonGroupPanel2.add(radioButton3);
      label18 = new Label("X axis:");
      label18.setBounds(33, 1, 40, 18);
      radioButtonGroupPanel2.add(label18);
      choice2 = new Choice();
      choice2.addItem("Sample set 1");
      choice2.addItem("Sample set 2");
      choice2.addItem("Sample set 3");
      choice2.addItem("Sample set 4");
      choice2.addItem("Sample set 5");
      choice2.addItem("Sample set 6");
      // Index 6 is the blank entry; choice2_ItemStateChanged treats indices below 6 as sample sets
      // and 6 as a request to empty every cell.
      choice2.addItem("Blank dataset");

      add(choice2);
      choice2.setBounds(116, 423, 144, 16);

      // The commonality and marginal-means views share bounds with the figures and start hidden;
      // choice1 decides which one is visible.
      commonality1 = new commonality();
      commonality1.setLayout(null);
      commonality1.setVisible(false);
      commonality1.setBounds(425, 96, 200, 160);
      commonality1.setFont(new Font("Times", Font.PLAIN, 12));
      add(commonality1);
      meanTable1 = new meanTable();
      meanTable1.setLayout(null);
      meanTable1.setVisible(false);
      meanTable1.setBounds(428, 95, 200, 160);
      meanTable1.setFont(new Font("Times", Font.PLAIN, 12));
      meanTable1.setBackground(parameters.getBackGroundColor());
      add(meanTable1);
      choice1 = new Choice();
      choice1.addItem("Figure of Means");
      choice1.addItem("Commonality");
      choice1.addItem("Marginal Means");
      add(choice1);
      choice1.setBounds(482, 69, 139, 17);
      label9 = new Label("Show:");
      label9.setBounds(442, 70, 40, 15);
      add(label9);

      result1 = new result();
      result1.setLayout(null);
      result1.setBounds(4, 290, 630, 130);
      result1.setFont(new Font("Times", Font.PLAIN, 12));
      add(result1);
      button1 = new Button();
      button1.setLabel("clear all");
      button1.setBounds(344, 423, 144, 16);
      button1.setFont(new Font("Dialog", Font.PLAIN, 12));
      add(button1);

      // Both mean figures occupy the same rectangle and only one is visible at a time, selected by
      // radioButton3/radioButton4.
      MeanFigDot1 = new MeanFigDot();
      MeanFigDot1.setBounds(445, 94, 190, 151);
      add(MeanFigDot1);

      MeanFigRotateDot1 = new MeanFigRotateDot();
      MeanFigRotateDot1.setVisible(false);
      MeanFigRotateDot1.setBounds(445, 94, 190, 151);
      add(MeanFigRotateDot1);

      radioButtonGroupPanel1 = new RadioButtonGroupPanel();
      try { radioButtonGroupPanel1.setSelectedRadioButtonIndex(0); } catch (java.beans.PropertyVetoException e){}
      try { radioButtonGroupPanel1.setBorderColor(new Color(0xffffffcc)); } catch (java.beans.PropertyVetoException e){}
      try { radioButtonGroupPanel1.setAlignStyle(2); } catch (java.beans.PropertyVetoException e){}
      radioButtonGroupPanel1.setLayout(null);
      radioButtonGroupPanel1.setBounds(439, 20, 155, 43);
      add(radioButtonGroupPanel1);

      label10 = new Label("Graphic Interface");
      label10.setBounds(20, 0, 112, 18);
      radioButtonGroupPanel1.add(label10);
      radioButton1= new Checkbox("radiobutton");
      radioButton1.setBounds(0, 2, 16, 15);
      radioButtonGroupPanel1.add(radioButton1);
      radioButton1.setState(true);
      radioButton2= new Checkbox("radiobutton");
      radioButton2.setBounds(1, 19, 17, 17);
      radioButtonGroupPanel1.add(radioButton2);
      label17 = new Label("Text Entry Window");
      label17.setBounds(20, 19, 122, 16);
      radioButtonGroupPanel1.add(label17);

      // Graphic entry area holding six columns, their B-level captions, and n= labels (red for A1,
      // blue for A2); panel21 below uses the same bounds and replaces it when tick is 1.
      panel1 = new Panel();
      panel1.setLayout(null);
      panel1.setBounds(0, 20, 427, 261);
      panel1.setFont(new Font("Dialog", Font.BOLD, 12));
      panel1.setForeground(Color.black);
      panel1.setBackground(Color.lightGray);
      add(panel1);
      label16 = new Label("", Label.CENTER);
      label16.setBounds(356, 22, 41, 21);
      label16.setFont(new Font("Dialog", Font.PLAIN, 12));
      label16.setForeground(Color.blue);
      label16.setBackground(Color.lightGray);
      panel1.add(label16);
      dataPanel5 = new dataPanel();
      dataPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
      dataPanel5.setBounds(300, 43, 38, 200);
      dataPanel5.setBackground(Color.white);
      panel1.add(dataPanel5);
      label3 = new Label("B2", Label.CENTER);
      label3.setBounds(84, 244, 34, 17);
      label3.setFont(new Font("Dialog", Font.PLAIN, 12));
      label3.setBackground(Color.lightGray);
      panel1.add(label3);
      label1 = new Label("Factor A2", Label.CENTER);
      label1.setBounds(280, 9, 79, 14);
      label1.setFont(new Font("Dialog", Font.PLAIN, 12));
      label1.setForeground(Color.blue);
      label1.setBackground(Color.lightGray);
      panel1.add(label1);
      dataPanel6 = new dataPanel();
      dataPanel6.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
      dataPanel6.setBounds(359, 43, 38, 200);
      dataPanel6.setBackground(Color.white);
      panel1.add(dataPanel6);
      dataPanel1 = new dataPanel();
      dataPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
      dataPanel1.setBounds(26, 43, 38, 199);
      dataPanel1.setBackground(Color.white);
      panel1.add(dataPanel1);
      dataPanel2 = new dataPanel();
      dataPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
      dataPanel2.setBounds(82, 43, 38, 200);
      dataPanel2.setBackground(Color.white);
      panel1.add(dataPanel2);
      dataPanel3 = new dataPanel();
      dataPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
      dataPanel3.setBounds(141, 43, 38, 200);
      dataPanel3.setBackground(Color.white);
      panel1.add(dataPanel3);
      dataPanel4 = new dataPanel();
      dataPanel4.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
      dataPanel4.setBounds(244, 43, 38, 200);
      dataPanel4.setBackground(Color.white);
      panel1.add(dataPanel4);
      label2 = new Label("Factor A1", Label.CENTER);
      label2.setBounds(61, 8, 89, 13);
      label2.setFont(new Font("Dialog", Font.PLAIN, 12));
      label2.setForeground(Color.red);
      label2.setBackground(Color.lightGray);
      panel1.add(label2);
      label4 = new Label("B3", Label.CENTER);
      label4.setBounds(143, 244, 34, 17);
      label4.setFont(new Font("Dialog", Font.PLAIN, 12));
      label4.setBackground(Color.lightGray);
      panel1.add(label4);
      label5 = new Label("B3", Label.CENTER);
      label5.setBounds(360, 244, 34, 17);
      label5.setFont(new Font("Dialog", Font.PLAIN, 12));
      label5.setBackground(Color.lightGray);
      panel1.add(label5);
      label6 = new Label("B1", Label.CENTER);
      label6.setBounds(28, 244, 33, 17);
      label6.setFont(new Font("Dialog", Font.PLAIN, 12));
      label6.setBackground(Color.lightGray);
      panel1.add(label6);
      label7 = new Label("B1", Label.CENTER);
      label7.setBounds(246, 244, 34, 17);
      label7.setFont(new Font("Dialog", Font.PLAIN, 12));
      label7.setBackground(Color.lightGray);
      panel1.add(label7);
      label8 = new Label("B2", Label.CENTER);
      label8.setBounds(302, 244, 34, 17);
      label8.setFont(new Font("Dialog", Font.PLAIN, 12));
      label8.setBackground(Color.lightGray);
      panel1.add(label8);
      label11 = new Label("", Label.CENTER);
      label11.setBounds(23, 22, 41, 21);
      label11.setFont(new Font("Dialog", Font.PLAIN, 12));
      label11.setForeground(Color.red);
      label11.setBackground(Color.lightGray);
      panel1.add(label11);
      label12 = new Label("", Label.CENTER);
      label12.setBounds(79, 22, 41, 21);
      label12.setFont(new Font("Dialog", Font.PLAIN, 12));
      label12.setForeground(Color.red);
      label12.setBackground(Color.lightGray);
      panel1.add(label12);
      label13 = new Label("", Label.CENTER);
      label13.setBounds(139, 22, 41, 21);
      label13.setFont(new Font("Dialog", Font.PLAIN, 12));
      label13.setForeground(Color.red);
      label13.setBackground(Color.lightGray);
      panel1.add(label13);
      label14 = new Label("", Label.CENTER);
      label14.setBounds(242, 22, 41, 21);
      label14.setFont(new Font("Dialog", Font.PLAIN, 12));
      label14.setForeground(Color.blue);
      label14.setBackground(Color.lightGray);
      panel1.add(label14);
      label15 = new Label("", Label.CENTER);
      label15.setBounds(299, 22, 41, 22);
      label15.setFont(new Font("Dialog", Font.PLAIN, 12));
      label15.setForeground(Color.blue);
      label15.setBackground(Color.lightGray);
      panel1.add(label15);

      panel21 = new panel2();
      panel21.setLayout(null);
      panel21.setVisible(false);
      panel21.setBounds(0, 20, 427, 261);
      panel21.setBackground(Color.lightGray);
      add(panel21);

      setTitle("Two-way factorial design, three types of analyses");

      // Red and blue match the Factor A1 and A2 label colors, so the figure lines line up with the
      // column groups.
      MeanFigDot1.setColor(Color.red,Color.blue);
      MeanFigRotateDot1.setColor(Color.red,Color.blue);
      // The id passed here is the value dataChanged switches on, so ids 1..6 must stay paired with
      // the d cells listed on the d field.
      dataPanel1.setId(1);
      dataPanel1.setInform(this);
      dataPanel1.setDrawMean(false);
      dataPanel1.setDrawMedian(false);

      dataPanel2.setId(2);
      dataPanel2.setInform(this);
      dataPanel2.setDrawMean(false);
      dataPanel2.setDrawMedian(false);

      dataPanel3.setId(3);
      dataPanel3.setInform(this);
      dataPanel3.setDrawMean(false);
      dataPanel3.setDrawMedian(false);

      dataPanel4.setId(4);
      dataPanel4.setInform(this);
      dataPanel4.setDrawMean(false);
      dataPanel4.setDrawMedian(false);

      dataPanel5.setId(5);
      dataPanel5.setInform(this);
      dataPanel5.setDrawMean(false);
      dataPanel5.setDrawMedian(false);

      dataPanel6.setId(6);
      dataPanel6.setInform(this);
      dataPanel6.setDrawMean(false);
      dataPanel6.setDrawMedian(false);

      // Id 7 makes dataChanged replace the whole grid from the text-entry panel rather than one
      // cell.
      panel21.setId(7);
      panel21.setInform(this);

      // Inner arrays stay null until the assignments below, so arrayMin/arrayMax and the n setup
      // must not run before them.
      d=new double[2][3][];

      double[] d1= {20.978, 21.648, 22.318, 23.212, 23.659,24.441};
      double[] d2= {21.556,20.889, 22.000, 24.333, 23.667, 22.889};
      double[] d3= {24.444,23.889,23.222,22.667, 22.000, 21.444};

      double[] d4= {15.556,16.222,16.889,17.556,18.222, 19.111};
      double[] d5= {16.000,16.778,17.778,15.556,18.444, 19.000};
      double[] d6= {15.667,17.000,18.222,18.889,17.778, 16.444};

      d[0][0]=d1;
      d[0][1]=d2;
      d[0][2]=d3;
      d[1][0]=d4;
      d[1][1]=d5;
      d[1][2]=d6;

//set up n values
      n[0]=d[0][0].length;
      n[1]=d[0][1].length;
      n[2]=d[0][2].length;
      n[3]=d[1][0].length;
      n[4]=d[1][1].length;
      n[5]=d[1][2].length;

      // Every column gets the same min and max, so all six share one vertical scale; for this set
      // min 15.556 gives floor(14.778)=14 and max 24.444 gives ceil(25.666)=26.
      dataPanel1.setFig(d1,d1.length,arrayMin(d),arrayMax(d));
      dataPanel2.setFig(d2,d2.length,arrayMin(d),arrayMax(d));
      dataPanel3.setFig(d3,d3.length,arrayMin(d),arrayMax(d));
      dataPanel4.setFig(d4,d4.length,arrayMin(d),arrayMax(d));
      dataPanel5.setFig(d5,d5.length,arrayMin(d),arrayMax(d));
      dataPanel6.setFig(d6,d6.length,arrayMin(d),arrayMax(d));
      // twoanov1 must receive d before getMeanAB is read for the figures, since the means come
      // from that object.
      result1.twoanov1.setData(d);
      result1.setFig(fade);

      MeanFigDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
      MeanFigRotateDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
      commonality1.twoanov1.setData(d);
      commonality1.setFig(fade);
      meanTable1.setFig(fade,d);
      label11.setText("n=6");
      label12.setText("n=6");
      label13.setText("n=6");

      label14.setText("n=6");
      label15.setText("n=6");
      label16.setText("n=6");
      // One listener instance serves all item sources and dispatches on the event source.
      SymAction lSymAction = new SymAction();
      button1.addActionListener(lSymAction);
      SymItem lSymItem = new SymItem();
      radioButton1.addItemListener(lSymItem);
      radioButton2.addItemListener(lSymItem);
      choice1.addItemListener(lSymItem);
      choice2.addItemListener(lSymItem);
      radioButton3.addItemListener(lSymItem);
      radioButton4.addItemListener(lSymItem);
   }



   /**
    * Scans every value in all cells and returns the largest scaled up by 5% and rounded up, giving
    * headroom above the top point; a cell with no values adds nothing to the scan.
    */
   public double arrayMax(double d[][][]){
      int l=d.length;
      double max=-99999;
      for (int i=0;i<l;i++){
         for(int j=0;j<d[i].length;j++){
            for (int k=0;k<d[i][j].length;k++){
              max=Math.max(max,d[i][j][k]);
            }
         }
      }
      return  Math.ceil(max*1.05);
   }
   /**
    * Mirror of arrayMax: smallest value scaled down by 5% and rounded down, e.g. 3 becomes
    * floor(2.85)=2 for sample set 4.
    */
   public double arrayMin(double d[][][]){
      int l=d.length;
      double min=99999;
      for (int i=0;i<l;i++){
         for(int j=0;j<d[i].length;j++){
            for (int k=0;k<d[i][j].length;k++){
               min=Math.min(min,d[i][j][k]);
            }
         }
      }
      return  Math.floor(min*0.95);
   }

   /**
    * Clears every view and resets the grid to six empty cells, acting on whichever entry view tick
    * says is showing.
    */
   void button1_ActionPerformed(java.awt.event.ActionEvent event)
   {

      // Fresh zero-length cells, not nulls, so the length checks in dataChanged and choice1 keep
      // working and report the grid as incomplete.
      d=new double[2][3][0];
      if (tick==0){

         // setLine(0,10) is given fixed bounds here because arrayMin/arrayMax have no values to
         // scan in an empty grid.
         dataPanel1.setLine(0,10);
         dataPanel2.setLine(0,10);
         dataPanel3.setLine(0,10);

         dataPanel4.setLine(0,10);
         dataPanel5.setLine(0,10);
         dataPanel6.setLine(0,10);

         label11.setText("n=0");
         label12.setText("n=0");
         label13.setText("n=0");
         label14.setText("n=0");
         label15.setText("n=0");
         label16.setText("n=0");
      }else  if (tick==1){
         panel21.clear();
      }

      result1.clear();
      MeanFigDot1.clear();
      MeanFigRotateDot1.clear();
      commonality1.clear();
      meanTable1.clear();
      // The X-axis toggle is hidden because a figure needs all six cells filled; dataChanged or
      // choice2 shows it again once they are.
      radioButtonGroupPanel2.setVisible(false);
      // Points the dataset menu at the blank entry so it matches the emptied grid; AWT's
      // Choice.select does not fire an ItemEvent, so the blank-set branch does not run again.
      choice2.select(6);
      fade=false;
   }

   /**
    * Picks which analysis view is visible from the Show menu: index 0 the figure chosen by the A/B
    * axis toggle, 1 commonality, 2 marginal means.
    */
   void choice1_ItemStateChanged(java.awt.event.ItemEvent event)
   {
      if (choice1.getSelectedIndex()==0){
         if (radioButton4.getState() == true){
            MeanFigDot1.setVisible(true);
            MeanFigRotateDot1.setVisible(false);
         }else {
            MeanFigDot1.setVisible(false);
            MeanFigRotateDot1.setVisible(true);
         }

         // The X-axis toggle appears only when every cell has at least one value, the same test
         // dataChanged uses before computing results.
         if (d[0][0].length>0 & d[0][1].length>0 & d[0][2].length>0 & d[1][0].length>0 & d[1][1].length>0 & d[1][2].length>0)  radioButtonGroupPanel2.setVisible(true);
         commonality1.setVisible(false);
         meanTable1.setVisible(false);
      }else if(choice1.getSelectedIndex()==1){
         MeanFigDot1.setVisible(false);
         MeanFigRotateDot1.setVisible(false);
         commonality1.setVisible(true);
         meanTable1.setVisible(false);
         radioButtonGroupPanel2.setVisible(false);
      }else if(choice1.getSelectedIndex()==2){
         MeanFigDot1.setVisible(false);
         MeanFigRotateDot1.setVisible(false);
         commonality1.setVisible(false);
         meanTable1.setVisible(true);
         radioButtonGroupPanel2.setVisible(false);
      }
   }

   /**
    * Loads one of six fixed sample sets into d, or empties it for index 6, then redraws the active
    * entry view and recomputes every analysis view.
    */
   void choice2_ItemStateChanged(java.awt.event.ItemEvent event)
   {
      if (choice2.getSelectedIndex()==1){
         // The cells have unequal sizes here (3, 2, 3, 2, 3, 4), so n must be rebuilt below rather
         // than assumed to be 6.
         double[] d1={19,22,21};
         double[] d2={24,26};
         double[] d3={22,25,25};

         double[] d4={25,27};
         double[] d5={22,24,24};
         double[] d6={28,25,27,23};

         // Overwrites the existing cell references in place, so d must already be a 2-by-3 grid;
         // the constructor and the clear paths guarantee that.
         d[0][0]=d1;
         d[0][1]=d2;
         d[0][2]=d3;
         d[1][0]=d4;
         d[1][1]=d5;
         d[1][2]=d6;

      }else if (choice2.getSelectedIndex()==0){
         double[] d1= {20.978,21.648,22.318,23.212,23.659,24.441};
         double[] d2= {21.556,20.889, 22.000,24.333,23.667,22.889};
         double[] d3= {24.444,23.889,23.222, 22.667, 22.000,21.444};

         double[] d4= {15.556,16.222,16.889, 17.556,18.222,19.111};
         double[] d5= {16.000,16.778, 17.778, 15.556,18.444, 19.000};
         double[] d6= {15.667,17.000,18.222,18.889,17.778,16.444};

         d[0][0]=d1;
         d[0][1]=d2;
         d[0][2]=d3;
         d[1][0]=d4;
         d[1][1]=d5;
         d[1][2]=d6;
      }else if (choice2.getSelectedIndex()==2){
         double[] d1={19,20,21};
         double[] d2={22,23};
         double[] d3={22,25,28};

         double[] d4={10,20};
         double[] d5={22,23};
         double[] d6={28,27.7,28.3,30,31.7,32,32.3};

         d[0][0]=d1;
         d[0][1]=d2;
         d[0][2]=d3;
         d[1][0]=d4;
         d[1][1]=d5;
         d[1][2]=d6;
      }else if (choice2.getSelectedIndex()==3){
         double[] d1={3,4,5};
         double[] d2={6,7,8};
         double[] d3={10,11,12};

         double[] d4={3,4,5};
         double[] d5={6,7,8};
         double[] d6={10,11,12,10,11,12,10,11,12,10,11,12};

         d[0][0]=d1;
         d[0][1]=d2;
         d[0][2]=d3;
         d[1][0]=d4;
         d[1][1]=d5;
         d[1][2]=d6;

      }else if (choice2.getSelectedIndex()==4){
         double[] d1={6.2,6,5.8};
         double[] d2={10.2,9.8};
         double[] d3={19.8,20.2,19,21};

         double[] d4={20.2,20.4,19.8,18.8,21.2,20,19.2,20.8,19.6};
         double[] d5={4,5,5.8,7,8,6.2};
         double[] d6={8,8.333,8.667,9,9.333,9.667,10.333,10.667,11, 11.333,11.667,12};

         d[0][0]=d1;
         d[0][1]=d2;
         d[0][2]=d3;
         d[1][0]=d4;
         d[1][1]=d5;
         d[1][2]=d6;
      }else if (choice2.getSelectedIndex()==5){
         double[] d1={14.9,15.1};
         double[] d2={20,19,21};
         double[] d3={22.2,22.1,21.9, 21,23,21.8};

         double[] d4={20.2, 19, 18, 21, 22, 19.8};
         double[] d5={16, 15, 14};
         double[] d6={14, 12};

         d[0][0]=d1;
         d[0][1]=d2;
         d[0][2]=d3;
         d[1][0]=d4;
         d[1][1]=d5;
         d[1][2]=d6;
      }

      if (choice2.getSelectedIndex()<6){

         // Only the visible entry view is refreshed; the hidden one is loaded later by the
         // radio-button handlers when the user switches to it.
         if (tick==0){
            dataPanel1.setFig(d[0][0],d[0][0].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[0][0].length);
            label11.setText(sTemp);

            dataPanel2.setFig(d[0][1],d[0][1].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[0][1].length);
            label12.setText(sTemp);

            dataPanel3.setFig(d[0][2],d[0][2].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[0][2].length);
            label13.setText(sTemp);

            dataPanel4.setFig(d[1][0],d[1][0].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[1][0].length);
            label14.setText(sTemp);

            dataPanel5.setFig(d[1][1],d[1][1].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[1][1].length);
            label15.setText(sTemp);

            dataPanel6.setFig(d[1][2],d[1][2].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[1][2].length);
            label16.setText(sTemp);
         }else{
            // Text-entry mode receives the whole grid in one call instead of six columns.
            panel21.setData(d);
         }

         //set up n values
         n[0]=d[0][0].length;
         n[1]=d[0][1].length;
         n[2]=d[0][2].length;
         n[3]=d[1][0].length;
         n[4]=d[1][1].length;
         n[5]=d[1][2].length;
         // Loaded sample data counts as accepted, so fade goes back to false before the views are
         // redrawn.
         fade=false;
         result1.twoanov1.setData(d);
         result1.setFig(fade);

         // Brings back the axis toggle that clearing may have hidden, but only while Figure of
         // Means is the selected view.
         if ( !radioButtonGroupPanel2.isVisible() & choice1.getSelectedIndex()==0 )
            radioButtonGroupPanel2.setVisible(true);


         MeanFigDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
         MeanFigRotateDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
         commonality1.twoanov1.setData(d);
         commonality1.setFig(fade);
         meanTable1.setFig(fade,d);


      }else if (choice2.getSelectedIndex()==6){

         fade=false;

         // Same reset as the clear-all button, minus the menu reselect, since the menu already
         // shows the blank entry.
         d=new double[2][3][0];
         if (tick==0){
            dataPanel1.setLine(0,10);
            dataPanel2.setLine(0,10);
            dataPanel3.setLine(0,10);

            dataPanel4.setLine(0,10);
            dataPanel5.setLine(0,10);
            dataPanel6.setLine(0,10);

            label11.setText("n=0");
            label12.setText("n=0");
            label13.setText("n=0");
            label14.setText("n=0");
            label15.setText("n=0");
            label16.setText("n=0");
         }else  if (tick==1){
            panel21.clear();
         }

         result1.clear();
         MeanFigDot1.clear();
         MeanFigRotateDot1.clear();
         commonality1.clear();
         meanTable1.clear();
         radioButtonGroupPanel2.setVisible(false);

      }
   }


   /**
    * Callback from the data panels: ids 1 to 6 replace one cell from its column, 7 replaces the
    * whole grid from the text panel, 8 only sets fade. The grid is then recomputed if complete or
    * every view is cleared.
    */
   public void dataChanged(int id){

      switch(id){
         case 1:
            // getData is called again on the next line for the count; both calls are expected to
            // return the same length.
            d[0][0]=dataPanel1.getData();
            sTemp="n="+Integer.toString(dataPanel1.getData().length);
            label11.setText(sTemp);
            break;
         case 2:
            d[0][1]=dataPanel2.getData();
            sTemp="n="+Integer.toString(dataPanel2.getData().length);
            label12.setText(sTemp);
            break;
         case 3:
            d[0][2]=dataPanel3.getData();
            sTemp="n="+Integer.toString(dataPanel3.getData().length);
            label13.setText(sTemp);
            break;
         case 4:
            d[1][0]=dataPanel4.getData();
            sTemp="n="+Integer.toString(dataPanel4.getData().length);
            label14.setText(sTemp);
            break;
         case 5:
            d[1][1]=dataPanel5.getData();
            sTemp="n="+Integer.toString(dataPanel5.getData().length);
            label15.setText(sTemp);
            break;
         case 6:
            d[1][2]=dataPanel6.getData();
            sTemp="n="+Integer.toString(dataPanel6.getData().length);
            label16.setText(sTemp);
            break;
         case 7:
            fade=false;
            // The whole grid is replaced, and handing it straight back lets panel21 show the data
            // it reported.
            d=panel21.getData();
            panel21.setData(d);
            break;
         case 8:
            // Only the flag changes here; the recompute below still runs, so the views are redrawn
            // with fade set.
            fade=true;
            break;
         default:
            System.out.println("swith id="+id);
            break;
      }

//set up n values
      if (d[0][0].length>0 & d[0][1].length>0 & d[0][2].length>0 & d[1][0].length>0 & d[1][1].length>0 & d[1][2].length>0){
         n[0]=d[0][0].length;
         n[1]=d[0][1].length;
         n[2]=d[0][2].length;
         n[3]=d[1][0].length;
         n[4]=d[1][1].length;
         n[5]=d[1][2].length;

         result1.twoanov1.setData(d);
         result1.setFig(fade);
         MeanFigDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
         MeanFigRotateDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
         commonality1.twoanov1.setData(d);
         commonality1.setFig(fade);
         meanTable1.setFig(fade,d);
         // Reveals the axis toggle once the grid becomes complete, if Figure of Means is selected.
         if ( !radioButtonGroupPanel2.isVisible() &   choice1.getSelectedIndex()==0)
           radioButtonGroupPanel2.setVisible(true);
      }else{
         result1.clear();
         MeanFigDot1.clear();
         MeanFigRotateDot1.clear();
         commonality1.clear();
         meanTable1.clear();
         radioButtonGroupPanel2.setVisible(false);
      }

   }
   /**
    * Switches from text entry back to the graphic columns, copying the current grid into them with
    * shared scale bounds and n labels.
    */
   void radioButton1_ItemStateChanged(java.awt.event.ItemEvent event)
   {
      // Acts only when this button is on, the other off, and text entry is showing, so the
      // deselection event of the other button and repeated clicks do nothing.
      if (radioButton1.getState() & !radioButton2.getState() & tick==1){
         // With fade set and any values present in the grid, the switch is refused and the radio
         // buttons are set back; for an empty grid the switch goes ahead.
         if (fade && d[0][0].length+d[0][1].length+d[0][2].length+d[1][0].length+d[1][1].length+d[1][2].length!=0) {
            message m=new message("\r\r\rPlease click Accept Data first before go to Graphic Interface");
            m.show();
            radioButton1.setState(false);
            radioButton2.setState(true);
         }else {
            dataPanel1.setFig(d[0][0],d[0][0].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[0][0].length);
            label11.setText(sTemp);

            dataPanel2.setFig(d[0][1],d[0][1].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[0][1].length);
            label12.setText(sTemp);

            dataPanel3.setFig(d[0][2],d[0][2].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[0][2].length);
            label13.setText(sTemp);

            dataPanel4.setFig(d[1][0],d[1][0].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[1][0].length);
            label14.setText(sTemp);

            dataPanel5.setFig(d[1][1],d[1][1].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[1][1].length);
            label15.setText(sTemp);

            dataPanel6.setFig(d[1][2],d[1][2].length,arrayMin(d),arrayMax(d));
            sTemp="n="+Integer.toString(d[1][2].length);
            label16.setText(sTemp);
            panel1.setVisible(true);
            panel21.setVisible(false);

            // Records that the graphic view is now active, which the clear and dataset handlers
            // use to decide which view to refresh.
            tick=0;
         }
      }
   }

   /**
    * Switches to text entry, giving panel21 the current grid before it becomes visible so it opens
    * showing the same data.
    */
   void radioButton2_ItemStateChanged(java.awt.event.ItemEvent event)
   {
      if (radioButton2.getState() & !radioButton1.getState() & tick==0){
         panel1.setVisible(false);

         panel21.setData(d);
         panel21.setVisible(true);

         tick=1;
       }
   }

/**
 * Routes button clicks to their handler by comparing the event source with button1.
 */
class SymAction implements java.awt.event.ActionListener {
      public void actionPerformed(java.awt.event.ActionEvent event) {
         Object object = event.getSource();
         if (object == button1)
            button1_ActionPerformed(event);
      }
   }
   /**
    * Dispatches each item event by identity of its source; a component not listed here is ignored.
    */
   class SymItem implements java.awt.event.ItemListener {
      public void itemStateChanged(java.awt.event.ItemEvent event) {
         Object object = event.getSource();
         if (object == radioButton1)
            radioButton1_ItemStateChanged(event);
         else if (object == radioButton2)
            radioButton2_ItemStateChanged(event);
         else if (object == choice1)
            choice1_ItemStateChanged(event);
         else if (object == choice2)
            choice2_ItemStateChanged(event);
         else if (object == radioButton3)
            radioButton3_ItemStateChanged(event);
         else if (object == radioButton4)
            radioButton4_ItemStateChanged(event);
      }
   }

   /**
    * Selecting the A axis shows the rotated mean figure and hides the plain one.
    */
   void radioButton3_ItemStateChanged(java.awt.event.ItemEvent event)
   {
      if (radioButton3.getState() & !radioButton4.getState()){
         MeanFigRotateDot1.setVisible(true);
         MeanFigDot1.setVisible(false);
      }
   }

   /**
    * Selecting the B axis shows the plain mean figure, the default arrangement set in the
    * constructor.
    */
   void radioButton4_ItemStateChanged(java.awt.event.ItemEvent event)
   {
      if (!radioButton3.getState() & radioButton4.getState()){
         MeanFigRotateDot1.setVisible(false);
         MeanFigDot1.setVisible(true);         
      }
   }

}
