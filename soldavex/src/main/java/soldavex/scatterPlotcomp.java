/*
 * Interactive window that shows how slope, standard error of estimate and spread of X together set
 * Pearson's r and the spread of Y for a generated bivariate sample. A genBivariate object holds
 * the sample, and the setters push its regenerated X and Y arrays into the scatter plot.
 * upDateStats reads r back from the plot and splits the variance of Y into an explained part
 * (sd·slope)² and an unexplained part SE² for the bar and the labels. The text fields drive the
 * setters through parse-and-apply update methods on every edit, Enter or focus change. A timer
 * tick can animate any of the three inputs and always refreshes the statistics last. currSe,
 * currSlope and currsd are the shared state that both paths read and write.
 */
package soldavex;

import RVLS.closeableFrame;
import RVLS.genBivariate;
import RVLS.graphUtilities;
import RVLS.parameters;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import symantec.itools.util.Timer;

/**
 * The frame owns the sample generator, the plot and the bar. Each listener inner class dispatches
 * back into its methods by comparing the event source against its fields.
 */
public class scatterPlotcomp extends closeableFrame {
    scatterPlotcomp sp = this;

    /**
     * Current sample generator. buttonNew_Clicked replaces it wholesale, so every setter works on
     * whichever sample is newest.
     */
    genBivariate gb;
    int ci = 0;
    int si;

    /**
     * Number of points per sample. The constructor also divides the plot's SSE by it to get a
     * standard error.
     */
    final int N = 200;

    /**
     * Current input values, mirrored from the text fields and the animation. upDateStats reads all
     * three, so a stale value shows up in the bar and the Y label.
     */
    double currSe, currSlope;
    double currsd = 10;
    /**
     * Step sizes for the slope and sd animations. Their sign flips at the range ends, so they also
     * record the direction.
     */
    double slopeIncr = .1;
    double sdInc = 1;
    /**
     * Direction of the SE animation: true while currSe is climbing.
     */
    boolean up = false;
    boolean slopeAnim = false;
    boolean seAnim = false;
    boolean sdAnim = false;
    Color[] colors = new Color[3];
    double[] sse = new double[10];

    drawScatter ds;
    /**
     * Axis range handed to the plot with every new data set.
     */
    final int XAXISMIN = -100;
    final int XAXISMAX = 100;
    final int YAXISMIN = -100;
    final int YAXISMAX = 100;

    Timer timer1;
    scatter plot1 = new soldavex.scatter();
    Label stats = new java.awt.Label();
    TextField se = new java.awt.TextField();
    TextField sdField = new java.awt.TextField();
    TextField slopeField = new java.awt.TextField();
    Checkbox checkbox_slope = new java.awt.Checkbox();
    Checkbox checkse = new java.awt.Checkbox();
    Checkbox checksd = new java.awt.Checkbox();
    Button button_new = new java.awt.Button();
    Label label1 = new java.awt.Label();
    Label label2 = new java.awt.Label();
    Label label3 = new java.awt.Label();
    Label label4 = new java.awt.Label();
    Label label5 = new java.awt.Label();
    Label label6 = new java.awt.Label();
    bar bar1 = new bar();
    Label sdyField = new java.awt.Label();
    Label label7 = new java.awt.Label();
    Button button1 = new java.awt.Button();

