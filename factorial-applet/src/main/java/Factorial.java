/*
 * Builds a window for a two-by-three factorial design and keeps several analysis views in step
 * with the six cells of data. Three paths edit the shared array d: the entry components calling
 * back dataChanged, the sample-set Choice, and the clear button. After an edit with all six cells
 * non-empty, the code recomputes the cell counts n, then feeds d to result1, both mean figures,
 * commonality1 and meanTable1 in that order. With any cell empty, those views are cleared instead.
 * tick records which entry view is active, and fade is handed to every view on each refresh.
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
import java.beans.PropertyVetoException;

import symantec.itools.awt.RadioButtonGroupPanel;

/**
 * Implements notified so each dataPanel and the text panel can call dataChanged with its id after
 * the user edits values.
 */
public class Factorial extends closeableFrame implements notified {

	//VARIABLES
	RadioButtonGroupPanel radioButtonGroupPanel2;
	Label label20;
	Checkbox radioButton4;
	Label label19;
	Checkbox radioButton3;
	Label label18;
	/**
	 * Sample-set picker: indexes 0 to 5 load fixed data and index 6 empties every cell.
	 */
	Choice choice2;
	commonality commonality1;
	meanTable meanTable1;
	/**
	 * Picks one of three overlapping views; choice1_ItemStateChanged relies on the order 0 means
	 * figure, 1 commonality, 2 marginal means.
	 */
	Choice choice1;
	Label label9;
	result result1;
	Button button1;
	MeanFigDot MeanFigDot1;
	MeanFigRotateDot MeanFigRotateDot1;
	/**
	 * Switches between the graphic columns in panel1 and the text entry panel panel21.
	 */
	RadioButtonGroupPanel radioButtonGroupPanel1;
	Label label10;
	Checkbox radioButton1;
	Checkbox radioButton2;
	Label label17;
	Panel panel1;
	Label label16;
	/**
	 * dataPanel1 to dataPanel3 are the A1 columns for B1 to B3, and dataPanel4 to dataPanel6 the
	 * A2 columns; their ids 1 to 6 map to d[0][0] through d[1][2] in that order.
	 */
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
	/**
	 * label11 to label16 show the size of the column below each, red for A1 and blue for A2.
	 */
	Label label11;
	Label label12;
	Label label13;
	Label label14;
	Label label15;
	/**
	 * Text entry alternative to panel1; it notifies with id 7, which replaces the whole of d.
	 */
	panel2 panel21;
	/**
	 * Cell data indexed as d[A level][B level], two by three; an empty inner array is how a blank
	 * cell is represented.
	 */
	double d[][][];
	/**
	 * Cell sizes in row-major order, n[0] for d[0][0] up to n[5] for d[1][2], passed with the
	 * means to both mean figures.
	 */
	double n[]=new double[6];
	String sTemp;
	/**
	 * 0 while the graphic panel1 is showing, 1 while panel21 is; starts at 0, matching
	 * radioButton1 being checked.
	 */
	int tick;
	/**
	 * Passed to every view on refresh; dataChanged case 8 sets it, and loading or clearing data
	 * resets it. While it is true and any cell has data, switching back to the graphic interface
	 * is refused.
	 */
	boolean fade=false;	
	/**
	 * Lays out every component with absolute bounds and wires the listeners. It then loads the
	 * same six cells that choice2 index 0 loads and pushes them through every view.
	 */
	public Factorial() {
		//{{INIT_CONTROLS
		setLayout( null );
		setVisible( false );
		setSize( 630, 480 );
		setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		setBackground( new Color( 16777164 ) );
		radioButtonGroupPanel2 = new RadioButtonGroupPanel();
		// The bean setters declare PropertyVetoException; it is swallowed, so a veto only leaves
		// the component's default in place.
		try {
			radioButtonGroupPanel2.setSelectedRadioButtonIndex(0);
		} catch (PropertyVetoException e) {}
		try {
			radioButtonGroupPanel2.setBorderColor( new Color( 16777164 ) );
		} catch (PropertyVetoException e) {}
		radioButtonGroupPanel2.setLayout( null );
		radioButtonGroupPanel2.setBounds( 457, 254, 164, 26 );
		radioButtonGroupPanel2.setFont( new Font( "Times", Font.PLAIN, 12 ) );
		add( radioButtonGroupPanel2 );
		label20 = new Label( "B" );
		label20.setBounds( 128, 1, 21, 18 );
		radioButtonGroupPanel2.add( label20 );
		radioButton4 = new Checkbox( "radiobutton" );
		radioButton4.setBounds( 110, 1, 19, 17 );
		radioButtonGroupPanel2.add( radioButton4 );
		radioButton4.setState( true );
		label19 = new Label( "A" );
		label19.setBounds( 90, 1, 21, 18 );
		radioButtonGroupPanel2.add( label19 );
		radioButton3 = new Checkbox( "radiobutton" );
		radioButton3.setBounds( 72, 1, 19, 17 );
		radioButtonGroupPanel2.add( radioButton3 );
		label18 = new Label( "X axis:" );
		label18.setBounds( 33, 1, 40, 18 );
		radioButtonGroupPanel2.add( label18 );
		choice2 = new Choice();
		choice2.addItem( "Sample set 1" );
		choice2.addItem( "Sample set 2" );
		choice2.addItem( "Sample set 3" );
		choice2.addItem( "Sample set 4" );
		choice2.addItem( "Sample set 5" );
		choice2.addItem( "Sample set 6" );
		choice2.addItem( "Blank dataset" );
		add( choice2 );
		choice2.setBounds( 116, 423, 144, 16 );
		// commonality1, meanTable1 and both mean figures occupy nearly the same area on the right.
		// Only MeanFigDot1 starts visible, matching choice1 index 0 and the checked radioButton4.
		commonality1 = new commonality();
		commonality1.setLayout( null );
		commonality1.setVisible( false );
		commonality1.setBounds( 425, 96, 200, 160 );
		commonality1.setFont( new Font( "Times", Font.PLAIN, 12 ) );
		add( commonality1 );
		meanTable1 = new meanTable();
		meanTable1.setLayout( null );
		meanTable1.setVisible( false );
		meanTable1.setBounds( 428, 95, 200, 160 );
		meanTable1.setFont( new Font( "Times", Font.PLAIN, 12 ) );
		meanTable1.setBackground(parameters.getBackGroundColor());
		add( meanTable1 );
		choice1 = new Choice();
		choice1.addItem( "Figure of Means" );
		choice1.addItem( "Commonality" );
		choice1.addItem( "Marginal Means" );
		add( choice1 );
		choice1.setBounds( 482, 69, 139, 17 );
		label9 = new Label( "Show:" );
		label9.setBounds( 442, 70, 40, 15 );
		add( label9 );
		result1 = new result();
		result1.setLayout( null );
		result1.setBounds( 4, 290, 630, 130 );
		result1.setFont( new Font( "Times", Font.PLAIN, 12 ) );
		add( result1 );
		button1 = new Button();
		button1.setLabel( "clear all" );
		button1.setBounds( 344, 423, 144, 16 );
		button1.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		add( button1 );
		MeanFigDot1 = new MeanFigDot();
		MeanFigDot1.setBounds( 445, 94, 190, 151 );
		add( MeanFigDot1 );
		MeanFigRotateDot1 = new MeanFigRotateDot();
		MeanFigRotateDot1.setVisible( false );
		MeanFigRotateDot1.setBounds( 445, 94, 190, 151 );
		add( MeanFigRotateDot1 );
		radioButtonGroupPanel1 = new RadioButtonGroupPanel();
		try {
			radioButtonGroupPanel1.setSelectedRadioButtonIndex(0);
		} catch (PropertyVetoException e) {}
		try {
			radioButtonGroupPanel1.setBorderColor( new Color( 16777164 ) );
		} catch (PropertyVetoException e) {}
		try {
			radioButtonGroupPanel1.setAlignStyle(2);
		} catch (PropertyVetoException e) {}
		radioButtonGroupPanel1.setLayout( null );
		radioButtonGroupPanel1.setBounds( 439, 20, 155, 43 );
		add( radioButtonGroupPanel1 );
		label10 = new Label( "Graphic Interface" );
		label10.setBounds( 20, 0, 112, 18 );
		radioButtonGroupPanel1.add( label10 );
		radioButton1 = new Checkbox( "radiobutton" );
		radioButton1.setBounds( 0, 2, 16, 15 );
		radioButtonGroupPanel1.add( radioButton1 );
		radioButton1.setState( true );
		radioButton2 = new Checkbox( "radiobutton" );
		radioButton2.setBounds( 1, 19, 17, 17 );
		radioButtonGroupPanel1.add( radioButton2 );
		label17 = new Label( "Text Entry Window" );
		label17.setBounds( 20, 19, 122, 16 );
		radioButtonGroupPanel1.add( label17 );
		panel1 = new Panel();
		panel1.setLayout( null );
		panel1.setBounds( 0, 20, 427, 261 );
		panel1.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
		panel1.setForeground( Color.black );
		panel1.setBackground( Color.lightGray );
		add( panel1 );
		label16 = new Label( "", Label.CENTER );
		label16.setBounds( 356, 22, 41, 21 );
		label16.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label16.setForeground( Color.blue );
		label16.setBackground( Color.lightGray );
		panel1.add( label16 );
		dataPanel5 = new dataPanel();
		dataPanel5.setLayout( new FlowLayout( FlowLayout.CENTER,5, 5 ) );
		dataPanel5.setBounds( 300, 43, 38, 200 );
		dataPanel5.setBackground( Color.white );
		panel1.add( dataPanel5 );
		label3 = new Label( "B2", Label.CENTER );
		label3.setBounds( 84, 244, 34, 17 );
		label3.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label3.setBackground( Color.lightGray );
		panel1.add( label3 );
		label1 = new Label( "Factor A2", Label.CENTER );
		label1.setBounds( 280, 9, 79, 14 );
		label1.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label1.setForeground( Color.blue );
		label1.setBackground( Color.lightGray );
		panel1.add( label1 );
		dataPanel6 = new dataPanel();
		dataPanel6.setLayout( new FlowLayout( FlowLayout.CENTER,5, 5 ) );
		dataPanel6.setBounds( 359, 43, 38, 200 );
		dataPanel6.setBackground( Color.white );
		panel1.add( dataPanel6 );
		dataPanel1 = new dataPanel();
		dataPanel1.setLayout( new FlowLayout( FlowLayout.CENTER,5, 5 ) );
		dataPanel1.setBounds( 26, 43, 38, 199 );
		dataPanel1.setBackground( Color.white );
		panel1.add( dataPanel1 );
		dataPanel2 = new dataPanel();
		dataPanel2.setLayout( new FlowLayout( FlowLayout.CENTER,5, 5 ) );
		dataPanel2.setBounds( 82, 43, 38, 200 );
		dataPanel2.setBackground( Color.white );
		panel1.add( dataPanel2 );
		dataPanel3 = new dataPanel();
		dataPanel3.setLayout( new FlowLayout( FlowLayout.CENTER,5, 5 ) );
		dataPanel3.setBounds( 141, 43, 38, 200 );
		dataPanel3.setBackground( Color.white );
		panel1.add( dataPanel3 );
		dataPanel4 = new dataPanel();
		dataPanel4.setLayout( new FlowLayout( FlowLayout.CENTER,5, 5 ) );
		dataPanel4.setBounds( 244, 43, 38, 200 );
		dataPanel4.setBackground( Color.white );
		panel1.add( dataPanel4 );
		label2 = new Label( "Factor A1", Label.CENTER );
		label2.setBounds( 61, 8, 89, 13 );
		label2.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label2.setForeground( Color.red );
		label2.setBackground( Color.lightGray );
		panel1.add( label2 );
		label4 = new Label( "B3", Label.CENTER );
		label4.setBounds( 143, 244, 34, 17 );
		label4.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label4.setBackground( Color.lightGray );
		panel1.add( label4 );
		label5 = new Label( "B3", Label.CENTER );
		label5.setBounds( 360, 244, 34, 17 );
		label5.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label5.setBackground( Color.lightGray );
		panel1.add( label5 );
		label6 = new Label( "B1", Label.CENTER );
		label6.setBounds( 28, 244, 33, 17 );
		label6.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label6.setBackground( Color.lightGray );
		panel1.add( label6 );
		label7 = new Label( "B1", Label.CENTER );
		label7.setBounds( 246, 244, 34, 17 );
		label7.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label7.setBackground( Color.lightGray );
		panel1.add( label7 );
		label8 = new Label( "B2", Label.CENTER );
		label8.setBounds( 302, 244, 34, 17 );
		label8.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label8.setBackground( Color.lightGray );
		panel1.add( label8 );
		label11 = new Label( "", Label.CENTER );
		label11.setBounds( 23, 22, 41, 21 );
		label11.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label11.setForeground( Color.red );
		label11.setBackground( Color.lightGray );
		panel1.add( label11 );
		label12 = new Label( "", Label.CENTER );
		label12.setBounds( 79, 22, 41, 21 );
		label12.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label12.setForeground( Color.red );
		label12.setBackground( Color.lightGray );
		panel1.add( label12 );
		label13 = new Label( "", Label.CENTER );
		label13.setBounds( 139, 22, 41, 21 );
		label13.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label13.setForeground( Color.red );
		label13.setBackground( Color.lightGray );
		panel1.add( label13 );
		label14 = new Label( "", Label.CENTER );
		label14.setBounds( 242, 22, 41, 21 );
		label14.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label14.setForeground( Color.blue );
		label14.setBackground( Color.lightGray );
		panel1.add( label14 );
		label15 = new Label( "", Label.CENTER );
		label15.setBounds( 299, 22, 41, 22 );
		label15.setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
		label15.setForeground( Color.blue );
		label15.setBackground( Color.lightGray );
		panel1.add( label15 );
		// Shares panel1's bounds exactly and starts hidden; the radio handlers show one and hide
		// the other.
		panel21 = new panel2();
		panel21.setLayout( null );
		panel21.setVisible( false );
		panel21.setBounds( 0, 20, 427, 261 );
		panel21.setBackground( Color.lightGray );
		add( panel21 );
		//}}
		
		
		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		// One SymAction and one SymItem are shared by all controls, and each routes events by
		// comparing the source with the fields.
		button1.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		radioButton1.addItemListener(lSymItem);
		radioButton2.addItemListener(lSymItem);
		choice1.addItemListener(lSymItem);
		choice2.addItemListener(lSymItem);
		radioButton3.addItemListener(lSymItem);
		radioButton4.addItemListener(lSymItem);
		
		//}}
		this.setTitle("Two-way factorial design, three types of analyses");
		MeanFigDot1.setColor(Color.red,Color.blue);
		MeanFigRotateDot1.setColor(Color.red,Color.blue);
		// The id selects the case in dataChanged that stores this column into its d cell;
		// setInform(this) makes the panel call back here.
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
		panel21.setId(7);
		panel21.setInform(this);
		// These values equal Sample set 1 in choice2_ItemStateChanged, six per cell, which is why
		// the count labels below are set to n=6 directly.
		double [] data11={20.978,21.648,22.318,23.212,23.659,24.441};
		double [] data12={21.556,20.889,22.000,24.333,23.667,22.889};
		double [] data13={24.444,23.889,23.222,22.667,22.000,21.444};
		double [] data21={15.556,16.222,16.889,17.556,18.222,19.111};
		double [] data22={16.000,16.778,17.778,15.556,18.444,19.000};
		double [] data23={15.667,17.000,18.222,18.889,17.778,16.444};
		d=new double[2][3][];
		d[0][0]=data11;
		d[0][1]=data12;
		d[0][2]=data13;
		d[1][0]=data21;
		d[1][1]=data22;
		d[1][2]=data23;
		n[0]=d[0][0].length;
		n[1]=d[0][1].length;
		n[2]=d[0][2].length;
		n[3]=d[1][0].length;
		n[4]=d[1][1].length;
		n[5]=d[1][2].length;
		// Every column gets the same arrayMin and arrayMax bounds so all six share one vertical
		// scale. For this data the minimum is 15.556 and the maximum 24.444, giving 14 and 26.
		dataPanel1.setFig(data11, data11.length, arrayMin(d), arrayMax(d));
		dataPanel2.setFig(data12, data12.length, arrayMin(d), arrayMax(d));
		dataPanel3.setFig(data13, data13.length, arrayMin(d), arrayMax(d));
		dataPanel4.setFig(data21, data21.length, arrayMin(d), arrayMax(d));
		dataPanel5.setFig(data22, data22.length, arrayMin(d), arrayMax(d));
		dataPanel6.setFig(data23, data23.length, arrayMin(d), arrayMax(d));
		// twoanov1.setData must run before getMeanAB so the mean figures receive means of the
		// current d.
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
		
	}
	/**
	 * Handles ids 1 to 6 by copying one edited column into its cell and updating its count label.
	 * Id 7 replaces all of d from panel21, and id 8 only sets fade. Afterwards, all views are
	 * refreshed if all six cells are non-empty and cleared otherwise, so one empty cell blanks
	 * every result.
	 */
	public void dataChanged(int id){
		switch(id){
		case 1:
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
			d=panel21.getData();
			panel21.setData(d);
			break;
		case 8:
			// Only the flag changes; the refresh below then passes fade=true to every view.
			fade=true;
			break;
		default:
			// Unknown ids are printed, and the refresh or clear below still runs.
			System.out.println("swith id="+id);
			break;
		}
		// The & operator does not short-circuit, so every length is read. A refresh needs all six
		// cells populated, otherwise the else branch clears the views.
		if((d[0][0].length>0)&(d[0][1].length>0)&(d[0][2].length>0)&(d[1][0].length>0)&(d[1][1].length>0)&(d[1][2].length>0)){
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
			// The X-axis selector returns only when the means figure is the selected view.
			if(!radioButtonGroupPanel2.isVisible()&(choice1.getSelectedIndex()==0))radioButtonGroupPanel2.setVisible(true);
		}else{
			result1.clear();
			MeanFigDot1.clear();
			MeanFigRotateDot1.clear();
			commonality1.clear();
			meanTable1.clear();
			// Hidden together with the cleared figures so the user cannot switch between two empty
			// plots.
			radioButtonGroupPanel2.setVisible(false);
		}
		
	}	
	
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if ( object == button1 )
				button1_ActionPerformed(event);
		}
	}

	/**
	 * Replaces d with six empty cells and clears whichever entry view tick marks as active. It
	 * also clears every analysis view, hides the X-axis selector and resets fade. choice2.select
	 * programmatically does not raise an ItemEvent, so choice2_ItemStateChanged is not triggered.
	 */
	void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		
		d=new double[2][3][0];
		if(tick==0){
			
			// Empty columns get a fixed 0 to 10 scale rather than arrayMin and arrayMax. On
			// all-empty data those return 94999 and -104998, from floor(99999*0.95) and
			// ceil(-99999*1.05).
			dataPanel1.setLine(0.0,10.0);
			dataPanel2.setLine(0.0,10.0);
			dataPanel3.setLine(0.0,10.0);
			dataPanel4.setLine(0.0,10.0);
			dataPanel5.setLine(0.0,10.0);
			dataPanel6.setLine(0.0,10.0);
			label11.setText("n=0");
			label12.setText("n=0");
			label13.setText("n=0");
			label14.setText("n=0");
			label15.setText("n=0");
			label16.setText("n=0");			
		}else if(tick==1){
			panel21.clear();
		}
		result1.clear();
		MeanFigDot1.clear();
		MeanFigRotateDot1.clear();
		commonality1.clear();
		meanTable1.clear();
		radioButtonGroupPanel2.setVisible(false);
		// Index 6 is Blank dataset, so the picker matches the now-empty cells.
		choice2.select(6);
		fade=false;
	}
	class SymItem implements java.awt.event.ItemListener {
	
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if ( object == radioButton1 )
			radioButton1_ItemStateChanged(event);
			else if ( object == radioButton2 )
			radioButton2_ItemStateChanged(event);
			else if ( object == choice1 )
			choice1_ItemStateChanged(event);
			else if ( object == choice2 )
			choice2_ItemStateChanged(event);
			else if ( object == radioButton3 )
			radioButton3_ItemStateChanged(event);
			else if ( object == radioButton4 )
			radioButton4_ItemStateChanged(event);
		}
	}
	 
	/**
	 * Returns to the graphic interface and acts only on the move away from text entry (tick==1).
	 * It is allowed when fade is false or every cell is empty. Otherwise it shows a message and
	 * puts the checkbox states back, so tick stays 1 and the text view remains.
	 */
	void radioButton1_ItemStateChanged(java.awt.event.ItemEvent event) {
		if((radioButton1.getState())&!(radioButton2.getState())& tick==1){
			// The sum of the six lengths is 0 only when every cell is empty, which lets the switch
			// through even with fade set.
			if(!fade||d[0][0].length+d[0][1].length+d[0][2].length+d[1][0].length+d[1][1].length+d[1][2].length==0){
				// Redraws each column from d as it stands after text editing, with the shared
				// scale recomputed over all cells.
				dataPanel1.setFig(d[0][0], d[0][0].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[0][0].length);
				label11.setText(sTemp);
				dataPanel2.setFig(d[0][1], d[0][1].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[0][1].length);
				label12.setText(sTemp);
				dataPanel3.setFig(d[0][2], d[0][2].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[0][2].length);
				label13.setText(sTemp);
				dataPanel4.setFig(d[1][0], d[1][0].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[1][0].length);
				label14.setText(sTemp);
				dataPanel5.setFig(d[1][1], d[1][1].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[1][1].length);
				label15.setText(sTemp);
				dataPanel6.setFig(d[1][2], d[1][2].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[1][2].length);
				label16.setText(sTemp);
				panel1.setVisible(true);
				panel21.setVisible(false);
				tick=0;
			}else{
				// Reverting the states below keeps the radio group consistent with the panel still
				// on screen.
				message mes=new message("\r\r\rPlease click Accept Data first before go to Graphic Interface");
				mes.show();
				radioButton1.setState(false);
				radioButton2.setState(true);
			}
		}
		
	}
	
	/**
	 * Moves to text entry. It hands the current d to panel21 before showing it, so the text view
	 * starts from the data drawn in the columns.
	 */
	void radioButton2_ItemStateChanged(java.awt.event.ItemEvent event) {
		if((radioButton2.getState())&!(radioButton1.getState())& tick==0){
			panel1.setVisible(false);
			panel21.setData(d);
			panel21.setVisible(true);
			tick=1;
		}
	}
	
	/**
	 * Smallest value across all cells, lowered by 5 percent and floored to leave a margin below
	 * the lowest point. For Sample set 2 the minimum 19.0 gives 18.05, floored to 18. With no
	 * values the 99999 start value passes through scaled.
	 */
	public double arrayMin(double[][][] d1){
		int n=d1.length;
		double min=99999;
		for(int i=0;i<n;i++){
			for(int j=0;j<d1[i].length;j++){
				for(int k=0;k<d1[i][j].length;k++){
					min=Math.min(min,d1[i][j][k]);
				}
			}
		}
		return(Math.floor(min*0.95));
	}
	
	/**
	 * Largest value across all cells, raised by 5 percent and rounded up. For Sample set 2 the
	 * maximum 28.0 gives 29.4, rounded up to 30; with no values the -99999 start value passes
	 * through scaled.
	 */
	public double arrayMax(double[][][] d1){
		int n=d1.length;
		double max=-99999;
		for(int i=0;i<n;i++){
			for(int j=0;j<d1[i].length;j++){
				for(int k=0;k<d1[i][j].length;k++){
					max=Math.max(max,d1[i][j][k]);				
				}
			}
		}
		return(Math.ceil(max*1.05));
	}
	void choice1_ItemStateChanged(java.awt.event.ItemEvent event) {
		if(choice1.getSelectedIndex()==0){
			// radioButton4 sits beside the B label. When it is checked, MeanFigDot1 is shown,
			// otherwise MeanFigRotateDot1; both hold the same means.
			if(radioButton4.getState()){
				MeanFigDot1.setVisible(true);
				MeanFigRotateDot1.setVisible(false);
			}else{
				MeanFigDot1.setVisible(false);
				MeanFigRotateDot1.setVisible(true);
			}
			// Same all-cells-non-empty rule as dataChanged, so the selector never appears over
			// cleared figures.
			if(d[0][0].length>0&d[0][1].length>0&d[0][2].length>0&d[1][0].length>0&d[1][1].length>0&d[1][2].length>0){
				radioButtonGroupPanel2.setVisible(true);
			}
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
	 * Indexes 0 to 5 overwrite the six cells of the existing d in place with fixed samples, mostly
	 * of unequal sizes; Sample set 2, for example, has cells of 3, 2, 3, 2, 3 and 4 values. Index
	 * 6 empties everything, as the clear button does.
	 */
	void choice2_ItemStateChanged(java.awt.event.ItemEvent event) {
		if(choice2.getSelectedIndex()==1){
			double []data11={19.0,22.0,21.0};
			double []data12={24.0,26.0};
			double []data13={22.0,25.0,25.0};
			double []data21={25.0,27.0};
			double []data22={22.0,24.0,24.0};
			double []data23={28.0,25.0,27.0,23.0};
			d[0][0]=data11;
			d[0][1]=data12;
			d[0][2]=data13;
			d[1][0]=data21;
			d[1][1]=data22;
			d[1][2]=data23;			
		}else if(choice2.getSelectedIndex()==0){
			double [] data11={20.978,21.648,22.318,23.212,23.659,24.441};
			double [] data12={21.556,20.889,22.000,24.333,23.667,22.889};
			double [] data13={24.444,23.889,23.222,22.667,22.000,21.444};
			double [] data21={15.556,16.222,16.889,17.556,18.222,19.111};
			double [] data22={16.000,16.778,17.778,15.556,18.444,19.000};
			double [] data23={15.667,17.000,18.222,18.889,17.778,16.444};
			d[0][0]=data11;
			d[0][1]=data12;
			d[0][2]=data13;
			d[1][0]=data21;
			d[1][1]=data22;
			d[1][2]=data23;			
		}else if(choice2.getSelectedIndex()==2){
			double []data11={19.0,20.0,21.0};
			double []data12={22.0,23.0};
			double []data13={22.0,25.0,28.0};
			double []data21={10.0,20.0};
			double []data22={22.0,23.0};
			double []data23={28.0,27.7,28.3,30.0,31.7,32.0,32.3};
			d[0][0]=data11;
			d[0][1]=data12;
			d[0][2]=data13;
			d[1][0]=data21;
			d[1][1]=data22;
			d[1][2]=data23;
			
		}else if(choice2.getSelectedIndex()==3){
			double []data11={3.0,4.0,5.0};
			double []data12={6.0,7.0,8.0};
			double []data13={10.0,11.0,12.0};
			double []data21={3.0,4.0,5.0};
			double []data22={6.0,7.0,8.0};
			// Twelve values in the last cell against three elsewhere make this set strongly
			// unbalanced.
			double []data23={10.0,11.0,12.0,10.0,11.0,12.0,
								10.0,11.0,12.0,10.0,11.0,12.0};
			d[0][0]=data11;
			d[0][1]=data12;
			d[0][2]=data13;
			d[1][0]=data21;
			d[1][1]=data22;
			d[1][2]=data23;		
			
		}else if(choice2.getSelectedIndex()==4){
			double []data11={6.2,6.0,5.8};
			double [] data12={10.2,9.8};
			double [] data13={19.8,20.2,19.0,21.0};
			double [] data21={20.2,20.4,19.8,18.8,21.2,20.0,19.2,20.8,19.6};
			double [] data22={4.0,5.0,5.8,7.0,8.0,6.2};
			double [] data23={8.0,8.333,8.667,9.0,9.333,9.667,10.333,10.667,11.0,11.333,11.667,12.0};
			d[0][0]=data11;
			d[0][1]=data12;
			d[0][2]=data13;
			d[1][0]=data21;
			d[1][1]=data22;
			d[1][2]=data23;
		}else if(choice2.getSelectedIndex()==5){
			double []data11={14.9,15.1};
			double []data12={20.0,19.0,21.0};
			double []data13={22.2,22.1,21.9,21.0,23.0,21.8};
			double [] data21={20.2,19.0,18.0,21.0,22.0,19.8};
			double [] data22={16.0,15.0,14.0};
			double [] data23={14.0,12.0};
			d[0][0]=data11;
			d[0][1]=data12;
			d[0][2]=data13;
			d[1][0]=data21;
			d[1][1]=data22;
			d[1][2]=data23;
		}
		// Every index below 6 loaded a full set, so every cell is non-empty and the refresh runs
		// without the emptiness check. Data goes only to the active entry view: the six columns
		// when tick is 0, otherwise panel21.
		if(choice2.getSelectedIndex()<6){
			if(tick==0){
				dataPanel1.setFig(d[0][0], d[0][0].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[0][0].length);
				label11.setText(sTemp);
				dataPanel2.setFig(d[0][1], d[0][1].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[0][1].length);
				label12.setText(sTemp);
				dataPanel3.setFig(d[0][2], d[0][2].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[0][2].length);
				label13.setText(sTemp);
				dataPanel4.setFig(d[1][0], d[1][0].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[1][0].length);
				label14.setText(sTemp);
				dataPanel5.setFig(d[1][1], d[1][1].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[1][1].length);
				label15.setText(sTemp);
				dataPanel6.setFig(d[1][2], d[1][2].length, arrayMin(d), arrayMax(d));
				sTemp="n="+Integer.toString(d[1][2].length);
				label16.setText(sTemp);
			}else{
				panel21.setData(d);
			}
			n[0]=d[0][0].length;
			n[1]=d[0][1].length;
			n[2]=d[0][2].length;
			n[3]=d[1][0].length;
			n[4]=d[1][1].length;
			n[5]=d[1][2].length;
			// Loading a sample discards any fade state, which again allows switching back to the
			// graphic interface.
			fade=false;
			result1.twoanov1.setData(d);
			result1.setFig(fade);
			if(!radioButtonGroupPanel2.isVisible()&choice1.getSelectedIndex()==0)radioButtonGroupPanel2.setVisible(true);
			MeanFigDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
			MeanFigRotateDot1.setData(result1.twoanov1.getMeanAB(),n,fade);
			commonality1.twoanov1.setData(d);
			commonality1.setFig(fade);		
			meanTable1.setFig(fade,d);
	
		}else if(choice2.getSelectedIndex()==6){
			fade=false;
			// A fresh array is needed because index 6 loads nothing into the old cells.
			d=new double[2][3][0];
			if(tick==0){
				
				dataPanel1.setLine(0.0,10.0);
				dataPanel2.setLine(0.0,10.0);
				dataPanel3.setLine(0.0,10.0);
				dataPanel4.setLine(0.0,10.0);
				dataPanel5.setLine(0.0,10.0);
				dataPanel6.setLine(0.0,10.0);
				label11.setText("n=0");
				label12.setText("n=0");
				label13.setText("n=0");
				label14.setText("n=0");
				label15.setText("n=0");
				label16.setText("n=0");			
			}else if(tick==1){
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
	 * radioButton3 sits beside the A label and shows the rotated figure. The requirement that
	 * radioButton4 be unchecked skips the transient event in which both boxes read checked.
	 */
	void radioButton3_ItemStateChanged(java.awt.event.ItemEvent event) {
		if((radioButton3.getState())&(!radioButton4.getState())){
			MeanFigRotateDot1.setVisible(true);
			MeanFigDot1.setVisible(false);
		}
	}
	
	/**
	 * Mirror of radioButton3_ItemStateChanged: it restores the unrotated figure when only the B
	 * checkbox is checked.
	 */
	void radioButton4_ItemStateChanged(java.awt.event.ItemEvent event) {
		if(!(radioButton3.getState())&(radioButton4.getState())){
			MeanFigRotateDot1.setVisible(false);
			MeanFigDot1.setVisible(true);
		}
	}	
}
