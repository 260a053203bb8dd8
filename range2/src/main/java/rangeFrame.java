/*
 * Simulates repeated testing to show regression toward the mean: each simulated person gets a true
 * score x and two noisy test scores, y and y2. randomSet fills the shared arrays x, y and y2 from
 * the current mean, sd and number fields. The upper plot shows x against y, and the lower plot
 * shows x against y2, colored with the upper plot's yStats. reg1 then relates y to y2, and all the
 * statistics are written into result1's labels. Each choice handler changes one parameter and
 * reruns that same generate, plot and report sequence; the New Data button reruns it with the
 * parameters unchanged.
 */
import RVLS.closeableFrame;
import RVLS.graphUtilities;
import RVLS.parameters;
import RVLS.reg;
import RVLS.scatter;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Random;

import symantec.itools.awt.WrappingLabel;

/**
 * Window that owns the simulated data and both plots, and keeps the plots and the result panel in
 * step whenever the data is regenerated.
 */
public class rangeFrame extends closeableFrame {

    Random random = new Random();

    /**
     * sd and mean describe the true-score distribution, and number is how many array entries are
     * in use; randomSet adds each person's two error terms into mean_guess and mean_guess2.
     */
    double sd, mean, mean_guess, mean_guess2;
    int number;

    /**
     * x holds true scores, y holds Test 1 scores and y2 holds Test 2 scores. The length 1000
     * equals the largest sample size choice2 can produce (200 + 200 * 4), so number never exceeds
     * it.
     */
    double x[], y[], y2[];

    Label label55;
    Label label57;
    Label label59;
    Label label63;
    Label label10;
    scatterRm scatterRm1;
    WrappingLabel wrappingLabel1;
    Label label3;
    Label label9;
    Label label8;
    Label label7;
    Label label6;
    Label label5;
    Label label4;
    Button button1;
    Label label1;
    Choice choice1;
    regMeanScatter regMeanScatter1;
    result result1;
    Label label2;
    Choice choice2;
    Choice choice3;
    Label label12;
    Label label14;
    Label label15;
    Label label16;

    reg reg1;


    public rangeFrame() {
        // These starting values match the default selections made below: index 2 of choice1, index
        // 1 of choice3 and index 4 of choice2.
        sd = 5.0;
        mean = 60.0;
        number = 1000;


        x = new double[1000];
        y = new double[1000];
        y2 = new double[1000];


        // With a null layout, every component is placed only by its own setBounds call.
        setLayout(null);
        // The frame stays hidden until a caller such as Range2 calls show().
        setVisible(false);
        setSize(651, 540);
        setFont(new Font("Times", Font.PLAIN, 12));
        setBackground(Color.white);
        // Small colored swatches in a row form the "Unlucky" color key; the set at the bottom of
        // the constructor forms the "Lucky" key.
        label55 = new Label("");
        label55.setBounds(391, 490, 10, 10);
        label55.setBackground(Color.green);
        add(label55);
        label57 = new Label("");
        label57.setBounds(401, 490, 10, 10);
        label57.setBackground(Color.red);
        add(label57);
        label59 = new Label("");
        label59.setBounds(411, 490, 10, 10);
        label59.setBackground(new Color(-29438));
        add(label59);
        label63 = new Label(": Unlucky");
        label63.setBounds(421, 490, 60, 13);
        add(label63);
        label10 = new Label("Please drag the black bar below to change the selection.");
        label10.setBounds(90, 22, 296, 19);
        add(label10);
        scatterRm1 = new scatterRm();
        scatterRm1.setBounds(11, 275, 377, 209);
        add(scatterRm1);
        wrappingLabel1 = new WrappingLabel();
        // WrappingLabel.setText can throw PropertyVetoException, so the call is wrapped and the
        // exception is ignored.
        try {
            wrappingLabel1.setText("Population True Score Attributes:");
        } catch (PropertyVetoException e) {
        }
        wrappingLabel1.setBounds(400, 21, 83, 17);
        add(wrappingLabel1);
        label3 = new Label("Mean");
        label3.setBounds(494, 21, 48, 17);
        add(label3);
        label9 = new Label("True Score");
        label9.setBounds(119, 482, 75, 19);
        add(label9);
        label8 = new Label("Test 2 Score");
        label8.setBounds(13, 262, 80, 20);
        add(label8);
        label7 = new Label(" ");
        label7.setBounds(355, 240, 30, 20);
        add(label7);
        label6 = new Label("Select if Test 1 score >=");
        label6.setBounds(215, 240, 140, 20);
        add(label6);
        label5 = new Label("True Score");
        label5.setBounds(113, 240, 75, 19);
        add(label5);
        label4 = new Label("Test 1 Score");
        label4.setBounds(13, 22, 80, 20);
        add(label4);
        button1 = new Button();
        button1.setLabel("New Data");
        button1.setBounds(561, 59, 73, 19);
        button1.setBackground(Color.white);
        add(button1);
        label1 = new Label("Std. Dev");
        label1.setBounds(566, 21, 60, 17);
        add(label1);
        choice1 = new Choice();
        choice1.addItem("0");
        choice1.addItem("2.5");
        choice1.addItem("5");
        choice1.addItem("7.5");
        choice1.addItem("10");
        try {
            // Index 2 is "5", which equals the initial sd; the handler maps index i to 2.5 * i.
            choice1.select(2);
        } catch (IllegalArgumentException e) {
        }

        add(choice1);
        choice1.setBounds(557, 41, 77, 19);
        choice1.setBackground(Color.white);
        regMeanScatter1 = new regMeanScatter();
        regMeanScatter1.setBounds(11, 35, 377, 209);
        add(regMeanScatter1);
        result1 = new result();
        result1.setLayout(null);
        result1.setBounds(394, 90, 246, 395);
        result1.setFont(new Font("Times", Font.PLAIN, 12));
        result1.setBackground(new Color(-1973791));
        add(result1);
        label2 = new Label("Sample Size:", Label.RIGHT);
        label2.setBounds(394, 63, 70, 15);
        add(label2);
        choice2 = new Choice();
        choice2.addItem("200");
        choice2.addItem("400");
        choice2.addItem("600");
        choice2.addItem("800");
        choice2.addItem("1000");
        try {
            // Index 4 is "1000", which equals the initial number.
            choice2.select(4);
        } catch (IllegalArgumentException e) {
        }

        add(choice2);
        choice2.setBounds(469, 63, 77, 19);
        choice2.setBackground(Color.white);
        choice3 = new Choice();
        choice3.addItem("50");
        choice3.addItem("60");
        choice3.addItem("70");
        choice3.addItem("80");
        try {
            // Index 1 is "60", which equals the initial mean; the handler maps index i to 50 + 10
            // * i.
            choice3.select(1);
        } catch (IllegalArgumentException e) {
        }

        add(choice3);
        choice3.setBounds(469, 41, 77, 19);
        choice3.setBackground(Color.white);
        label12 = new Label("");
        label12.setBounds(301, 490, 10, 10);
        label12.setBackground(new Color(-13068801));
        add(label12);
        label14 = new Label("");
        label14.setBounds(291, 490, 10, 10);
        label14.setBackground(new Color(-9830145));
        add(label14);
        label15 = new Label("");
        label15.setBounds(310, 490, 10, 10);
        label15.setBackground(Color.blue);
        add(label15);
        label16 = new Label(": Lucky");
        label16.setBounds(320, 490, 42, 13);
        add(label16);
        // One listener instance serves all three choices and routes each event by its source.
        SymItem lSymItem = new SymItem();
        choice1.addItemListener(lSymItem);
        choice3.addItemListener(lSymItem);
        choice2.addItemListener(lSymItem);
        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);