    public scatterPlotcomp() {
        colors[0] = Color.blue;
        colors[1] = Color.red;
        colors[2] = Color.green;
        si = 0;
        double[] X = new double[N];
        double[] Y = new double[N];
        // The 10, 1 and 10 here sit in the same argument places that buttonNew_Clicked uses for
        // sd, slope and SE, matching the initial field texts below.
        gb = new genBivariate(N, 0, 10, 1, 0, 10);
        X = gb.getX();
        Y = gb.getY();

        setLayout(null);
        setVisible(false);
        setSize(611, 465);
        setBackground(Color.white);

        timer1 = new Timer(1000, true);
        timer1.start();

        plot1.setBounds(9, 32, 429, 206);
        add(plot1);

        slopeField.setText("1");
        slopeField.setBounds(158, 263, 47, 18);
        slopeField.setFont(new Font("Times", Font.PLAIN, 12));
        add(slopeField);

        se.setText("10");
        se.setBounds(158, 286, 47, 18);
        se.setFont(new Font("Times", Font.PLAIN, 12));
        add(se);

        sdField.setText("10");
        sdField.setBounds(158, 313, 47, 18);
        sdField.setFont(new Font("Times", Font.PLAIN, 12));
        add(sdField);

        // Placeholder texts that upDateStats replaces at the end of the constructor. For sd 10,
        // slope 1 and SE 10, sqrt(10² + 10²) gives 14.142.
        stats.setText("0.707");
        stats.setBounds(158, 359, 47, 18);
        stats.setFont(new Font("Times", Font.PLAIN, 12));
        this.add(stats);

        sdyField.setText("14.142");
        sdyField.setBounds(158, 384, 47, 18);
        sdyField.setFont(new Font("Times", Font.PLAIN, 12));
        this.add(sdyField);


        checkbox_slope.setLabel("Animate slope");
        checkbox_slope.setBounds(282, 262, 121, 23);
        add(checkbox_slope);

        checkse.setLabel("Animate SE");
        checkse.setBounds(282, 287, 98, 22);
        add(checkse);

        checksd.setLabel("Animate sd of X");
        checksd.setBounds(282, 314, 134, 19);
        add(checksd);

        button_new.setLabel("New Data");
        button_new.setBounds(252, 361, 76, 27);
        add(button_new);

        label1.setText("Standard error of estimate");
        label1.setAlignment(Label.RIGHT);
        label1.setBounds(19, 282, 131, 24);
        label1.setFont(new Font("Times", Font.PLAIN, 12));
        add(label1);

        label2.setText("Slope");
        label2.setAlignment(Label.RIGHT);
        label2.setBounds(19, 258, 131, 24);
        label2.setFont(new Font("Times", Font.PLAIN, 12));
        add(label2);

        label3.setText("Standard deviation of X");
        label3.setAlignment(Label.RIGHT);
        label3.setBounds(19, 309, 131, 24);
        label3.setFont(new Font("Times", Font.PLAIN, 12));
        add(label3);

        label4.setText("Input");
        label4.setBounds(60, 243, 75, 18);
        label4.setFont(new Font("Dialog", Font.BOLD, 12));
        add(label4);

        label5.setText("Output");
        label5.setBounds(60, 338, 75, 18);
        label5.setFont(new Font("Dialog", Font.BOLD, 12));
        add(label5);

        label6.setText("Pearson's r");
        label6.setAlignment(Label.RIGHT);
        label6.setBounds(68, 358, 54, 19);
        label6.setFont(new Font("Times", Font.PLAIN, 12));
        add(label6);

        bar1.setBounds(449, 48, 143, 324);
        add(bar1);

        label7.setText("Standard deviation of Y");
        label7.setAlignment(Label.RIGHT);
        label7.setBounds(2, 376, 125, 34);
        label7.setFont(new Font("Times", Font.PLAIN, 12));
        add(label7);

        button1.setLabel("Done");
        button1.setBounds(340, 361, 76, 27);
        add(button1);

        setTitle("Components of r demonstration");
        plot1.setData(X, Y, XAXISMIN, XAXISMAX, YAXISMIN, YAXISMAX);
        plot1.setRegLine(true);
        // SE and slope are taken from the fitted sample rather than the nominal 10 and 1, so the
        // first statistics describe the data actually drawn. SE is sqrt(SSE / 200).
        currSe = Math.sqrt(plot1.getSSE() / N);
        currSlope = plot1.getSlope();
        slopeField.requestFocus();
        slopeField.selectAll();
        upDateStats();

        // Listeners are attached after the initial setText calls and the data setup, so filling
        // the fields above does not run the update methods before plot1 has data.
        SymAction lSymAction = new SymAction();
        timer1.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        checkbox_slope.addItemListener(lSymItem);
        checkse.addItemListener(lSymItem);
        checksd.addItemListener(lSymItem);
        button_new.addActionListener(lSymAction);
        slopeField.addActionListener(lSymAction);
        se.addActionListener(lSymAction);
        sdField.addActionListener(lSymAction);
        button1.addActionListener(lSymAction);
        SymFocus aSymFocus = new SymFocus(this);
        slopeField.addFocusListener(aSymFocus);
        se.addFocusListener(aSymFocus);
        sdField.addFocusListener(aSymFocus);
        SymText lSymText = new SymText();
        slopeField.addTextListener(lSymText);
        se.addTextListener(lSymText);
        sdField.addTextListener(lSymText);

        // This overrides the white background set earlier, because the later call wins.
        this.setBackground(parameters.getBackGroundColor());
    }

