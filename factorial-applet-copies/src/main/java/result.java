/*
 * Shows a two-way ANOVA summary table in a fixed 630 by 130 panel. The constructor places header
 * labels that name three side-by-side column groups, and paint draws the rows beneath them: the
 * two sources, their interaction, error and total. All figures come from the twoanov1 object.
 * clear() empties that object and switches to a skeleton showing only source names and df, while
 * setFig(fade) switches to the full table, optionally greying the numbers. Both set drawFigure and
 * call repaint, and paint, reached through the overridden update, draws a fresh off-screen image
 * from that flag and copies it to the screen in one step.
 */
import RVLS.twoanov;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.beans.PropertyVetoException;

import symantec.itools.awt.WrappingLabel;

/**
 * Panel whose labels and drawn text sit at fixed pixel positions, tuned to the 630 by 130 size set
 * in the constructor.
 */
public class result extends Panel {
    /**
     * Source of every name, df and sum-of-squares figure drawn by paint; clear() resets it through
     * clearData.
     */
    twoanov twoanov1;
    WrappingLabel wrappingLabel1;
    WrappingLabel wrappingLabel4;
    WrappingLabel wrappingLabel2;
    WrappingLabel wrappingLabel3;
    WrappingLabel wrappingLabel5;
    WrappingLabel wrappingLabel6;
    WrappingLabel wrappingLabel7;

    /**
     * Chooses the paint branch: false draws only source names and df, true draws the whole table.
     * As a boolean field it starts false, so the first paint shows the skeleton.
     */
    boolean drawFigure;
    /**
     * When set, each row's statistics are drawn light gray while the row names stay black; it is
     * read only in the drawFigure branch.
     */
    boolean fade;

    /**
     * Both are replaced on every paint and sized to the panel's size at that moment, so a resized
     * panel still gets a full-size buffer.
     */
    Image offscreenImg;
    Graphics offscreenG;

    public result() {
        // Null layout lets each label keep the exact bounds set below. The three header groups
        // start near x 95, 276 and 456, so they sit over the value columns that paint centres at
        // 105 to 235, 290 to 415 and 470 to 595.
        setLayout(null);

        setSize(630,130);
        setFont(new Font("Times", Font.PLAIN, 12));
        twoanov1 = new twoanov();
	// setText declares the checked PropertyVetoException, so each call is wrapped; the exception
	// is swallowed and construction carries on.
	wrappingLabel1 = new WrappingLabel();
	try {
	    wrappingLabel1.setText("Source      df");
	} catch (PropertyVetoException e) {}
	// Titles sit at y 2 and column names at y 22, both above the first drawn row, whose baseline
	// is y 51.
	wrappingLabel1.setBounds(5,22,80,16);
	add(wrappingLabel1);
	wrappingLabel4 = new WrappingLabel();
	try {
	    wrappingLabel4.setText("SSQ        MSE         F          p");
	} catch (PropertyVetoException e) {}
	wrappingLabel4.setBounds(456,22,171,17);
	add(wrappingLabel4);
	wrappingLabel2 = new WrappingLabel();
	try {
	    wrappingLabel2.setText("ANOVA  Type III  Analysis");
	} catch (PropertyVetoException e) {}
	wrappingLabel2.setBounds(458,2,171,17);
	wrappingLabel2.setFont(new Font("Times", Font.BOLD, 12));
	add(wrappingLabel2);
	wrappingLabel3 = new WrappingLabel();
	try {
	    wrappingLabel3.setText("SSQ        MSE         F          p");
	} catch (PropertyVetoException e) {}
	wrappingLabel3.setBounds(276,22,171,17);
	add(wrappingLabel3);
	wrappingLabel5 = new WrappingLabel();
	try {
	    wrappingLabel5.setText("SSQ        MSE         F          p");
	} catch (PropertyVetoException e) {}
	wrappingLabel5.setBounds(95,22,171,17);
	add(wrappingLabel5);
	wrappingLabel6 = new WrappingLabel();
	try {
	    wrappingLabel6.setText("ANOVA  Type I  Anaysis");
	} catch (PropertyVetoException e) {}
	wrappingLabel6.setBounds(96,2,171,17);
	wrappingLabel6.setFont(new Font("Times", Font.BOLD, 12));
	add(wrappingLabel6);
	wrappingLabel7 = new WrappingLabel();
	try {
	    wrappingLabel7.setText("ANOVA  Type II  Analysis");
	} catch (PropertyVetoException e) {}
	wrappingLabel7.setBounds(278,2,171,17);
	wrappingLabel7.setFont(new Font("Times", Font.BOLD, 12));
	add(wrappingLabel7);
    }