        this.setTitle("Regression-toward-mean demonstration");
        this.setBackground(parameters.getBackGroundColor());


        // The arrays must be filled before either plot receives them; until then they are all
        // zeros.
        randomSet();
        regMeanScatter1.setFrame(this);
        regMeanScatter1.setData(x, y, 0.0, 100.0, 0.0, 100.0, number);
        // These result labels report r and the two standard deviations of the upper plot (x
        // against Test 1).
        result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(), 2));
        result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(), 2));
        result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(), 2));


        scatterRm1.setFrame(this);
        // The lower plot receives the upper plot's yStats, read after the upper plot's setData
        // call, so it is colored according to the Test 1 data.
        scatterRm1.setData(x, y2, 0.0, 100.0, 0.0, 100.0, number, regMeanScatter1.yStats);
        result1.label61.setText(graphUtilities.format(scatterRm1.getr(), 2));
        result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(), 2));

        // Relates the two test scores directly; its r is the Test 1 to Test 2 correlation shown in
        // label67.
        reg1 = new reg(y, y2, number);


        result1.label67.setText(graphUtilities.format(reg1.getr(), 2));


    }


    /**
     * Redraws only the lower plot with the given color array and leaves x, y and y2 unchanged.
     */
    public void newCutOff(Color[] yStats) {
        scatterRm1.setData(x, y2, 0.0, 100.0, 0.0, 100.0, number, yStats);
    }


    /**
     * For each of the first number people, it draws a true score and then adds an independent
     * coin-flip error for each test. The error comes from 100 - x flips, so higher true scores get
     * less noise. With heads + tails = 100 - x, the test score x + heads - tails simplifies to 100
     * - 2 * tails. It therefore never exceeds 100 and never falls below 2x - 100.
     */
    void randomSet() {
        mean_guess = 0;

        for (int i = 0; i < number; i++) {
            // The true score is rounded to an integer and then clamped into 0..100, which also
            // keeps the flip count in the loop below non-negative.
            x[i] = Math.round(random.nextGaussian() * sd + mean);
            if (x[i] > 100.0) x[i] = 100.0;
            if (x[i] < 0.0) x[i] = 0.0;

            int OnesY = 0;
            int OnesY2 = 0;

            // error term: heads minus tails over (100 - true score) coin flips
            for (int j = 0; j < 100.0 - x[i]; j++) {
                // floor(2 * Math.random()) yields 0 or 1, so OnesY and OnesY2 count heads.
                OnesY += (int) Math.floor(2 * Math.random());
                OnesY2 += (int) Math.floor(2 * Math.random());
            }
            // The error is heads minus tails. For example, with x = 60 there are 40 flips; 23
            // heads give z = 23 - 17 = 6, so the test score is 66.
            double z = OnesY - (100.0 - x[i] - OnesY);
            double z2 = OnesY2 - (100.0 - x[i] - OnesY2);

            mean_guess += z;
            mean_guess2 += z2;

            y[i] = x[i] + z;
            y2[i] = x[i] + z2;

        }

        // Converts the summed Test 1 errors into their mean over number people.
        mean_guess /= number;

    }


    /**
     * Routes each selection change to the handler for the choice that fired it.
     */
    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(java.awt.event.ItemEvent event) {
            Object object = event.getSource();
            if (object == choice1)
                choice1_ItemStateChanged(event);
            else if (object == choice3)
                choice3_ItemStateChanged(event);
            else if (object == choice2)
                choice2_ItemStateChanged(event);
        }

    }

    /**
     * Routes the click from button1 to its handler.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
        }

    }


    void choice1_ItemStateChanged(ItemEvent event) {

        // Maps the selected index to the true-score spread. For example, index 3 gives 7.5, and
        // index 0 gives 0, which makes every true score equal to the rounded mean.
        sd = 0.0 + (2.5 * choice1.getSelectedIndex());

        // The data is regenerated before the plots are reset, so both plots and reg1 see the new
        // sd.
        randomSet();
        regMeanScatter1.setData(x, y, 0.0, 100.0, 0.0, 100.0, number);
        result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(), 2));
        result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(), 2));
        result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(), 2));

        scatterRm1.setData(x, y2, 0.0, 100.0, 0.0, 100.0, number, regMeanScatter1.yStats);
        result1.label61.setText(graphUtilities.format(scatterRm1.getr(), 2));
        result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(), 2));

        reg1 = new reg(y, y2, number);


        result1.label67.setText(graphUtilities.format(reg1.getr(), 2));


    }


    void choice3_ItemStateChanged(ItemEvent event) {

        // Maps the selected index to the true-score mean. For example, index 3 gives 80.
        mean = 50 + (10 * choice3.getSelectedIndex());

        randomSet();
        regMeanScatter1.setData(x, y, 0.0, 100.0, 0.0, 100.0, number);
        result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(), 2));
        result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(), 2));
        result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(), 2));

        // As in the constructor, the upper plot must be updated first so that yStats belongs to
        // the new data.
        scatterRm1.setData(x, y2, 0.0, 100.0, 0.0, 100.0, number, regMeanScatter1.yStats);
        result1.label61.setText(graphUtilities.format(scatterRm1.getr(), 2));
        result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(), 2));

        reg1 = new reg(y, y2, number);


        result1.label67.setText(graphUtilities.format(reg1.getr(), 2));


    }


    void choice2_ItemStateChanged(ItemEvent event) {

        // Maps the selected index to the sample size. For example, index 0 gives 200, and only the
        // first 200 array entries are then regenerated and plotted.
        number = 200 + (200 * choice2.getSelectedIndex());

        randomSet();
        regMeanScatter1.setData(x, y, 0.0, 100.0, 0.0, 100.0, number);
        result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(), 2));
        result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(), 2));
        result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(), 2));

        scatterRm1.setData(x, y2, 0.0, 100.0, 0.0, 100.0, number, regMeanScatter1.yStats);
        result1.label61.setText(graphUtilities.format(scatterRm1.getr(), 2));
        result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(), 2));


        // reg1 is rebuilt with the new number, so it reads only the regenerated entries.
        reg1 = new reg(y, y2, number);


        result1.label67.setText(graphUtilities.format(reg1.getr(), 2));


    }


    /**
     * Draws a fresh sample with the current mean, sd and number, then refreshes both plots and all
     * the result labels.
     */
    void button1_ActionPerformed(ActionEvent event) {

        randomSet();
        regMeanScatter1.setData(x, y, 0.0, 100.0, 0.0, 100.0, number);
        result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(), 2));
        result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(), 2));
        result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(), 2));

        scatterRm1.setData(x, y2, 0.0, 100.0, 0.0, 100.0, number, regMeanScatter1.yStats);
        result1.label61.setText(graphUtilities.format(scatterRm1.getr(), 2));
        result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(), 2));


        // A new reg object replaces the old one, because its r has to match the new y and y2.
        reg1 = new reg(y, y2, number);


        result1.label67.setText(graphUtilities.format(reg1.getr(), 2));


    }
}
