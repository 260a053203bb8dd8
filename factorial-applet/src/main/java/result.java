/*
 * Draws a fixed-size table of two-factor ANOVA results on a Panel, using values read from a
 * twoanov object. The constructor places header labels for three column groups (Type I, Type II
 * and Type III) side by side above the table. Callers drive it through setFig, which switches on
 * the full table and chooses greyed or black numbers, and clear, which resets the twoanov data and
 * shows only source names and degrees of freedom. Each paint call builds the whole table in a new
 * offscreen image and copies it to the screen in one step.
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
 * Uses absolute positioning throughout, so every label and cell sits at a hand-picked pixel x
 * coordinate that must stay in step with the header labels above it.
 */
public class result extends Panel {

    // Panel that draws the ANOVA result table

    twoanov twoanov1;
    /**
     * Column header for the Source and df columns; the other labels head the three SSQ/MSE/F/p
     * groups or title them.
     */
    WrappingLabel wrappingLabel1;
    WrappingLabel wrappingLabel4;
    WrappingLabel wrappingLabel2;
    WrappingLabel wrappingLabel3;
    WrappingLabel wrappingLabel5;
    WrappingLabel wrappingLabel6;
    WrappingLabel wrappingLabel7;
    /**
     * Chooses which paint branch runs: true shows every computed cell, false shows only source
     * names and df values.
     */
    boolean drawFigure;
    /**
     * When true, numeric cells after the df column are drawn in light gray instead of black.
     */
    boolean fade;

    /**
     * Replaced on every paint call, so its size always matches the panel size at that moment.
     */
    Image offscreenImg;
    Graphics offscreenG;