    /**
     * Returns the panel to the skeleton view; clearData runs before repaint so the df values drawn
     * next are read from the emptied object.
     */
    void clear() {
        drawFigure = false;
        twoanov1.clearData();
        repaint();
    }

    /**
     * Rounds d to dec decimals and pads with zeros to exactly dec decimals, e.g. format(2.5,2):
     * n=100, round(250.0)=250, 2.5 gives "2.5", 3-1=2 < 3, so one "0" is appended, giving "2.50".
     */
    public String format(double d,int dec) {
        // For dec 2, n is 100, the scale used to round to hundredths.
        int n = (int) Math.pow(10.0,dec);
        // Math.round sends halves toward positive infinity: 0.125 with dec 2 gives 12.5, rounds to
        // 13 and becomes 0.13, while -0.125 gives -12.5, rounds to -12 and becomes -0.12.
        d=(double) Math.round(d*n)/n;
        String s = Double.toString(d);
        // From 10^7 up toString uses exponent form, which is written out in full here.
        if (s.indexOf('E') > 0) s = new java.math.BigDecimal(s).setScale(dec, java.math.RoundingMode.HALF_UP).toPlainString();
        // Double.toString always gives a '.' for finite values; "NaN" and "Infinity" have none, so
        // with dec of 2 the count already exceeds dec and they are returned unchanged.
        for (n = s.length() - s.indexOf('.'); n < dec + 1; n++)
            s = s+"0";
        return s;
    }

