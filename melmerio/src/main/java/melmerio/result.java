/*
 * Builds a fixed results table as an AWT panel, placing static heading labels and blank white
 * value cells at absolute pixel positions so that values line up in four columns at x = 50, 100,
 * 150 and 200 under the headings "N", "True", "Test 1" and "Test 2". Rows run from top to bottom:
 * all points, the selected points and their four coloured sub-groups, the not-selected points and
 * their four sub-groups, then a block of sample standard deviations and correlations. The panel
 * computes nothing itself. Its label fields are package-private so that scatterRm.calcStats,
 * reaching the panel through range.result1, can write a mean into the Test 2 cell of each row.
 */
package melmerio;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

/**
 * Layout is done entirely by hand: every child gets explicit bounds, so moving a column means
 * editing the x of every label in it.
 */
public class result extends Panel {

    public result() {
        // With a null layout each setBounds call is final; without it the Panel's default
        // FlowLayout would ignore these coordinates and lay the labels out in the order they are
        // added.
        setLayout(null);
        setSize(246,395);
        // Panel-wide font. Labels without their own setFont inherit it, while headings override it
        // with the bold variant of the same face and size.
        setFont(new Font("Times",Font.PLAIN, 12));
        // Light grey background; the value cells are set to white one by one so that they stand
        // out against it as boxes.
        setBackground(new Color(0xe1e1e1));
        // Value cell for the "Test 1 vs.Test 2=" correlation caption (label59) on row y = 379. It
        // shares the x = 207 column with label60 and label61 and is 30 px wide, narrower than the
        // 40 px grid cells.
        label67=new Label("",Label.CENTER);
        label67.setBounds(207,379,30,15);
        label67.setBackground(Color.white);
        add(label67);
        // Captions of the standard deviation block sit at x = 18 on rows y = 345, 362 and 379.
        // Their value cells at x = 57 or 58 (label71, label63 and label62) follow on the same
        // rows.
        label66=new Label("Test 2 =");
        label66.setBounds(18,379,40,15);
        add(label66);
        label65=new Label("Sample Std.Dev:");
        label65.setBounds(9,330,100,16);
        label65.setFont(new Font("Times",Font.BOLD, 12));
        add(label65);
        // Value cell to the right of the "Percent lucky:" caption. That caption is right-aligned
        // and ends at x = 190, so its text sits just left of this cell at x = 200. Unlike most
        // value cells, this one uses the default left alignment.
        label64=new Label("");
        label64.setBounds(200,186,40,15);
        label64.setBackground(Color.white);
        add(label64);
        label56=new Label("Percent lucky:",Label.RIGHT);
        label56.setBounds(100,187,90,15);
        label56.setFont(new Font("Times",Font.BOLD, 12));
        add(label56);
        // Test 2 cell of the first not-selected sub-group (y = 254). Its text colour 0xca0aff is
        // the one scatterRm calls magenta2, and scatterRm writes the mean of those points here.
        label51=new Label("",Label.CENTER);
        label51.setBounds(200,254,40,15);
        label51.setForeground(new Color(0xca0aff));
        label51.setBackground(Color.white);
        add(label51);
        // Test 2 cell of the last not-selected sub-group (y = 310), written by scatterRm with the
        // mean of the points coloured 0xff8d02.
        label47=new Label("",Label.CENTER);
        label47.setBounds(200,310,40,15);
        label47.setForeground(new Color(0xff8d02));
        label47.setBackground(Color.white);
        add(label47);
        // Test 2 cell of the "Not-Selected:" row (y = 225). scatterRm writes the mean over every
        // point that is not in a selected colour, including points whose colour matches none of
        // its four sub-groups.
        label2=new Label("",Label.CENTER);
        label2.setBounds(200,225,40,15);
        label2.setBackground(Color.white);
        add(label2);
        // Caption for the four sub-group rows under "Not-Selected:". label46 does the same job for
        // the selected block.
        label1=new Label("Sub-groups:");
        label1.setBounds(10,239,60,15);
        add(label1);
        // Column headings sit at y = 15 at the same x and 40 px width as the value cells, so each
        // cell lines up under its heading. label26 spans x = 97 to 238, above the last three
        // headings.
        label5=new Label("Test 2",Label.CENTER);
        label5.setBounds(200,15,40,15);
        label5.setFont(new Font("Times",Font.BOLD, 12));
        add(label5);
        // "All:" row at y = 32. Its cells (label42, label43, label44, label37) sit one pixel right
        // of the other rows, at x = 51, 101, 151 and 201.
        label4=new Label("All:",Label.CENTER);
        label4.setBounds(2,33,35,15);
        label4.setFont(new Font("Times",Font.BOLD, 12));
        add(label4);
        // First selected sub-group row (y = 109) in magenta. scatterRm fills its x = 200 cell,
        // label12, with the mean of the magenta points.
        label3=new Label(" ",Label.CENTER);
        label3.setBounds(50,109,40,15);
        label3.setFont(new Font("Times",Font.PLAIN, 12));
        label3.setForeground(Color.magenta);
        label3.setBackground(Color.white);
        add(label3);
        label6=new Label("",Label.CENTER);
        label6.setBounds(100,109,40,15);
        label6.setForeground(Color.magenta);
        label6.setBackground(Color.white);
        add(label6);
        // Blue sub-group row at y = 130. label7 is the x = 200 cell, which scatterRm writes;
        // label16, label14 and label15 complete the row at x = 50, 100 and 150.
        label7=new Label("",Label.CENTER);
        label7.setBounds(200,130,40,15);
        label7.setForeground(Color.blue);
        label7.setBackground(Color.white);
        add(label7);
        label8=new Label("N",Label.CENTER);
        label8.setBounds(50,15,40,15);
        label8.setFont(new Font("Times",Font.BOLD, 12));
        add(label8);
        label9=new Label("True",Label.CENTER);
        label9.setBounds(100,15,40,15);
        label9.setFont(new Font("Times",Font.BOLD, 12));
        add(label9);
        label10=new Label("Test 1",Label.CENTER);
        label10.setBounds(150,15,40,15);
        label10.setFont(new Font("Times",Font.BOLD, 12));
        add(label10);
        label11=new Label("",Label.CENTER);
        label11.setBounds(150,109,40,15);
        label11.setForeground(Color.magenta);
        label11.setBackground(Color.white);
        add(label11);
        label12=new Label("",Label.CENTER);
        label12.setBounds(200,109,40,15);
        label12.setForeground(Color.magenta);
        label12.setBackground(Color.white);
        add(label12);
        label14=new Label("",Label.CENTER);
        label14.setBounds(100,130,40,15);
        label14.setForeground(Color.blue);
        label14.setBackground(Color.white);
        add(label14);
        label15=new Label(" ",Label.CENTER);
        label15.setBounds(150,130,40,15);
        label15.setForeground(Color.blue);
        label15.setBackground(Color.white);
        add(label15);
        label16=new Label("",Label.CENTER);
        label16.setBounds(50,130,40,15);
        label16.setForeground(Color.blue);
        label16.setBackground(Color.white);
        add(label16);
        // Green sub-group row at y = 166. scatterRm writes label17 from the points whose colour is
        // Color.green.
        label17=new Label("",Label.CENTER);
        label17.setBounds(200,166,40,15);
        label17.setForeground(Color.green);
        label17.setBackground(Color.white);
        add(label17);
        // Light blue row at y = 146. The value 0x3895ff must match the ltBlue colour that
        // scatterRm compares against, so that the text colour agrees with the points it
        // summarises.
        label13=new Label("",Label.CENTER);
        label13.setBounds(50,146,40,15);
        label13.setForeground(new Color(0x3895ff));
        label13.setBackground(Color.white);
        add(label13);
        label20=new Label("",Label.CENTER);
        label20.setBounds(100,146,40,15);
        label20.setForeground(new Color(0x3895ff));
        label20.setBackground(Color.white);
        add(label20);
        label21=new Label("",Label.CENTER);
        label21.setBounds(150,146,40,15);
        label21.setForeground(new Color(0x3895ff));
        label21.setBackground(Color.white);
        add(label21);
        label22=new Label("",Label.CENTER);
        label22.setBounds(200,146,40,15);
        label22.setForeground(new Color(0x3895ff));
        label22.setBackground(Color.white);
        add(label22);
        // Test 2 cell of the "Selected:" row (y = 79). scatterRm writes the mean over all four
        // selected colours here.
        label23=new Label("",Label.CENTER);
        label23.setBounds(200,79,40,15);
        label23.setForeground(Color.black);
        label23.setBackground(Color.white);
        add(label23);
        label24=new Label(" ",Label.CENTER);
        label24.setBounds(100,166,40,15);
        label24.setForeground(Color.green);
        label24.setBackground(Color.white);
        add(label24);
        label25=new Label("",Label.CENTER);
        label25.setBounds(150,166,40,15);
        label25.setForeground(Color.green);
        label25.setBackground(Color.white);
        add(label25);
        label26=new Label("M E A N S",Label.CENTER);
        label26.setBounds(97,1,141,15);
        label26.setFont(new Font("Times",Font.BOLD, 12));
        add(label26);
        label27=new Label("",Label.CENTER);
        label27.setBounds(50,166,40,15);
        label27.setForeground(Color.green);
        label27.setBackground(Color.white);
        add(label27);
        // Red sub-group row at y = 294; label28 at x = 200 receives the mean of the Color.red
        // points.
        label28=new Label ("",Label.CENTER);
        label28.setBounds(200,294,40,15);
        label28.setForeground(Color.red);
        label28.setBackground(Color.white);
        add(label28);
        label29=new Label("",Label.CENTER);
        label29.setBounds(100,79,40,15);
        label29.setForeground(Color.black);
        label29.setBackground(Color.white);
        add(label29);
        label30=new Label("",Label.CENTER);
        label30.setBounds(150,79,40,15);
        label30.setForeground(Color.black);
        label30.setBackground(Color.white);
        add(label30);
        // Caption placed at y = 70, nine pixels above its cells at y = 79.
        label31=new Label("Selected:");
        label31.setBounds(0,70,50,15);
        label31.setFont(new Font("Times",Font.BOLD, 12));
        add(label31);
        label32=new Label("",Label.CENTER);
        label32.setBounds(50,79,40,15);
        label32.setForeground(Color.black);
        label32.setBackground(Color.white);
        add(label32);
        // Row at y = 274 for the colour 0x6a00ff, which scatterRm calls cyan. label33 is the cell
        // that scatterRm writes.
        label33=new Label("",Label.CENTER);
        label33.setBounds(200,274,40,15);
        label33.setForeground(new Color(0x6a00ff));
        label33.setBackground(Color.white);
        add(label33);
        label34=new Label("",Label.CENTER);
        label34.setBounds(100,294,40,15);
        label34.setForeground(Color.red);
        label34.setBackground(Color.white);
        add(label34);
        label35=new Label("",Label.CENTER);
        label35.setBounds(150,294,40,15);
        label35.setForeground(Color.red);
        label35.setBackground(Color.white);
        add(label35);
        label36=new Label("",Label.CENTER);
        label36.setBounds(50,294,40,15);
        label36.setForeground(Color.red);
        label36.setBackground(Color.white);
        add(label36);
        label37=new Label("",Label.CENTER);
        label37.setBounds(201,32,40,15);
        label37.setBackground(Color.white);
        add(label37);
        label38=new Label("",Label.CENTER);
        label38.setBounds(100,274,40,15);
        label38.setForeground(new Color(0x6a00ff));
        label38.setBackground(Color.white);
        add(label38);
        label39=new Label("",Label.CENTER);
        label39.setBounds(150,274,40,15);
        label39.setForeground(new Color(0x6a00ff));
        label39.setBackground(Color.white);
        add(label39);
        // Caption is 13 px high rather than 15 and sits at y = 213, above its cells at y = 225.
        label40=new Label("Not-Selected:");
        label40.setBounds(0,213,80,13);
        label40.setFont(new Font("Times",Font.BOLD, 12));
        add(label40);
        label41=new Label("",Label.CENTER);
        label41.setBounds(50,274,40,15);
        label41.setForeground(new Color(0x6a00ff));
        label41.setBackground(Color.white);
        add(label41);
        label42=new Label("",Label.CENTER);
        label42.setBounds(51,32,40,15);
        label42.setBackground(Color.white);
        add(label42);
        label43=new Label("",Label.CENTER);
        label43.setBounds(101,32,40,15);
        label43.setBackground(Color.white);
        add(label43);
        label44=new Label("",Label.CENTER);
        label44.setBounds(151,32,40,15);
        label44.setBackground(Color.white);
        add(label44);
        // The remaining cells of the "Not-Selected:" row, at x = 50, 100 and 150.
        label18=new Label("",Label.CENTER);
        label18.setBounds(50,225,40,15);
        label18.setBackground(Color.white);
        add(label18);
        label19=new Label("",Label.CENTER);
        label19.setBounds(100,225,40,15);
        label19.setBackground(Color.white);
        add(label19);
        label45=new Label("",Label.CENTER);
        label45.setBounds(150,225,40,15);
        label45.setBackground(Color.white);
        add(label45);
        // Sub-groups caption for the selected block, 70 px wide against 60 px for label1.
        label46=new Label("Sub-groups:");
        label46.setBounds(10,97,70,15);
        add(label46);
        // Orange row at y = 310, only 16 px below the red row. Its colour 0xff8d02 matches
        // scatterRm's orange.
        label48=new Label("",Label.CENTER);
        label48.setBounds(50,310,40,15);
        label48.setForeground(new Color(0xff8d02));
        label48.setBackground(Color.white);
        add(label48);
        label49=new Label("",Label.CENTER);
        label49.setBounds(100,310,40,15);
        label49.setForeground(new Color(0xff8d02));
        label49.setBackground(Color.white);
        add(label49);
        label50=new Label("",Label.CENTER);
        label50.setBounds(150,310,40,15);
        label50.setForeground(new Color(0xff8d02));
        label50.setBackground(Color.white);
        add(label50);
        label52=new Label("",Label.CENTER);
        label52.setBounds(50,254,40,15);
        label52.setForeground(new Color(0xca0aff));
        label52.setBackground(Color.white);
        add(label52);
        label53=new Label("",Label.CENTER);
        label53.setBounds(100,254,40,15);
        label53.setForeground(new Color(0xca0aff));
        label53.setBackground(Color.white);
        add(label53);
        label54=new Label("",Label.CENTER);
        label54.setBounds(150,254,40,15);
        label54.setForeground(new Color(0xca0aff));
        label54.setBackground(Color.white);
        add(label54);
        label68=new Label("True   =");
        label68.setBounds(18,345,40,15);
        add(label68);
        label69=new Label("Test 1 =");
        label69.setBounds(18,362,40,15);
        add(label69);
        label71=new Label("",Label.CENTER);
        label71.setBounds(57,345,30,15);
        label71.setBackground(Color.white);
        add(label71);
        // The correlation captions start at x = 120, and their values sit at x = 207 on the same
        // three rows as the standard deviations.
        label55=new Label("Correlations:");
        label55.setBounds(120,330,75,16);
        label55.setFont(new Font("Times",Font.BOLD, 12));
        add(label55);
        label57=new Label("True vs.Test 1  =");
        label57.setBounds(120,345,85,15);
        add(label57);
        label58=new Label("True vs.Test 2  =");
        label58.setBounds(120,362,85,15);
        add(label58);
        label59=new Label("Test 1 vs.Test 2=");
        label59.setBounds(120,379,85,15);
        add(label59);
        label60=new Label("",Label.CENTER);
        label60.setBounds(207,345,30,15);
        label60.setBackground(Color.white);
        add(label60);
        label61=new Label("",Label.CENTER);
        label61.setBounds(207,362,30,15);
        label61.setBackground(Color.white);
        add(label61);
        label62=new Label("",Label.CENTER);
        label62.setBounds(58,379,30,15);
        label62.setBackground(Color.white);
        add(label62);
        label63=new Label("",Label.CENTER);
        label63.setBounds(58,362,30,15);
        label63.setBackground(Color.white);
        add(label63);

    }
    /**
     * The fields carry no initialisers and are assigned only in the constructor. They are
     * package-private so that scatterRm can set text on label23, label12, label7, label22,
     * label17, label28, label33, label37, label2, label51 and label47.
     */
    Label label67;
    Label label66;
    Label label65;
    Label label64;
    Label label56;
    Label label51;
    Label label47;
    Label label2;
    Label label1;
    Label label5;
    Label label4;
    Label label3;
    Label label6;
    Label label7;
    Label label8;
    Label label9;
    Label label10;
    Label label11;
    Label label12;
    Label label14;
    Label label15;
    Label label16;
    Label label17;
    Label label13;
    Label label20;
    Label label21;
    Label label22;
    Label label23;
    Label label24;
    Label label25;
    Label label26;
    Label label27;
    Label label28;
    Label label29;
    Label label30;
    Label label31;
    Label label32;
    Label label33;
    Label label34;
    Label label35;
    Label label36;
    Label label37;
    Label label38;
    Label label39;
    Label label40;
    Label label41;
    Label label42;
    Label label43;
    Label label44;
    Label label18;
    Label label19;
    Label label45;
    Label label46;
    Label label48;
    Label label49;
    Label label50;
    Label label52;
    Label label53;
    Label label54;
    Label label68;
    Label label69;
    Label label71;
    Label label55;
    Label label57;
    Label label58;
    Label label59;
    Label label60;
    Label label61;
    Label label62;
    Label label63;
}
