/*
 * Builds the simulation window from absolutely positioned components: a sample-size choice, Sample
 * and Clear buttons, the ConfidePlot canvas and labels for the cumulative results at each
 * confidence level. Sample turns the chosen index into a sample size and calls setData on the plot
 * with a fixed population mean of 50 and sd of 10. The plot's paint then writes counts and
 * proportions back into this frame's contained, notContained and proportion labels. Changing the
 * choice clears only the drawn intervals and keeps the cumulative counts, while Clear resets the
 * counts too. Inner listener classes route each event to its handler by comparing the event
 * source.
 */
package conf;

import RVLS.closeableFrame;
import RVLS.parameters;

import java.awt.Color;
import java.awt.Label;

import symantec.itools.awt.WrappingLabel;

/**
 *  Frame that lets the user sample 100 confidence intervals on a mean
 *  and shows the cumulative counts of intervals containing the mean.
 */
public class ciFrame extends closeableFrame
{
    public ciFrame()
    {
        // With a null layout, every component below gets its position and size only from its own
        // setBounds call.
        setLayout(null);
        setVisible(false);
        setSize(578,500);
        label5 = new java.awt.Label("Cumulative Results:",Label.RIGHT);
        label5.setBounds(245,283,147,16);
        add(label5);
        wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
            try {
            // setText is declared to throw PropertyVetoException; the exception is ignored and the
            // label keeps its default text.
            wrappingLabel1.setText("When you click the sample button, 100 samples of the specified sample size (10, 15, or 20) will be taken from a population with a mean of 50 and a standard deviation of 10. The confidence interval on the mean will be computed for each. If the 95% confidence interval contains the population mean of 50 then a line will show the 95% confidence interval in orange and the 99% confidence interval in blue. If the 95% confidence interval does not contain the population mean then it will be shown in red. If the 99% interval does not contain the population mean it will be shown in white.");
        } catch(java.beans.PropertyVetoException e) {}
        wrappingLabel1.setBounds(248,100,296,175);
        wrappingLabel1.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(wrappingLabel1);
        label7 = new java.awt.Label("95% Conf. Int");
        label7.setBounds(489,305,73,21);
        label7.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(label7);
        label6 = new java.awt.Label("99% Conf. Int");
        label6.setBounds(398,305,73,21);
        label6.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(label6);
        proportion95 = new java.awt.Label("", Label.CENTER);
        proportion95.setBounds(489,384,63,22);
        proportion95.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(proportion95);
        notContained95 = new java.awt.Label("", Label.CENTER);
        notContained95.setBounds(489,356,63,22);
        notContained95.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(notContained95);
        contained95 = new java.awt.Label("", Label.CENTER);
        contained95.setBounds(489,329,63,22);
        contained95.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(contained95);
        proportion99 = new java.awt.Label("", Label.CENTER);
        proportion99.setBounds(406,384,63,22);
        proportion99.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(proportion99);
        label4 = new java.awt.Label("Proportion Contained",Label.RIGHT);
        label4.setBounds(245,387,147,16);
        add(label4);
        label3 = new java.awt.Label("Did Not Contain 50",Label.RIGHT);
        label3.setBounds(245,359,147,16);
        add(label3);
        label2 = new java.awt.Label("Contained 50",Label.RIGHT);
        label2.setBounds(245,332,147,16);
        add(label2);
        notContained99 = new java.awt.Label("", Label.CENTER);
        notContained99.setBounds(406,356,63,22);
        notContained99.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(notContained99);
        contained99 = new java.awt.Label("", Label.CENTER);
        contained99.setBounds(406,329,63,22);
        contained99.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
        add(contained99);
        label1 = new java.awt.Label("Sample size:");
        label1.setBounds(247,50,88,20);
        add(label1);
        choice1 = new java.awt.Choice();
        choice1.addItem("10");
        choice1.addItem("15");
        choice1.addItem("20");
        try {choice1.select(2);} catch (IllegalArgumentException e) {}
        add(choice1);
        choice1.setBounds(341,49,66,23);
        choice1.setBackground(Color.white);
        // The plot has 100 rows 4 px apart, which take 400 px of the 423 px height below a
        // one-line margin for the 30/50/70 labels.
        confidePlot1 = new ConfidePlot();
        // ConfidePlot overrides setBounds to record the width and height, and setLx later builds
        // its scale from that width.
        confidePlot1.setBounds(48,31,173,423);
        confidePlot1.setBackground(Color.lightGray);
        add(confidePlot1);
        button1 = new java.awt.Button();
        button1.setLabel("Sample");
        button1.setBounds(420,47,66,23);
        button1.setBackground(Color.white);
        add(button1);
        button2 = new java.awt.Button();
        button2.setLabel("Clear");
        button2.setBounds(494,47,66,23);
        button2.setBackground(Color.white);
        add(button2);

        new SymFocus();
        // A single SymAction instance serves both buttons and tells them apart by event source.
        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        choice1.addItemListener(lSymItem);
        button2.addActionListener(lSymAction);
        this.setBackground(parameters.getBackGroundColor());
        // Must come before the frame is shown, because the plot's paint reads this frame's result
        // labels and Lx. setLx also relies on the width stored by setBounds above.
        confidePlot1.setApp(this);
        confidePlot1.setLx();
        // The final initial selection is index 0, size 10. Choice.select does not fire item
        // events, so choice1_ItemStateChanged does not run here.
        choice1.select(0);
        this.setTitle("Confidence Interval Simulation");

    }

