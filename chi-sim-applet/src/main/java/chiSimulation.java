/*
 * Runs a Monte Carlo study in an AWT frame. The user sets mean, sd and skewness for two
 * populations, picks two sample sizes, a number of runs and a 0.05 or 0.01 level. Each run draws
 * one sample per population, passes both to anova1, and counts whether its F reaches the F(1,
 * n1+n2-2) critical value. Widget events go through SymItem and SymAction to handlers that call
 * clear() and then population1_change() or population2_change(), which redraw the plots on one
 * shared scale. Simulate starts run() on a worker thread that shares the counts sign and nonsign
 * with clear() and stop().
 */
import RVLS.Utility;
import RVLS.anova;
import RVLS.closeableFrame;
import RVLS.normDist;

import VisualNumerics.math.Statistics;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.util.Random;

import symantec.itools.awt.RadioButtonGroupPanel;
import symantec.itools.awt.WrappingLabel;
import symantec.itools.awt.util.ProgressBar;

/**
 * Lays out every widget by absolute bounds (null layout) and is itself the Runnable for the
 * simulation thread, so run() reads the same Choice widgets the user sets.
 */
public class chiSimulation extends closeableFrame implements Runnable{
    /**
     * Given each pair of samples as a two-row array, and read back with getF() for the
     * significance test in run().
     */
    anova anova1;
    RadioButtonGroupPanel radioButtonGroupPanel1;
    Checkbox radioButton2;
    Label    label17;
    Checkbox radioButton1;
    Label    label16;
    Label    label18;
    ProgressBar progressBar1;
    Label    label15;
    Label    label14;
    Label    label13;
    Label    label5;
    Button   button2;
    Label    label8;
    Button   button1;
    /**
     * Number of runs, computed as index*2000+2000, so 2000 to 10000.
     */
    Choice   choice9;
    WrappingLabel wrappingLabel1;
    /**
     * Sample size of population 1, computed in run() as index*5+5, e.g. index 2 gives 15.
     */
    Choice   choice7;
    /**
     * Each population has a normDist and a chisquareAdjust at the same bounds;
     * population1_change() and population2_change() keep one of each pair visible, the normDist
     * when skewness is None.
     */
    normDist normDist2;
    chisquareAdjust chisquareAdjust2;
    normDist normDist1;
    chisquareAdjust chisquareAdjust1;
    
    /**
     * choice1 to choice3 set population 1: mean equals the index (0 to 4), sd is index+1 (1 to 5),
     * skewness is None, Slight, Moderate or Severe; choice4 to choice6 do the same for population
     * 2.
     */
    Choice   choice3;
    Choice   choice2;
    Choice   choice1;
    Label    label3;
    Label    label2;
    Choice   choice4;
    Choice   choice5;
    Choice   choice6;
    /**
     * Sample size of population 2, same rule as choice7.
     */
    Choice   choice8;
    WrappingLabel wrappingLabel3;
    Label    label6;
    Label    label7;
    Label    label9;
    Label    label10;
    Label    label4;
    Label    label1;
    Label    label11;
    Label    label12;

    /**
     * Each population's own x range and y peak, cached so a change to one population can merge its
     * new range with the other's last known range.
     */
    double upLimit1, upLimit2, lowLimit1, lowLimit2, Ymax1, Ymax2;
    /**
     * Reallocated each iteration of run(); its rows are replaced by the two samples, so they can
     * differ in length (size1 and size2).
     */
    double[][] x;
    /**
     * Run counts at or above and below the critical value; only clear() resets them, so pressing
     * Simulate twice with unchanged settings adds up, e.g. two runs of 2000 give counts summing to
     * 4000.
     */
    int sign, nonsign;
    Random rg;
    /**
     * Stays false until Simulate is first pressed, so start() does nothing before that.
     */
    boolean ready = false;
    /**
     * Worker running run(); only stop() sets it to null, so after a run ends by itself it still
     * refers to the finished thread.
     */
    Thread thread;