    /**
     * Draws either the full table or the skeleton into a new off-screen image, then copies it to g
     * at the origin. Rows are 18 pixels apart from baseline 51, giving baselines 51, 69, 87, 105
     * and 123 inside the 130-pixel height.
     */
    public void paint(Graphics g) {
      int xOffset;
      int yOffset = 51;
      String sTemp;

      offscreenImg = createImage(getSize().width, getSize().height);
      offscreenG = offscreenImg.getGraphics();

      // Used to centre strings on their column x: drawing at x minus half the width puts a
      // 40-pixel-wide value in the 105 column from x 85 to 125.
      FontMetrics fm = offscreenG.getFontMetrics();

      if (drawFigure) {
          xOffset = 20;
          // Factor A row. Its name and df are drawn in the default colour before any greying
          // starts.
          sTemp = twoanov1.getSourceA();
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 65;
          sTemp = Integer.toString(twoanov1.getdA());
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          // Greying starts only after the df cell, so just this row's statistics turn light gray;
          // black is restored before the next row's name.
          if (fade) offscreenG.setColor(Color.lightGray);

          xOffset = 105;
          // The argument 1, 2 or 3 picks the figure for the group under the Type I, Type II or
          // Type III heading, and every row reuses these same x positions.
          sTemp = format(twoanov1.getSSA(1),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 153;
          sTemp = format(twoanov1.getMSA(1),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 195;
          sTemp = format(twoanov1.get_F_A(1),2);
          // Whenever the error df is zero, F and p are shown as "N/A "; the format call above
          // still runs, but its text is discarded.
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 235;
          sTemp = format(twoanov1.get_P_A(1),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


          xOffset = 290;
          sTemp = format(twoanov1.getSSA(2),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 335;
          sTemp = format(twoanov1.getMSA(2),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 377;
          sTemp = format(twoanov1.get_F_A(2),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 415;
          sTemp = format(twoanov1.get_P_A(2),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 470;
          sTemp = format(twoanov1.getSSA(3),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 516;
          sTemp = format(twoanov1.getMSA(3),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 557;
          sTemp = format(twoanov1.get_F_A(3),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 595;
          sTemp = format(twoanov1.get_P_A(3),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          offscreenG.setColor(Color.black);
          yOffset += 18;

          xOffset = 20;
          // Factor B row repeats the A row layout with the B getters, one row lower.
          sTemp = twoanov1.getSourceB();
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 65;
          sTemp = Integer.toString(twoanov1.getdB());
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          if (fade) offscreenG.setColor(Color.lightGray);

          xOffset = 105;
          sTemp = format(twoanov1.getSSB(1),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 153;
          sTemp = format(twoanov1.getMSB(1),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 195;
          sTemp = format(twoanov1.get_F_B(1),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 235;
          sTemp = format(twoanov1.get_P_B(1),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 290;
          sTemp = format(twoanov1.getSSB(2),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 335;
          sTemp = format(twoanov1.getMSB(2),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 377;
          sTemp = format(twoanov1.get_F_B(2),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 415;
          sTemp = format(twoanov1.get_P_B(2),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 470;
          sTemp = format(twoanov1.getSSB(3),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 516;
          sTemp = format(twoanov1.getMSB(3),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 557;
          sTemp = format(twoanov1.get_F_B(3),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 595;
          sTemp = format(twoanov1.get_P_B(3),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          offscreenG.setColor(Color.black);
          yOffset += 18;

          xOffset = 20;
          // Interaction row: its label is the two source names joined, so sources "A" and "B"
          // would give "AB".
          sTemp = twoanov1.getSourceA()+twoanov1.getSourceB();
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


          xOffset = 65;
          sTemp = Integer.toString(twoanov1.getdAB());
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          if (fade) offscreenG.setColor(Color.lightGray);

          xOffset = 105;
          // The interaction getters take no type index, so the same SS, MS, F and p appear in all
          // three groups.
          sTemp = format(twoanov1.getSSAB(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 153;
          sTemp = format(twoanov1.getMSAB(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 195;
          sTemp = format(twoanov1.get_F_AB(),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 235;
          sTemp = format(twoanov1.get_P_AB(),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 290;
          sTemp = format(twoanov1.getSSAB(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 335;
          sTemp = format(twoanov1.getMSAB(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 377;
          sTemp = format(twoanov1.get_F_AB(),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 415;
          sTemp = format(twoanov1.get_P_AB(),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 470;
          sTemp = format(twoanov1.getSSAB(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 516;
          sTemp = format(twoanov1.getMSAB(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 557;
          sTemp = format(twoanov1.get_F_AB(),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 595;
          sTemp = format(twoanov1.get_P_AB(),2);
          if (twoanov1.getdE()==0) sTemp = "N/A ";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          offscreenG.setColor(Color.black);
          yOffset += 18;

          xOffset = 20;
          sTemp = "Error";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          // In the error row greying starts before df, unlike the rows above, so its df is faded
          // as well.
          if (fade) offscreenG.setColor(Color.lightGray);

          xOffset = 65;
          sTemp = Integer.toString(twoanov1.getdE());
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 105;
          // The error row has no F or p cells; SSE and MSE are repeated in each of the three
          // groups.
          sTemp = format(twoanov1.getSSE(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 153;
          sTemp = format(twoanov1.getMSE(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 290;
          sTemp = format(twoanov1.getSSE(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 335;
          sTemp = format(twoanov1.getMSE(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 470;
          sTemp = format(twoanov1.getSSE(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 516;
          sTemp = format(twoanov1.getMSE(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


          offscreenG.setColor(Color.black);
          yOffset += 18;

          xOffset = 20;
          sTemp = "Total";
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          // The total row shows only df and total SS, with that SS repeated under each group.
          if (fade) offscreenG.setColor(Color.lightGray);

          xOffset = 65;
          sTemp = Integer.toString(twoanov1.getdTOT());
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          xOffset = 105;
          sTemp = format(twoanov1.getSSTOT(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 290;
          sTemp = format(twoanov1.getSSTOT(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
          xOffset = 470;
          sTemp = format(twoanov1.getSSTOT(),2);
          offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

          // The buffer is copied with one drawImage and its Graphics is then disposed; the image
          // stays in offscreenImg until the next paint replaces it.
          g.drawImage(offscreenImg,0,0,this);
          offscreenG.dispose();
      }
      else if (!drawFigure) {

        xOffset = 20;
        sTemp = twoanov1.getSourceA();
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

        xOffset = 65;
        sTemp = Integer.toString(twoanov1.getdA());
        // Here df is right-aligned so its last digit ends at x 65, not centred as in the full
        // table; a 14-pixel "12" would start at x 51.
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp),yOffset);

        yOffset += 18;
        xOffset = 20;
        sTemp = twoanov1.getSourceB();
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

        xOffset = 65;
        sTemp = Integer.toString(twoanov1.getdB());
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp),yOffset);

        yOffset += 18;

        xOffset = 20;
        sTemp = twoanov1.getSourceA()+twoanov1.getSourceB();
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

        xOffset = 65;
        sTemp = Integer.toString(twoanov1.getdAB());
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp),yOffset);

        yOffset += 18;

        xOffset = 20;
        // Error and total rows get a label only, with no df, in this view.
        sTemp = "Errors";
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

        yOffset += 18;

        xOffset = 20;
        sTemp = "Total";
        offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

        g.drawImage(offscreenImg,0,0,this);
        offscreenG.dispose();
      }
    }
    /**
     * Switches to the full table. fade is stored before repaint, so the coming paint already uses
     * it.
     */
    void  setFig(boolean fade) {
        drawFigure = true;
        this.fade = fade;
        repaint();
    }

    /**
     * Overridden to skip the default background clear. The off-screen image replaces the old
     * contents in a single draw, so no blank frame shows between the clear and the redraw.
     */
    public void update(Graphics g) {
        paint(g);
    }
}