    public result() {
        setLayout(null);
        // 630 by 130 pixels fits the three column groups, which end near x 627, and five table
        // rows whose baselines run from 51 to 123.
        setSize(630, 130);
        setFont(new Font("Times", Font.PLAIN, 12));
        // Holds the statistics that paint reads; clear() resets it through clearData().
        twoanov1 = new twoanov();
        wrappingLabel1 = new WrappingLabel();
        try {
            // setText declares PropertyVetoException, so each call must be caught; the empty catch
            // lets construction carry on if the text is refused.
            wrappingLabel1.setText("Source      df");
        } catch (PropertyVetoException e) {
        }
        // Header row at y 22, just above the first data baseline at y 51.
        wrappingLabel1.setBounds(5, 22, 80, 16);
        add(wrappingLabel1);
        wrappingLabel4 = new WrappingLabel();
        try {
            wrappingLabel4.setText("SSQ        MSE         F          p");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel4.setBounds(456, 22, 171, 17);
        add(wrappingLabel4);
        wrappingLabel2 = new WrappingLabel();
        try {
            wrappingLabel2.setText("ANOVA  Type III  Analysis");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel2.setBounds(458, 2, 171, 17);
        wrappingLabel2.setFont(new Font("Times", Font.BOLD, 12));
        add(wrappingLabel2);
        wrappingLabel3 = new WrappingLabel();
        try {
            wrappingLabel3.setText("SSQ        MSE         F          p");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel3.setBounds(276, 22, 171, 17);
        add(wrappingLabel3);
        wrappingLabel5 = new WrappingLabel();
        try {
            wrappingLabel5.setText("SSQ        MSE         F          p");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel5.setBounds(95, 22, 171, 17);
        add(wrappingLabel5);
        wrappingLabel6 = new WrappingLabel();
        try {
            wrappingLabel6.setText("ANOVA  Type I  Anaysis");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel6.setBounds(96, 2, 171, 17);
        wrappingLabel6.setFont(new Font("Times", Font.BOLD, 12));
        add(wrappingLabel6);
        wrappingLabel7 = new WrappingLabel();
        try {
            wrappingLabel7.setText("ANOVA  Type II  Analysis");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel7.setBounds(278, 2, 171, 17);
        wrappingLabel7.setFont(new Font("Times", Font.BOLD, 12));
        add(wrappingLabel7);

    }

    /**
     * Turns on the full table; fadeTM is stored in fade so paint can grey out the numbers.
     */
    void setFig(boolean fadeTM) //Show the computed values
    {
        drawFigure = true;
        fade = fadeTM;
        repaint();
    }

    /**
     * Hides the computed cells and clears the data source in the same step, then repaints so the
     * panel falls back to the sources-and-df view.
     */
    void clear() //Clear Content
    {
        drawFigure = false;
        twoanov1.clearData();
        repaint();
    }

    /**
     * Calls paint directly instead of the default update, because paint already rebuilds the whole
     * picture offscreen and copies it over the panel.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Draws five rows (A, B, AB, Error, Total) 18 pixels apart. Most cells are centred on a fixed
     * x by subtracting half the string width; in the clear branch the df values are right-aligned
     * at x 65 instead.
     */
    public void paint(Graphics g) {
        // Baseline of the first row; with hs 18 the rows fall at 51, 69, 87, 105 and 123.
        int h = 51;
        int hs = 18; // Line skip between rows
        // A new image and Graphics are made on each call, and offscreenG is disposed only after
        // the image has been drawn to g.
        offscreenImg = createImage(getSize().width, getSize().height);
        offscreenG = offscreenImg.getGraphics();
        FontMetrics fontMet = offscreenG.getFontMetrics();
        // Full table: each row draws source and df in black, then sets light gray if fade is on,
        // then draws the SSQ, MSE, F and p cells for each of the three groups.
        if (drawFigure == true) {
            int a11 = 20;
            String ta11 = twoanov1.getSourceA();
            // Centring example: a string 14 pixels wide drawn around x 20 starts at x 13.
            offscreenG.drawString(ta11, a11 - (fontMet.stringWidth(ta11) / 2), h);
            int a12 = 65;
            String ta12 = Integer.toString(twoanov1.getdA());
            offscreenG.drawString(ta12, a12 - (fontMet.stringWidth(ta12) / 2), h);
            // Gray starts only after the df cell, so source names and df stay black while the
            // statistics fade.
            if (fade == true) {
                offscreenG.setColor(Color.lightGray);
            }
            int a13 = 105;
            String ta13 = format(twoanov1.getSSA(1), 2);
            offscreenG.drawString(ta13, a13 - fontMet.stringWidth(ta13) / 2, h);
            int a14 = 153;
            String ta14 = format(twoanov1.getMSA(1), 2);
            offscreenG.drawString(ta14, a14 - fontMet.stringWidth(ta14) / 2, h);
            int a15 = 195;
            String ta15 = format(twoanov1.get_F_A(1), 2);
            // With zero error df, F and p are replaced by "N/A ", even though format has already
            // been called on them.
            if (twoanov1.getdE() == 0) {
                ta15 = "N/A ";
            }
            offscreenG.drawString(ta15, a15 - fontMet.stringWidth(ta15) / 2, h);
            int a16 = 235;
            String ta16 = format(twoanov1.get_P_A(1), 2);
            if (twoanov1.getdE() == 0) {
                ta16 = "N/A ";
            }
            offscreenG.drawString(ta16, a16 - fontMet.stringWidth(ta16) / 2, h);

            int a17 = 290;
            String ta17 = format(twoanov1.getSSA(2), 2);
            offscreenG.drawString(ta17, a17 - fontMet.stringWidth(ta17) / 2, h);
            int a18 = 335;
            String ta18 = format(twoanov1.getMSA(2), 2);
            offscreenG.drawString(ta18, a18 - fontMet.stringWidth(ta18) / 2, h);
            int a19 = 377;
            String ta19 = format(twoanov1.get_F_A(2), 2);
            if (twoanov1.getdE() == 0) {
                ta19 = "N/A ";
            }
            offscreenG.drawString(ta19, a19 - fontMet.stringWidth(ta19) / 2, h);
            int a110 = 415;
            String ta110 = format(twoanov1.get_P_A(2), 2);
            if (twoanov1.getdE() == 0) {
                ta110 = "N/A ";
            }
            offscreenG.drawString(ta110, a110 - fontMet.stringWidth(ta110) / 2, h);

            int a111 = 470;
            String ta111 = format(twoanov1.getSSA(3), 2);
            offscreenG.drawString(ta111, a111 - fontMet.stringWidth(ta111) / 2, h);
            int a112 = 516;
            String ta112 = format(twoanov1.getMSA(3), 2);
            offscreenG.drawString(ta112, a112 - fontMet.stringWidth(ta112) / 2, h);
            int a113 = 557;
            String ta113 = format(twoanov1.get_F_A(3), 2);
            if (twoanov1.getdE() == 0) {
                ta113 = "N/A ";
            }
            offscreenG.drawString(ta113, a113 - fontMet.stringWidth(ta113) / 2, h);
            int a114 = 595;
            String ta114 = format(twoanov1.get_P_A(3), 2);
            if (twoanov1.getdE() == 0) {
                ta114 = "N/A ";
            }
            offscreenG.drawString(ta114, a114 - fontMet.stringWidth(ta114) / 2, h);

            // Resets to black so the next row's source and df are not drawn gray when fade is on.
            offscreenG.setColor(Color.black);
            h = h + hs;
            int b11 = 20;
            String tb11 = twoanov1.getSourceB();
            offscreenG.drawString(tb11, b11 - (fontMet.stringWidth(tb11) / 2), h);
            int b12 = 65;
            String tb12 = Integer.toString(twoanov1.getdB());
            offscreenG.drawString(tb12, b12 - (fontMet.stringWidth(tb12) / 2), h);

            if (fade == true) {
                offscreenG.setColor(Color.lightGray);
            }

            int b13 = 105;
            String tb13 = format(twoanov1.getSSB(1), 2);
            offscreenG.drawString(tb13, b13 - fontMet.stringWidth(tb13) / 2, h);
            int b14 = 153;
            String tb14 = format(twoanov1.getMSB(1), 2);
            offscreenG.drawString(tb14, b14 - fontMet.stringWidth(tb14) / 2, h);
            int b15 = 195;
            String tb15 = format(twoanov1.get_F_B(1), 2);
            if (twoanov1.getdE() == 0) {
                tb15 = "N/A ";
            }
            offscreenG.drawString(tb15, b15 - fontMet.stringWidth(tb15) / 2, h);
            int b16 = 235;
            String tb16 = format(twoanov1.get_P_B(1), 2);
            if (twoanov1.getdE() == 0) {
                tb16 = "N/A ";
            }
            offscreenG.drawString(tb16, b16 - fontMet.stringWidth(tb16) / 2, h);

            int b17 = 290;
            String tb17 = format(twoanov1.getSSB(2), 2);
            offscreenG.drawString(tb17, b17 - fontMet.stringWidth(tb17) / 2, h);
            int b18 = 335;
            String tb18 = format(twoanov1.getMSB(2), 2);
            offscreenG.drawString(tb18, b18 - fontMet.stringWidth(tb18) / 2, h);
            int b19 = 377;
            String tb19 = format(twoanov1.get_F_B(2), 2);
            if (twoanov1.getdE() == 0) {
                tb19 = "N/A ";
            }
            offscreenG.drawString(tb19, b19 - fontMet.stringWidth(tb19) / 2, h);
            int b110 = 415;
            String tb110 = format(twoanov1.get_P_B(2), 2);
            if (twoanov1.getdE() == 0) {
                tb110 = "N/A ";
            }
            offscreenG.drawString(tb110, b110 - fontMet.stringWidth(tb110) / 2, h);

            int b111 = 470;
            String tb111 = format(twoanov1.getSSB(3), 2);
            offscreenG.drawString(tb111, b111 - fontMet.stringWidth(tb111) / 2, h);
            int b112 = 516;
            String tb112 = format(twoanov1.getMSB(3), 2);
            offscreenG.drawString(tb112, b112 - fontMet.stringWidth(tb112) / 2, h);
            int b113 = 557;
            String tb113 = format(twoanov1.get_F_B(3), 2);
            if (twoanov1.getdE() == 0) {
                tb113 = "N/A ";
            }
            offscreenG.drawString(tb113, b113 - fontMet.stringWidth(tb113) / 2, h);
            int b114 = 595;
            String tb114 = format(twoanov1.get_P_B(3), 2);
            if (twoanov1.getdE() == 0) {
                tb114 = "N/A ";
            }
            offscreenG.drawString(tb114, b114 - fontMet.stringWidth(tb114) / 2, h);

            offscreenG.setColor(Color.black);
            h = h + hs;
            int ab11 = 20;
            // The interaction row's label is the two source names joined with nothing between
            // them.
            String tab11 = twoanov1.getSourceA() + twoanov1.getSourceB();
            offscreenG.drawString(tab11, ab11 - (fontMet.stringWidth(tab11) / 2), h);
            int ab12 = 65;
            String tab12 = Integer.toString(twoanov1.getdAB());
            offscreenG.drawString(tab12, ab12 - (fontMet.stringWidth(tab12) / 2), h);
            if (fade == true) {
                offscreenG.setColor(Color.lightGray);
            }

            int ab13 = 105;
            String tab13 = format(twoanov1.getSSAB(), 2);
            offscreenG.drawString(tab13, ab13 - fontMet.stringWidth(tab13) / 2, h);
            int ab14 = 153;
            String tab14 = format(twoanov1.getMSAB(), 2);
            offscreenG.drawString(tab14, ab14 - fontMet.stringWidth(tab14) / 2, h);
            int ab15 = 195;
            String tab15 = format(twoanov1.get_F_AB(), 2);
            if (twoanov1.getdE() == 0) {
                tab15 = "N/A ";
            }
            offscreenG.drawString(tab15, ab15 - fontMet.stringWidth(tab15) / 2, h);
            int ab16 = 235;
            String tab16 = format(twoanov1.get_P_AB(), 2);
            if (twoanov1.getdE() == 0) {
                tab16 = "N/A ";
            }
            offscreenG.drawString(tab16, ab16 - fontMet.stringWidth(tab16) / 2, h);

// Type II Analysis ======================            
            int ab17 = 290;
            // The interaction row shows the same SSAB, MSAB, F and p in all three groups, because
            // these getters take no index.
            String tab17 = format(twoanov1.getSSAB(), 2);
            offscreenG.drawString(tab17, ab17 - fontMet.stringWidth(tab17) / 2, h);
            int ab18 = 335;
            String tab18 = format(twoanov1.getMSAB(), 2);
            offscreenG.drawString(tab18, ab18 - fontMet.stringWidth(tab18) / 2, h);
            int ab19 = 377;
            String tab19 = format(twoanov1.get_F_AB(), 2);
            if (twoanov1.getdE() == 0) {
                tab19 = "N/A ";
            }
            offscreenG.drawString(tab19, ab19 - fontMet.stringWidth(tab19) / 2, h);
            int ab110 = 415;
            String tab110 = format(twoanov1.get_P_AB(), 2);
            if (twoanov1.getdE() == 0) {
                tab110 = "N/A ";
            }
            offscreenG.drawString(tab110, ab110 - fontMet.stringWidth(tab110) / 2, h);

// Type III Analysis ======================            
            int ab111 = 470;
            String tab111 = format(twoanov1.getSSAB(), 2);
            offscreenG.drawString(tab111, ab111 - fontMet.stringWidth(tab111) / 2, h);
            int ab112 = 516;
            String tab112 = format(twoanov1.getMSAB(), 2);
            offscreenG.drawString(tab112, ab112 - fontMet.stringWidth(tab112) / 2, h);
            int ab113 = 557;
            String tab113 = format(twoanov1.get_F_AB(), 2);
            if (twoanov1.getdE() == 0) {
                tab113 = "N/A ";
            }
            offscreenG.drawString(tab113, ab113 - fontMet.stringWidth(tab113) / 2, h);
            int ab114 = 595;
            String tab114 = format(twoanov1.get_P_AB(), 2);
            if (twoanov1.getdE() == 0) {
                tab114 = "N/A ";
            }
            offscreenG.drawString(tab114, ab114 - fontMet.stringWidth(tab114) / 2, h);

            // Error row: SSE and MSE are repeated under each group, and no F or p cells are drawn
            // for it.
            offscreenG.setColor(Color.black);
            h = h + hs;
            int e11 = 20;
            String te11 = "Error";
            offscreenG.drawString(te11, e11 - (fontMet.stringWidth(te11) / 2), h);
            // Unlike the other rows, the error df is drawn after the colour switch, so it fades
            // too.
            if (fade == true) {
                offscreenG.setColor(Color.lightGray);
            }
            int e12 = 65;
            String te12 = Integer.toString(twoanov1.getdE());
            offscreenG.drawString(te12, e12 - (fontMet.stringWidth(te12) / 2), h);
            int e13 = 105;
            String te13 = format(twoanov1.getSSE(), 2);
            offscreenG.drawString(te13, e13 - fontMet.stringWidth(te13) / 2, h);
            int e14 = 153;
            String te14 = format(twoanov1.getMSE(), 2);
            offscreenG.drawString(te14, e14 - fontMet.stringWidth(te14) / 2, h);

            // x 290 and 335 line up with the Type II SSQ and MSE columns; 470 and 516 below line
            // up with Type III.
            int e15 = 290;
            String te15 = format(twoanov1.getSSE(), 2);
            offscreenG.drawString(te15, e15 - fontMet.stringWidth(te15) / 2, h);
            int e16 = 335;
            String te16 = format(twoanov1.getMSE(), 2);
            offscreenG.drawString(te16, e16 - fontMet.stringWidth(te16) / 2, h);

            int e17 = 470;
            String te17 = format(twoanov1.getSSE(), 2);
            offscreenG.drawString(te17, e17 - fontMet.stringWidth(te17) / 2, h);
            int e18 = 516;
            String te18 = format(twoanov1.getMSE(), 2);
            offscreenG.drawString(te18, e18 - fontMet.stringWidth(te18) / 2, h);

            offscreenG.setColor(Color.black);
            h = h + hs;
            int t11 = 20;
            String tt11 = "Total";
            offscreenG.drawString(tt11, t11 - (fontMet.stringWidth(tt11) / 2), h);
            // Total row shows df and SSTOT only; SSTOT is repeated under each group's SSQ column.
            if (fade == true) {
                offscreenG.setColor(Color.lightGray);
            }
            int t12 = 65;
            String tt12 = Integer.toString(twoanov1.getdTOT());
            offscreenG.drawString(tt12, t12 - (fontMet.stringWidth(tt12) / 2), h);

            int t13 = 105;
            String tt13 = format(twoanov1.getSSTOT(), 2);
            offscreenG.drawString(tt13, t13 - fontMet.stringWidth(tt13) / 2, h);

            int t14 = 290;
            String tt14 = format(twoanov1.getSSTOT(), 2);
            offscreenG.drawString(tt14, t14 - fontMet.stringWidth(tt14) / 2, h);

            int t15 = 470;
            String tt15 = format(twoanov1.getSSTOT(), 2);
            offscreenG.drawString(tt15, t15 - fontMet.stringWidth(tt15) / 2, h);

            // Copies the finished table to the screen in one draw so partial rows are never
            // visible.
            g.drawImage(offscreenImg, 0, 0, this);
            offscreenG.dispose();

        } else if (drawFigure == false) {
            // Cleared view: only source names and df for A, B and AB, plus the Error and Total
            // labels with no numbers, all in the default colour.
            int a11 = 20;
            String ta11 = twoanov1.getSourceA();
            offscreenG.drawString(ta11, a11 - (fontMet.stringWidth(ta11) / 2), h);
            int a12 = 65;
            String ta12 = Integer.toString(twoanov1.getdA());
            // Subtracting the full width right-aligns the df at x 65; for example, a string 7
            // pixels wide starts at x 58.
            offscreenG.drawString(ta12, a12 - (fontMet.stringWidth(ta12)), h);

            h = h + hs;
            int b11 = 20;
            String tb11 = twoanov1.getSourceB();
            offscreenG.drawString(tb11, b11 - (fontMet.stringWidth(tb11) / 2), h);
            int b12 = 65;
            String tb12 = Integer.toString(twoanov1.getdB());
            offscreenG.drawString(tb12, b12 - (fontMet.stringWidth(tb12)), h);

            h = h + hs;
            int ab11 = 20;
            String tab11 = twoanov1.getSourceA() + twoanov1.getSourceB();
            offscreenG.drawString(tab11, ab11 - (fontMet.stringWidth(tab11) / 2), h);
            int ab12 = 65;
            String tab12 = Integer.toString(twoanov1.getdAB());
            offscreenG.drawString(tab12, ab12 - (fontMet.stringWidth(tab12)), h);

            h = h + hs;
            int e11 = 20;
            String te11 = "Errors";
            offscreenG.drawString(te11, e11 - (fontMet.stringWidth(te11) / 2), h);

            h = h + hs;
            int t11 = 20;
            String tt11 = "Total";
            offscreenG.drawString(tt11, t11 - (fontMet.stringWidth(tt11) / 2), h);

            // Same copy-then-dispose step as the full branch, so both branches leave offscreenG
            // disposed.
            g.drawImage(offscreenImg, 0, 0, this);
            offscreenG.dispose();

        }

    }

    /**
     * Rounds val to dec decimal places and pads with trailing zeros so every cell shows the same
     * number of digits. For example, 2.5 with dec 2 gives "2.50", 4 gives "4.00", and 3.14159
     * gives "3.14". Values that Double.toString writes in exponent form, such as 1.0E7, are
     * written out in full.
     */
    public String format(double val, int dec) {
        // Every call in this class passes dec 2, so powFac is 100.
        int powFac = (int) Math.pow(10., dec);

        // Rounds to dec places through a long: 3.14159 times 100 is 314.159, which rounds to 314,
        // and dividing by 100 gives 3.14, written by toString as "3.14".
        String Str = Double.toString((double) Math.round(val * powFac) / powFac);
        // From 10^7 up toString uses exponent form, which is written out in full here.
        if (Str.indexOf('E') > 0) Str = new java.math.BigDecimal(Str).setScale(dec, java.math.RoundingMode.HALF_UP).toPlainString();
        // Counts the dot plus the digits after it: "3.14" gives 4 minus 1, so 3, and "2.5" gives
        // 2.
        int decDig = Str.length() - Str.indexOf('.');

        // Pad with trailing zeros up to dec decimal digits
        for (int i = decDig; i < (dec + 1); ++i) {
            // Appends zeros until decDig reaches dec + 1: "2.5" has decDig 2, so one zero is added
            // to give "2.50", while "3.14" has decDig 3 and is left as it is.
            Str = Str + "0";
        }
        // For dec 2 the result always has exactly two digits after the dot, which keeps the
        // centred cells in a column the same width for numbers with the same integer part.
        return Str;
    }

}