    /**
     * Builds and places every widget, wires the listeners and sets the starting state: 0.05 level,
     * both populations normal with mean 0 and sd 1, titles matching those defaults.
     */
    public chiSimulation() {

        // Single random source shared by run() and chiSquareGen().
        rg = new Random();

        this.setLayout( null );
        
        this.setVisible( false );
        this.setSize( 630,480 );

        this.setBackground(new Color(-52));

        anova1 = new anova();
        
        radioButtonGroupPanel1 = new RadioButtonGroupPanel();
        try {
        	radioButtonGroupPanel1.setSelectedRadioButtonIndex(1);
        } catch (PropertyVetoException e) {}
        try {
            radioButtonGroupPanel1.setBorderColor( new Color( -52 ) );
        } catch( PropertyVetoException pve ) {}
        radioButtonGroupPanel1.setLayout( null );
        radioButtonGroupPanel1.setBounds( 17,418,259,30 );
        radioButtonGroupPanel1.setBackground( new Color( -52 ) );
        this.add( radioButtonGroupPanel1 );
        label17 = new Label( "0.01",Label.CENTER );
        radioButtonGroupPanel1.add( label17 );
        label17.setBounds( 189,1,35,22 );
        radioButton2 = new Checkbox( "radiobutton" );
        radioButtonGroupPanel1.add( radioButton2 );
        radioButton2.setBounds( 174,3,19,17 );
        label18 = new Label( "0.05",Label.CENTER );
        radioButtonGroupPanel1.add( label18 );
        label18.setBounds( 128,1,35,22 );
        radioButton1 = new Checkbox( "radiobutton" );
        radioButtonGroupPanel1.add( radioButton1 );
        radioButton1.setBounds( 113,3,19,15 );
        // The 0.05 box starts checked, so run() uses the 0.95 quantile unless the user switches.
        radioButton1.setState(true);
        label16 = new Label( "Significant Level:" );
        radioButtonGroupPanel1.add( label16 );
        label16.setBounds( 1,2,110,19 );
        // Placed over almost the same area as the level panel; the two swap visibility while a run
        // is going.
        progressBar1 = new ProgressBar();
        progressBar1.setVisible( false );
        this.add( progressBar1 );
        progressBar1.setBounds( 17,426,259,17 );
        progressBar1.setForeground( Color.black);
        
        // Shows the proportion of significant runs; empty until a run finishes.
        label15 = new Label( "",Label.RIGHT );
        this.add( label15 );
        label15.setBounds( 414,420,50,17 );

        // label14 shows the non-significant count and label13 the significant count; both are
        // written only at the end of run() and by clear().
        label14 = new Label( "0",Label.RIGHT );
        this.add( label14 );
        label14.setBounds( 404,396,60,17 );
 
        label13 = new Label( "0",Label.RIGHT );
        this.add( label13 );
        label13.setBounds( 404,372,60,17 );

        label5 = new Label( "Simulation times:" );
        this.add( label5 );
        label5.setBounds( 15,374,110,20 );

        button2 = new Button();
        button2.setLabel( "Reset" );
        this.add( button2 );
        button2.setBounds( 508,392,100,20 );
        button2.setBackground( Color.white );

        // The choice1 and choice4 handlers switch this text by comparing exact strings, leading
        // spaces included, so a changed text here or there stops the switch.
        label8 = new Label( "Type I Error Rate:" );
        this.add( label8 );
        label8.setBounds( 300,421,120,15 );

        button1 = new Button();
        button1.setLabel( "Simulate" );
        this.add( button1 );
        button1.setBounds( 153,395,100,20 );
        button1.setBackground( Color.white );

        choice9 = new Choice();
        choice9.addItem( "2000" );
        choice9.addItem( "4000" );
        choice9.addItem( "6000" );
        choice9.addItem( "8000" );
        choice9.addItem( "10000" );
        this.add( choice9 );
        choice9.setBounds( 17,396,100,30 );
        choice9.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice9.setBackground( Color.white );
        
        wrappingLabel1 = new WrappingLabel();
        try{wrappingLabel1.setText( "Sampe size for population 2:" );}
        catch( PropertyVetoException pve ) {}
        try{wrappingLabel1.setAlignStyle( 1 );}
        catch( PropertyVetoException pve ) {}
        this.add( wrappingLabel1 );
        wrappingLabel1.setBounds( 500,241,97,34 );

        choice7 = new Choice();
        choice7.addItem( "5" );
        choice7.addItem( "10" );
        choice7.addItem( "15" );
        choice7.addItem( "20" );
        choice7.addItem( "25" );
        this.add( choice7 );
        choice7.setBounds( 500,100,100,20 );
        choice7.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice7.setBackground( Color.white );
        
        normDist2 = new normDist();
        this.add( normDist2 );
        normDist2.setBounds( 200,201,300,160 );
        // The chi-square plot of population 2 starts hidden under normDist2, matching the default
        // skewness None.
        chisquareAdjust2 = new chisquareAdjust();
        chisquareAdjust2.setVisible( false );
        this.add( chisquareAdjust2 );
        chisquareAdjust2.setBounds( 200,201,300,160 );
        normDist1 = new normDist();
        
        this.add( normDist1 );
        normDist1.setBounds( 200,30,300,160 );
        chisquareAdjust1 = new chisquareAdjust();
        chisquareAdjust1.setVisible( false );
        this.add( chisquareAdjust1 );
        chisquareAdjust1.setBounds( 200,30,300,160 );

        choice3 = new Choice();
        choice3.addItem( "None" );
        choice3.addItem( "Slight" );
        choice3.addItem( "Moderate" );
        choice3.addItem( "Severe" );
        this.add( choice3 );
        choice3.setBounds( 40,160,81,20 );
        choice3.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice3.setBackground( Color.white );

        choice2 = new Choice();
        choice2.addItem( "1" );
        choice2.addItem( "2" );
        choice2.addItem( "3" );
        choice2.addItem( "4" );
        choice2.addItem( "5" );
        this.add( choice2 );
        choice2.setBounds( 40,115,60,20 );
        choice2.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice2.setBackground( Color.white );

        choice1 = new Choice();
        choice1.addItem( "0" );
        choice1.addItem( "1" );
        choice1.addItem( "2" );
        choice1.addItem( "3" );
        choice1.addItem( "4" );
        this.add( choice1 );
        choice1.setBounds( 40,70,60,20 );
        choice1.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice1.setBackground( Color.white );

        label3 = new Label( "Skewness:" );
        this.add( label3 );
        label3.setBounds( 40,311,80,20 );

        label2 = new Label( "Population 2 parameters:" );
        label2.setFont( new Font( "Dialog",Font.PLAIN,12 ) );
        this.add( label2 );
        label2.setBounds( 20,201,160,20 );

        choice4 = new Choice();
        choice4.addItem( "0" );
        choice4.addItem( "1" );
        choice4.addItem( "2" );
        choice4.addItem( "3" );
        choice4.addItem( "4" );
        this.add( choice4 );
        choice4.setBounds( 40,241,60,20 );
        choice4.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice4.setBackground( Color.white );

        choice5 = new Choice();
        choice5.addItem( "1" );
        choice5.addItem( "2" );
        choice5.addItem( "3" );
        choice5.addItem( "4" );
        choice5.addItem( "5" );
        this.add( choice5 );
        choice5.setBounds( 40,286,60,21 );
        choice5.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice5.setBackground( Color.white );

        choice6 = new Choice();
        choice6.addItem( "None" );
        choice6.addItem( "Slight" );
        choice6.addItem( "Moderate" );
        choice6.addItem( "Severe" );
        this.add( choice6 );
        choice6.setBounds( 40,331,81,21 );
        choice6.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice6.setBackground( Color.white );

        choice8 = new Choice();
        choice8.addItem( "5" );
        choice8.addItem( "10" );
        choice8.addItem( "15" );
        choice8.addItem( "20" );
        choice8.addItem( "25" );
        this.add( choice8 );
        choice8.setBounds( 500,281,100,20 );
        choice8.setFont( new Font( "Dialog",Font.PLAIN,10 ) );
        choice8.setBackground( Color.white );


        wrappingLabel3 = new WrappingLabel();
        try{wrappingLabel3.setText( "Sampe size for population 1:" );}
        catch( PropertyVetoException pve ) {}
        try{wrappingLabel3.setAlignStyle( 1 );}
        catch( PropertyVetoException pve ) {}
        this.add( wrappingLabel3 );
        wrappingLabel3.setBounds( 500,60,97,34 );

        label6 = new Label( "Significant:" );
        this.add( label6 );
        label6.setBounds( 300,373,100,15 );

        label7 = new Label( "Not significant:" );
        this.add( label7 );
        label7.setBounds( 300,397,100,15 );

        label9 = new Label( "Mean: " );
        this.add( label9 );
        label9.setBounds( 40,221,60,20 );

        label10 = new Label( "Sd: " );
        this.add( label10 );
        label10.setBounds( 40,266,60,20 );

        label4 = new Label( "Population 1 parameters:" );
        label4.setFont( new Font( "Dialog",Font.PLAIN,12 ) );
        this.add( label4 );
        label4.setBounds( 20,30,160,20 );

        label1 = new Label( "Mean: " );
        this.add( label1 );
        label1.setBounds( 40,50,60,20 );

        label11 = new Label( "Sd: " );
        this.add( label11 );
        label11.setBounds( 40,95,60,20 );

        label12 = new Label( "Skewness:" );
        this.add( label12 );
        label12.setBounds( 40,140,80,20 );
        
        // One SymItem serves all eight choices and both level boxes, dispatching by event source.
        SymItem lSymItem = new SymItem();
        choice1.addItemListener( lSymItem );
        choice2.addItemListener( lSymItem );
        choice3.addItemListener( lSymItem );
        choice4.addItemListener( lSymItem );
        choice5.addItemListener( lSymItem );
        choice6.addItemListener( lSymItem );
        
        SymAction lSymAction = new SymAction();
        button1.addActionListener( lSymAction );
        button2.addActionListener( lSymAction );
        
        choice7.addItemListener( lSymItem );
        choice8.addItemListener( lSymItem );
        radioButton2.addItemListener( lSymItem );
        radioButton1.addItemListener( lSymItem );
        
        
        chisquareAdjust1.setYaxis(true);
        chisquareAdjust2.setYaxis(true);

        normDist1.setYaxis(true);
        normDist2.setYaxis(true);
        normDist1.setTitle("Population 1 distribution, mean=0, sd=1, not skewed");
        normDist2.setTitle("Population 2 distribution, mean=0, sd=1, not skewed");

        setTitle("Comparing two distributions");
        
        // Caches the default ranges so the first change to either population can merge with the
        // untouched other plot.
        upLimit1 = normDist1.getUpLimit(); upLimit2 = normDist2.getUpLimit();
        lowLimit1 = normDist1.getLowLimit(); lowLimit2 = normDist2.getLowLimit();
        Ymax1 = normDist1.getYmax(); Ymax2 = normDist2.getYmax();

    }