    /**
     * Parses the SE field and applies it. Unparsable text, such as an empty field or a lone minus
     * sign while typing, throws and is ignored, which leaves the previous SE in force. A negative
     * number is stored in currSe, but setSe ignores it and upDateStats returns early, so the
     * display stays frozen until the value is non-negative again.
     */
    void updateSe() {
        try {
            currSe = Double.valueOf(se.getText().trim()).doubleValue();
            setSe(currSe);
            if (plot1.ds != null) upDateStats();
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Negative values are dropped silently, while zero is accepted.
     */
    void setSe(double std) {
        if (std >= 0) {
            gb.setSeEst(std);
            double[] Y = gb.getY();
            plot1.setY(Y);
        }
    }

    /**
     * Both arrays are re-read and pushed, so the plot shows whatever Y gb holds after the sd
     * change instead of old Y against new X.
     */
    void setsd(double _sd) {
        if (_sd >= 0) {
            gb.setsd(_sd);
            double[] X = gb.getX();
            double[] Y = gb.getY();
            plot1.setX(X);
            plot1.setY(Y);
        }
    }

    /**
     * No range check here, because negative and zero slopes are valid inputs. The plot receives
     * the slope as well as the regenerated Y.
     */
    void setSlope(double slope) {
        gb.setSlope(slope);
        double[] Y = gb.getY();
        plot1.setSlope(slope);
        plot1.setY(Y);
    }


    /**
     * Explained variance is (sd·slope)² and unexplained variance is SE². The bar shows the split,
     * and the sd of Y is the square root of their sum. With sd 10, slope 2 and SE 10 that is 400 +
     * 100, giving 22.361. r itself comes from the plot, not from this split.
     */
    void upDateStats() {
        if ((plot1 == null) || (currSe < 0)) return;
        plot1.upDateStats();
        double r = plot1.getr();
        double exp = Math.pow(currsd * currSlope, 2);
        double unexp = currSe * currSe;
        bar1.setBar(exp, unexp);
        String rstr = graphUtilities.format(r, 3);
        // Each label is only reset when its three-decimal text actually changes.
        if (!rstr.equals(stats.getText())) stats.setText(rstr);
        double sdy = Math.sqrt(exp + unexp);
        rstr = graphUtilities.format(sdy, 3);
        if (!rstr.equals(sdyField.getText())) sdyField.setText(rstr);
    }

    void checkboxSlope_Action(ItemEvent event) {
        slopeAnim = checkbox_slope.getState();
    }

    void checkse_Action(ItemEvent event) {
        seAnim = checkse.getState();
    }

    /**
     * setsd runs before currsd is stored, and currsd takes the parsed value even when setsd
     * rejects a negative one.
     */
    void updateSd() {
        try {
            double sd = Double.valueOf(sdField.getText().trim()).doubleValue();
            setsd(sd);
            currsd = sd;
            if (plot1.ds != null) upDateStats();
        } catch (NumberFormatException e) {
        }
    }


    void checksd_Action(ItemEvent event) {
        sdAnim = checksd.getState();
    }

    /**
     * Draws a fresh sample with the current inputs and replaces gb. Stats are not recomputed here;
     * the next timer tick does that.
     */
    void buttonNew_Clicked(ActionEvent event) {
        gb = new genBivariate(N, 0, currsd, currSlope, 0, currSe);
        double[] X = gb.getX();
        double[] Y = gb.getY();
        plot1.setData(X, Y, XAXISMIN, XAXISMAX, YAXISMIN, YAXISMAX);
        plot1.setRegLine(true);
    }

    void slopeField_LostFocus(Event event) {
        updateSlope();
    }

    void slopeField_EnterHit(ActionEvent event) {
        updateSlope();
        slopeField.selectAll();
    }

    /**
     * Same parse-or-ignore pattern as updateSe, and any number, including a negative one, reaches
     * setSlope.
     */
    void updateSlope() {
        try {
            currSlope = Double.valueOf(slopeField.getText().trim()).doubleValue();
            setSlope(currSlope);
            if (plot1.ds != null) upDateStats();
        } catch (NumberFormatException e) {
        }
    }

    void se_EnterHit(ActionEvent event) {
        updateSe();
        se.selectAll();
    }

    void slopeField_GotFocus(Event event) {
        slopeField.selectAll();
    }

    void se_GotFocus(Event event) {
        se.selectAll();
    }

    void sdField_GotFocus(Event event) {
        sdField.selectAll();
    }

    void sdField_EnterHit(ActionEvent event) {
        updateSd();
        sdField.selectAll();
    }

    void sdField_LostFocus(Event event) {
        updateSd();
    }

    void se_LostFocus(Event event) {
        updateSe();
    }


    void button1_Clicked(ActionEvent event) {
        setVisible(false);
    }

    /**
     * Routes every action event, including timer ticks, by comparing its source to this frame's
     * fields. An unmatched source does nothing.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == button_new)
                buttonNew_Clicked(event);
            else if (object == slopeField)
                slopeField_EnterHit(event);
            else if (object == se)
                se_EnterHit(event);
            else if (object == sdField)
                sdField_EnterHit(event);
            else if (object == button1)
                button1_Clicked(event);
            else if (object == timer1)
                timer1_TimerEvent(event);
        }
    }


    class SymItem implements ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == checkbox_slope)
                checkboxSlope_Action(event);
            else if (object == checkse)
                checkse_Action(event);
            else if (object == checksd)
                checksd_Action(event);
        }
    }

    /**
     * Holds an explicit owner reference because the class is static. It only changes the text
     * selection, while the text and action listeners apply the values.
     */
    static class SymFocus extends FocusAdapter {
        private final scatterPlotcomp owner;

        SymFocus(scatterPlotcomp owner) {
            this.owner = owner;
        }

        public void focusLost(FocusEvent event) {
            Object object = event.getSource();
            if (object == owner.slopeField)
                owner.slopeField_FocusLost(event);
            else if (object == owner.se)
                owner.se_FocusLost(event);
            else if (object == owner.sdField)
                owner.sdField_FocusLost(event);
        }

        public void focusGained(FocusEvent event) {
            Object object = event.getSource();
            if (object == owner.slopeField)
                owner.slopeField_FocusGained(event);
            else if (object == owner.se)
                owner.se_FocusGained(event);
            else if (object == owner.sdField)
                owner.sdField_FocusGained(event);
        }
    }


    void slopeField_FocusGained(FocusEvent event) {
        slopeField.selectAll();
    }

    void se_FocusGained(FocusEvent event) {
        se.selectAll();
    }

    void sdField_FocusGained(FocusEvent event) {
        sdField.selectAll();
    }


    /**
     * Runs once per timer event. Each enabled animation moves its value one step, applies it and
     * writes it back to its field. Writing the field can fire SymText, which reparses the
     * two-decimal text into the current value. upDateStats always runs last, even with no
     * animation on.
     */
    void timer1_TimerEvent(ActionEvent event) {
        if (seAnim) {
            if (up) {
                // Climbing past 10 flips the direction. Because the next block tests !up, the same
                // tick already steps down by 0.5.
                if (currSe > 10)
                    up = false;
                else {
                    currSe = currSe + .5;
                    setSe(currSe);
                }
            }
            if (!up) {
                // Going below zero flips back up without applying the negative SE. currSe stays
                // negative for this tick, so upDateStats returns early. From 0.3 the steps are
                // -0.2, then 0.3 again.
                currSe = currSe - .5;
                if (currSe < 0) up = true;
                else {
                    setSe(currSe);
                }
            }
            se.setText(graphUtilities.format(currSe, 2));
        }
        if (slopeAnim) {
            currSlope = currSlope + slopeIncr;
            // The step is applied before the check, so the slope overshoots just past ±2 once.
            // From 1.95 it goes to 2.05, flips, then returns to 1.95.
            if (Math.abs(currSlope) > 2) slopeIncr = -slopeIncr;
            setSlope(currSlope);
            slopeField.setText(graphUtilities.format(currSlope, 2));
        }
        if (sdAnim) {
            currsd = currsd + sdInc;
            // From 20 the step reaches 21 and flips, and from 2 it reaches 1 and flips, so sd
            // cycles between 1 and 21.
            if ((currsd > 20) || (currsd <= 1)) sdInc = -sdInc;
            setsd(currsd);
            sdField.setText(graphUtilities.format(currsd, 2));
        }
        upDateStats();
    }

    /**
     * Fires on every edit, so each keystroke reapplies the field. Partial text that does not parse
     * leaves the old value in force.
     */
    class SymText implements TextListener {
        public void textValueChanged(TextEvent event) {
            Object object = event.getSource();
            if (object == slopeField)
                slopeField_TextValueChanged(event);
            else if (object == se)
                se_TextValueChanged(event);
            else if (object == sdField)
                sdField_TextValueChanged(event);
        }
    }

    void slopeField_TextValueChanged(TextEvent event) {
        updateSlope();
    }

    void se_TextValueChanged(TextEvent event) {
        updateSe();
    }

    void sdField_TextValueChanged(TextEvent event) {
        updateSd();
    }


    /**
     * Clears the selection when the field loses focus. focusGained selects all again, so the next
     * typing replaces the value.
     */
    void slopeField_FocusLost(FocusEvent event) {
        slopeField.select(0, 0);
    }

    void se_FocusLost(FocusEvent event) {
        se.select(0, 0);
    }

    void sdField_FocusLost(FocusEvent event) {
        sdField.select(0, 0);
    }
}