    java.awt.Label label5;
    WrappingLabel wrappingLabel1;
    java.awt.Label label7;
    java.awt.Label label6;
    java.awt.Label proportion95;
    java.awt.Label notContained95;
    java.awt.Label contained95;
    java.awt.Label proportion99;
    java.awt.Label label4;
    java.awt.Label label3;
    java.awt.Label label2;
    java.awt.Label notContained99;
    java.awt.Label contained99;
    java.awt.Label label1;
    java.awt.Choice choice1;
    ConfidePlot confidePlot1;
    java.awt.Button button1;
    java.awt.Button button2;
 /**
  * Population parameters used for every simulated sample; the help text states the same values.
  */
 public final double mean=50.0;
 final double sd=10.0;
 /**
  * Sample size, set only from the choice when Sample is pressed.
  */
 int N;
    class SymFocus extends java.awt.event.FocusAdapter
    {
        public void focusGained(java.awt.event.FocusEvent event)
        {
        }
    }

    void button1_ActionPerformed(java.awt.event.ActionEvent event)
    {
       // Indices 0, 1 and 2 map to sizes 10, 15 and 20, the only sizes for which ConfidePlot sets
       // t values.
       switch(choice1.getSelectedIndex())
       {  case 0:N=10;
                break;
          case 1:N=15;
                break;
          case 2:N=20;
                break;     
       }
       confidePlot1.setData(N,mean,sd);
    }

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            if ( object == button1 )
                button1_ActionPerformed( event );
            else if ( object == button2 )
                button2_ActionPerformed( event );
        }
    }

    class SymItem implements java.awt.event.ItemListener
    {
        public void itemStateChanged(java.awt.event.ItemEvent event)
        {
            Object object = event.getSource();
            if ( object == choice1 )
                choice1_ItemStateChanged(event);
        }
    }

    /**
     * Clears only the bars. Counts from earlier sample sizes stay and keep adding up until Clear
     * is pressed.
     */
    void choice1_ItemStateChanged(java.awt.event.ItemEvent event)
    {
        confidePlot1.clearGraph();
    }

    void button2_ActionPerformed(java.awt.event.ActionEvent event)
    {
        // Resets the cumulative counts and the bars. The labels update on the next paint.
        confidePlot1.clearDisplay();
    }

}