    /**
     * Routes each item event to its handler by comparing the source reference; a new widget needs
     * both a branch here and a listener in the constructor.
     */
    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged( java.awt.event.ItemEvent event ) {
        
            Object object = event.getSource();
            if ( object == choice1 )
                choice1_ItemStateChanged( event );
            else if ( object == choice2 )
                choice2_ItemStateChanged( event );
            else if ( object == choice3 )
                choice3_ItemStateChanged( event );
            else if ( object == choice4 )
                choice4_ItemStateChanged( event );
            else if ( object == choice5 )
                choice5_ItemStateChanged( event );
            else if ( object == choice6 )
                choice6_ItemStateChanged( event );
            else if ( object == choice7 )
                choice7_ItemStateChanged( event );
            else if ( object == choice8 )
                choice8_ItemStateChanged( event );
            else if( object == radioButton2 )
                radioButton2_ItemStateChanged( event );
            else if( object == radioButton1 )
                radioButton1_ItemStateChanged( event );

        }
    }
    
    /**
     * Reads population 1's settings into its plot, then gives the visible plots of both
     * populations the union of the two cached x ranges and the larger cached y peak, so both are
     * drawn to one scale.
     */
    void population1_change(){
        int mean=choice1.getSelectedIndex();
        int sd=choice2.getSelectedIndex()+1;
        int df=4;

        // Skewness None shows the normal plot; any other choice shows the chi-square plot.
        if(choice3.getSelectedIndex()==0){
            if(!normDist1.isVisible()){
                chisquareAdjust1.setVisible(false);
                normDist1.setVisible(true);
            }
            normDist1.setMean(mean);
            normDist1.setSd(sd);
            // Its own range is read after setMean and setSd so it reflects the new parameters, and
            // cached before the shared limits are applied.
            lowLimit1=normDist1.getLowLimit();
            upLimit1=normDist1.getUpLimit();
            Ymax1=normDist1.getYmax();
            normDist1.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
            normDist1.setYmax(Math.max(Ymax1, Ymax2));
            // Only population 2's visible plot, chosen by choice6, is rescaled here; the other one
            // gets limits when population2_change() shows it.
            if(choice6.getSelectedIndex()==0){
                 normDist2.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                normDist2.setYmax(Math.max(Ymax1, Ymax2));
            }
            else{
                chisquareAdjust2.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                chisquareAdjust2.setYmax(Math.max(Ymax1, Ymax2));
            }
            normDist1.setTitle("Population 1 distribution, mean="+mean+", sd="+sd+", not skewed");
        }       
            
        else{
            if(!chisquareAdjust1.isVisible()){
                chisquareAdjust1.setVisible(true);
                normDist1.setVisible(false);
            }
            if(choice3.getSelectedIndex()==3){
                 df=4;
                 chisquareAdjust1.setTitle("Population 1 distribution, mean="+mean+", sd="+sd+", severe skewed");
            }
             else if(choice3.getSelectedIndex()==2){
                 df=6;
                 chisquareAdjust1.setTitle("Population 1 distribution, mean="+mean+", sd="+sd+", moderate skewed");
              }
            else if(choice3.getSelectedIndex()==1){
                 df=10;
                 chisquareAdjust1.setTitle("Population 1 distribution, mean="+mean+", sd="+sd+", slight skewed");
            }
            // Skew degree is 4 minus the index: Slight gives 3, Moderate 2, Severe 1.
            chisquareAdjust1.setSkewDegree(4-choice3.getSelectedIndex());
            chisquareAdjust1.setMeanSd(mean, sd);
            lowLimit1=chisquareAdjust1.getLowLimit();
            upLimit1=chisquareAdjust1.getUpLimit();
            Ymax1=chisquareAdjust1.getYmax();
            chisquareAdjust1.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
            chisquareAdjust1.setYmax(Math.max(Ymax1, Ymax2));
            if(choice6.getSelectedIndex()==0){
                 normDist2.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                normDist2.setYmax(Math.max(Ymax1, Ymax2));
            }
            else{
                chisquareAdjust2.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                chisquareAdjust2.setYmax(Math.max(Ymax1, Ymax2));
            }
        } 
        
    }
    

    /**
     * Same steps as population1_change() with the roles swapped: choice4 to choice6 set population
     * 2, and choice3 decides which population 1 plot gets the shared limits.
     */
    void population2_change(){
        int mean=choice4.getSelectedIndex();
        int sd=choice5.getSelectedIndex()+1;
        int df=4;
        if(choice6.getSelectedIndex()==0){
            if(!normDist2.isVisible()){
                chisquareAdjust2.setVisible(false);
                normDist2.setVisible(true);
            }
            normDist2.setMean(mean);
            normDist2.setSd(sd);
            lowLimit2=normDist2.getLowLimit();
            upLimit2=normDist2.getUpLimit();
            Ymax2=normDist2.getYmax();
            normDist2.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
            normDist2.setYmax(Math.max(Ymax1, Ymax2));
            if(choice3.getSelectedIndex()==0){
                 normDist1.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                normDist1.setYmax(Math.max(Ymax1, Ymax2));
            }
            else{
                chisquareAdjust1.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                chisquareAdjust1.setYmax(Math.max(Ymax1, Ymax2));
            }
            normDist2.setTitle("Population 2 distribution, mean="+mean+", sd="+sd+", not skewed");
        }
            
        else{
            if(!chisquareAdjust2.isVisible()){
                chisquareAdjust2.setVisible(true);
                normDist2.setVisible(false);
            }
            if(choice6.getSelectedIndex()==3){
                 df=4;
                 chisquareAdjust2.setTitle("Population 2 distribution, mean="+mean+", sd="+sd+", severe skewed");
            }
             else if(choice6.getSelectedIndex()==2){
                 df=6;
                 chisquareAdjust2.setTitle("Population 2 distribution, mean="+mean+", sd="+sd+", moderate skewed");
              }
            else if(choice6.getSelectedIndex()==1){
                 df=10;
                 chisquareAdjust2.setTitle("Population 2 distribution, mean="+mean+", sd="+sd+", slight skewed");
            }
            chisquareAdjust2.setSkewDegree(4-choice6.getSelectedIndex());
            chisquareAdjust2.setMeanSd(mean, sd);
            lowLimit2=chisquareAdjust2.getLowLimit();
            upLimit2=chisquareAdjust2.getUpLimit();
            Ymax2=chisquareAdjust2.getYmax();
            chisquareAdjust2.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
            chisquareAdjust2.setYmax(Math.max(Ymax1, Ymax2));
            if(choice3.getSelectedIndex()==0){
                 normDist1.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                normDist1.setYmax(Math.max(Ymax1, Ymax2));
            }
            else{
                chisquareAdjust1.setLimits(Math.min(lowLimit1, lowLimit2), Math.max(upLimit1, upLimit2), 8);
                chisquareAdjust1.setYmax(Math.max(Ymax1, Ymax2));
            }
        }     
    }

    void choice1_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
        if(choice1.getSelectedIndex()!=choice4.getSelectedIndex()&(label8.getText().equals("Type I Error Rate:")))
            label8.setText("       Power:");
        if((choice1.getSelectedIndex()==choice4.getSelectedIndex())&(label8.getText().equals("       Power:")))
            label8.setText("Type I Error Rate:");

        population1_change();
    }

    /**
     * An sd change clears counts and redraws population 1; the result label is unchanged because
     * it depends on means only.
     */
    void choice2_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
        population1_change();
    }

    void choice3_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
        population1_change();
    }

    /**
     * Same relabelling as for choice1, then redraws population 2.
     */
    void choice4_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
        if(choice1.getSelectedIndex()!=choice4.getSelectedIndex()&(label8.getText().equals("Type I Error Rate:")))
            label8.setText("       Power:");
        if((choice1.getSelectedIndex()==choice4.getSelectedIndex())&(label8.getText().equals("       Power:")))
            label8.setText("Type I Error Rate:");
        population2_change();
    }

    /**
     * Clears counts and redraws population 2 for the new sd.
     */
    void choice5_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
        population2_change();
    }

    /**
     * Clears counts and redraws population 2 with the new skewness.
     */
    void choice6_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
        population2_change();
    }


    /**
     * Dispatches the Simulate and Reset/Stop buttons by event source.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed( java.awt.event.ActionEvent event ) {
      
            Object object = event.getSource();
            if( object == button1 )
                button1_ActionPerformed( event );
            else if( object == button2 )
                button2_ActionPerformed( event );
        }
    }

    void button1_ActionPerformed( java.awt.event.ActionEvent event ) {
        // Stops a run still going, sets the flag start() checks, then hides the level panel for
        // the length of the run and turns Reset into Stop.
        stop();
        ready=true;
        radioButtonGroupPanel1.setVisible( false );
        progressBar1.setVisible( true );
        button2.setLabel( "Stop" );
        // The run goes on its own thread so the event thread stays free to handle Stop.
        start();
        }

    /**
     * Creates a new Thread with this frame as its Runnable on each call once ready is set.
     */
    public void start() {
    	if (ready) {
    	    thread = new Thread(this);
    	    thread.start();
    	}
    }

    /**
     * Acts only while thread is set: stops it with Thread.stop and restores Reset, the level panel
     * and hidden progress bar. Counts gathered before the stop stay in sign and nonsign without
     * being shown.
     */
    public void stop() {
    	if (thread != null) {
    	    thread.stop();
    	    thread = null;
    	    button2.setLabel( "Reset" );
            progressBar1.setVisible( false );
            radioButtonGroupPanel1.setVisible( true );
            
    	}
    }

    /**
     * Reads every setting once, computes the critical value, then repeats nSims times: draw both
     * samples, compute F, count. Results reach the labels only after the loop.
     */
    public void run() {
        int size1, size2, nSims;
        double mean1, sd1, mean2, sd2;
        int percent;
        // Index to size: e.g. index 3 gives 20.
        size1=choice7.getSelectedIndex()*5+5;
        size2=choice8.getSelectedIndex()*5+5;
        // Index to runs: e.g. index 4 gives 10000.
        nSims=choice9.getSelectedIndex()*2000+2000;
        mean1=choice1.getSelectedIndex();
        sd1=choice2.getSelectedIndex()+1;
        mean2=choice4.getSelectedIndex();
        sd2=choice5.getSelectedIndex()+1;
        // cv stays 0.0 unless one of the two level boxes is checked.
        double cv=0.0;
        
        // Upper 5% or 1% point of F with 1 and size1+size2-2 degrees of freedom, e.g. sizes 10 and
        // 15 give (1, 23).
        if(radioButton1.getState())
        	cv= Statistics.inverseFCdf(0.95, 1.0, size1+size2-2);
        else if(radioButton2.getState())
        	cv=Statistics.inverseFCdf(0.99, 1.0, size1+size2-2);
        
        for(int ii = 0;ii<nSims;ii++){                
            // Every 25th run sleeps 1 ms and updates the bar; with 2000 runs, ii=24 gives
            // 25/2000*100 = 1.25, rounded to 1, and the last run gives 100. Errors from either
            // step are ignored.
            if ((ii+1)%25==0){
                try{		
                    Thread.sleep(1);
                }
                catch (Exception e){
                }
                
                percent = (int)Math.rint((float)(ii+1)/nSims*100);
                try {
                    progressBar1.setValue(percent);
                }
                catch (Exception e){
                }
            }
            // New arrays each iteration; for skewed populations chiSquareGen() returns a fresh
            // array that replaces the one made here.
            double[] y1=new double[size1];
            double[] y2=new double[size2];
            x=new double[2][1];
            // Normal draws are gaussian*sd+mean; skewness indices 1, 2, 3 use 10, 6 and 4 degrees
            // of freedom, fewer giving a longer right tail.
            if(choice3.getSelectedIndex()==0){
                for(int i=0;i<size1;i++)
                    y1[i]=rg.nextGaussian()*sd1+mean1;
            }
            else if(choice3.getSelectedIndex()==1)
                y1=chiSquareGen(size1, 10, sd1, mean1);
            else if(choice3.getSelectedIndex()==2)
                y1=chiSquareGen(size1, 6, sd1, mean1);
            else if(choice3.getSelectedIndex()==3)
                y1=chiSquareGen(size1, 4, sd1, mean1);
            
           if(choice6.getSelectedIndex()==0){
                for(int i=0;i<size2;i++)
                    y2[i]=rg.nextGaussian()*sd2+mean2;
            }
            else if(choice6.getSelectedIndex()==1)
                y2=chiSquareGen(size2, 10, sd2, mean2);
            else if(choice6.getSelectedIndex()==2)
                y2=chiSquareGen(size2, 6, sd2, mean2);
            else if(choice6.getSelectedIndex()==3)
                y2=chiSquareGen(size2, 4, sd2, mean2);
           
           // The two rows become the two samples passed to anova1.
           x[0]=y1;
           x[1]=y2;
           anova1.setData(x);
           // An F equal to cv counts as significant.
           if(anova1.getF()>=cv)
                sign++;
           else
               nonsign++;
            
        }
        // The proportion is sign/(sign+nonsign), e.g. 100 significant of 2000 gives 0.05 before
        // formatting.
        label13.setText(String.valueOf(sign));
        label14.setText(String.valueOf(nonsign));
        label15.setText(Utility.format((double)sign/(sign+nonsign), 3));
        // Restores the controls as stop() does, but leaves thread set.
        progressBar1.setVisible( false );
        radioButtonGroupPanel1.setVisible( true );
        button2.setLabel( "Reset" );
    }

    // Chi-square samples with df degrees of freedom, rescaled to the given mean and sd
    public double[] chiSquareGen(int size, int df, double sd, double mean){
        // A sum of df squared standard normals has mean df and variance 2df; k rescales its sd to
        // sd and u shifts its mean to mean. E.g. df=4, sd=1, mean=0 give k≈0.354, u≈-1.414, so a
        // sum of 4 maps to 0. Size 0 returns an empty array.
        double[] chi=new double[size];
        double k=sd/Math.sqrt(2.0*df);
        double u=mean-sd*Math.sqrt(df/2.0);
        double x=0;
        for(int ii=0;ii<size;ii++){
            x=0;
            for(int i=0;i<df;i++)
                x=x+Math.pow(rg.nextGaussian(), 2);               
            chi[ii]=k*x+u;
        }
        return chi;
    }

    /**
     * The label tells the role: Simulate sets it to Stop, stop() and the end of run() set it back
     * to Reset.
     */
    void button2_ActionPerformed( java.awt.event.ActionEvent event ) {
        if(button2.getLabel().equals("Reset"))
            clear();
        else
            stop();
    }

    /**
     * Called on every parameter change, so the counts never mix results from different settings.
     * A run still going is stopped first, as it would go on with the old settings.
     */
    public void clear(){
        stop();
        sign=0;
        nonsign=0;
        label13.setText(String.valueOf(sign));
        label14.setText(String.valueOf(nonsign));
        // Emptied rather than given a number, as zero runs have no proportion.
        label15.setText("");
    }

    /**
     * Sample size changes only clear counts, since the plots do not depend on sizes.
     */
    void choice7_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
    }

    void choice8_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
    }

    /**
     * A level change only clears counts; run() reads the boxes when it starts.
     */
    void radioButton2_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
    }

    /**
     * Same as for the 0.01 box: counts are cleared so results at different levels never mix.
     */
    void radioButton1_ItemStateChanged( java.awt.event.ItemEvent event ) {
        clear();
    }


}
