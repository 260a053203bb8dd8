/*
 * Reads one number per line from an entry area, validates it, and passes the sorted values to a
 * box plot component. A second view lists summary statistics and outliers for the same data. init
 * lays out every component and parses the default list once, so the plot starts with data. The
 * Draw button and the Statistics radio button clear errorMessage, call checkData and act only when
 * it returns true; Default Data calls it on the built-in list. The radio buttons switch between
 * the entry area and 17 statistic rows, and typing in the entry area hides the plot until it is
 * drawn again.
 */
package boxplot;

import RVLS.Sort;
import RVLS.Utility;
import RVLS.desc;
import RVLS.message;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;

import symantec.itools.awt.RadioButtonGroupPanel;
import symantec.itools.lang.Context;

public class drawBoxPlot extends Applet
{
Checkbox checkbox1;
Button button1;
Button button2;
Button button3;

Label label1;
boxPlotLabel boxPlot1;
public void init()
{
	symantec.itools.lang.Context.setApplet(this);
	// With no layout manager, every component is placed by the setBounds calls below, so moving
	// one means editing its coordinates here.
	setLayout(null);
	setSize(490,480);
	setBackground(Color.white);
	boxPlot1 = new boxPlotLabel();
	boxPlot1.setBounds(205,40,275,380);
	add(boxPlot1);
	checkbox1 = new Checkbox("Show labels on boxplot");
	checkbox1.setBounds(265,450,180,20);
	add(checkbox1);
	checkbox1.setState(true);
	button1 = new Button();
	button1.setLabel("Draw boxplot");
	button1.setBounds(265,425,140,20);
	add(button1);
	label1 = new Label("Fill in the data below to draw boxplot.");
	label1.setBounds(24,24,245,14);
	add(label1);

    radioButtonGroupPanel1 = new RadioButtonGroupPanel();
    radioButtonGroupPanel1.setLayout(null);
    radioButtonGroupPanel1.setBounds(70,375,120,50);
    try {	
    	// White, matching the applet background.
    	radioButtonGroupPanel1.setBorderColor(Color.white);
    	} catch (PropertyVetoException e) {}
    add(radioButtonGroupPanel1);
    Group1 = new CheckboxGroup();
    radioButton1 = new Checkbox("Statistics", Group1, false);
    radioButton1.setBounds(0,0,180,20);
    radioButtonGroupPanel1.add(radioButton1);
    radioButton2 = new Checkbox("Data Entry", Group1, true);
    radioButton2.setBounds(0,20,90,20);
    radioButtonGroupPanel1.add(radioButton2);
    button2 = new Button();
    button2.setLabel("Clear All");
    button2.setBounds(70,430,100,20);
    add(button2);
    button3 = new Button();
    button3.setLabel("Default Data");
    button3.setBounds(70,455,100,20);
    add(button3);
    textArea1 = new TextArea("",0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea1.setBounds(70,50,100,320);
    add(textArea1);
    // The entry area starts with the built-in list, which the checkData call at the end of init
    // parses.
    textArea1.setText(dataString);
    textArea2 = new TextArea("",0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    // Row i sits at y = 30+20*i, so y 68 covers the rows 2-4 left without text fields (row 2 at
    // 70), and textArea3 at 288 covers rows 13-15 (row 13 at 290).
    textArea2.setBounds(110,68,80,60);
    add(textArea2);
    textArea3 = new TextArea("",0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea3.setBounds(110,288,80,60);
    add(textArea3);
    // Rows 2-4 and 13-15 hold the outlier text areas instead of text fields
    for (int i=0; i<17; i++) {
    label[i] = new Label("",Label.RIGHT);
    label[i].setBounds(10,30+20*i,95,16);
    label[i].setVisible(false);
    add(label[i]);
    if (!((i>=2 && i<=4) || (i>=13 && i<=15))) {
    textField[i] = new TextField();
    textField[i].setBounds(110,(30+20*i)-2,80,18);
    textField[i].setVisible(false);
    add(textField[i]);
    textField[i].setEditable(false);
    	}
    }
    textArea2.setVisible(false);
    textArea3.setVisible(false);
    textArea2.setEditable(false);	
    textArea3.setEditable(false);	
    label[0].setText("N:");
    label[1].setText("Max:");
    label[2].setText("Upper outliers:");
    label[5].setText("Upper inner fence:");
    label[6].setText("Upper adjacent:");
    label[7].setText("Upper hinge:");
    label[8].setText("Median:");
    label[9].setText("Mean:");
    label[10].setText("Low hinge:");
    label[11].setText("Low adjacent:");
    label[12].setText("Low inner fence:");
    label[13].setText("Low outliers:");
    label[16].setText("Min:");
	boxPlot1.Desc=new desc();
    boxPlot1.drawLabels=true;
    // Gives the plot data before first display; the result is ignored because dataString is fixed
    // and parses.
    checkData();
	SymItem lSymItem = new SymItem();
	checkbox1.addItemListener(lSymItem);
	radioButton1.addItemListener(lSymItem);
	radioButton2.addItemListener(lSymItem);
	// SymKey is static, so it reaches boxPlot1 through this owner reference.
	SymKey aSymKey = new SymKey(this);
	textArea1.addKeyListener(aSymKey);
	SymAction lSymAction = new SymAction();
	button1.addActionListener(lSymAction);
	button2.addActionListener(lSymAction);
	button3.addActionListener(lSymAction);
}

RadioButtonGroupPanel radioButtonGroupPanel1;
Checkbox radioButton2;
CheckboxGroup Group1;
Checkbox radioButton1;
TextField[] textField=new TextField[17];
Label[] label=new Label[17];
TextArea textArea1;
TextArea textArea2;
TextArea textArea3;
double[] data=null;
String dataString = "37\n33\n33\n32\n29\n28\n28\n23\n22\n22\n22\n21\n21\n21\n20\n20\n19\n19\n18\n18\n18\n18\n16\n15\n14\n14\n14\n12\n12\n9\n6";
String errorMessage="";

/**
 * One listener serves the checkbox and both radio buttons; apart from the checkbox, it branches on
 * which radio button is selected, not on the event source.
 */
class SymItem implements java.awt.event.ItemListener
{
	public void itemStateChanged(java.awt.event.ItemEvent event)
	{
		Object object = event.getSource();
		if (object == checkbox1)
			checkbox1_ItemStateChanged(event);
        else if(radioButton1.getState()) {
			errorMessage="";
			// Parses the entry area again, so the statistics match the current text even when Draw
			// was not pressed.
			if (checkData()) {
				label1.setVisible(false);
				for (int i=0; i<17; i++) {
					label[i].setVisible(true);
					 if (!((i>=2 && i<=4) || (i>=13 && i<=15))) {
					textField[i].setVisible(true);
					textField[i].setText("");
					 }
					 }
				textArea1.setVisible(false);
				textArea2.setVisible(true);
				textArea3.setVisible(true);
        		desc d= boxPlot1.getDesc();
        		textField[0].setText(""+d.n);
        		textField[1].setText(Utility.format(d.max,2));
        		// The upper inner fence is the upper hinge plus 1.5 times the hinge spread: with
        		// hinges 14 and 22 the spread is 8, so the fences are 34 and 2.
        		textField[5].setText(Utility.format(d.p75+1.5*(d.p75-d.p25),2));
        		textField[6].setText(Utility.format(d.adjacentHigh,2));
        		textField[7].setText(Utility.format(d.p75,2));
        		textField[8].setText(Utility.format(d.p50,2));
        		textField[9].setText(Utility.format(d.mean,2));
        		textField[10].setText(Utility.format(d.p25,2));
        		textField[11].setText(Utility.format(d.adjacentLow,2));
        		textField[12].setText(Utility.format(d.p25-1.5*(d.p75-d.p25),2));
        		textField[16].setText(Utility.format(d.min,2));
				// Outside and far-out values come from the plot component; after sorting, each
				// goes to textArea3 only if below the lower fence and to textArea2 only if above
				// the upper fence.
				double[] outliers=boxPlot1.getOutside();
				Sort.sort(outliers);
				double[] farOut=boxPlot1.getFarOut();
				Sort.sort(farOut);
				textArea3.setText("");
				for (int i=0; i<farOut.length; i++) {
					if (farOut[i]<d.p25-1.5*(d.p75-d.p25))
						textArea3.append(Utility.format(farOut[i],2)+"\n");
				}
				for (int i=0; i<outliers.length; i++) {
					if (outliers[i]<d.p25-1.5*(d.p75-d.p25))
						textArea3.append(Utility.format(outliers[i],2)+"\n");
				}
				textArea2.setText("");
				// The upper lists are walked from the end so larger values print first, far-out
				// values before plain outliers.
				for (int i=farOut.length-1; i>=0; i--) {
					if (farOut[i]>d.p75+1.5*(d.p75-d.p25))
						textArea2.append(Utility.format(farOut[i],2)+"\n");
				}
				for (int i=outliers.length-1; i>=0; i--) {
					if (outliers[i]>d.p75+1.5*(d.p75-d.p25))
						textArea2.append(Utility.format(outliers[i],2)+"\n");
				}
			} else {
				// setData was not called, so the plot still holds earlier data; it is hidden and
				// the view goes back to Data Entry.
				message m=new message(errorMessage);
				m.show();
				radioButton2.setState(true);
				boxPlot1.setVisible(false);
			}
		} else {
				// Data Entry selected: the statistic rows are hidden, not cleared, and the entry
				// area returns.
				label1.setVisible(true);
				for (int i=0; i<17; i++) {
					label[i].setVisible(false);
					 if (!((i>=2 && i<=4) || (i>=13 && i<=15))) {
					textField[i].setVisible(false);
					 }
					 }
				textArea1.setVisible(true);
				textArea2.setVisible(false);
				textArea3.setVisible(false);
		}
			
	}
}

void checkbox1_ItemStateChanged(java.awt.event.ItemEvent event)
{
	boxPlot1.setDrawLabels(checkbox1.getState());
}

static class SymKey extends KeyAdapter
{
	drawBoxPlot owner;
	SymKey(drawBoxPlot owner)
	{
		this.owner=owner;
	}

	/**
	 * Any key release in the entry area hides the plot, so a shown plot is not left describing
	 * text that has since been edited; Draw or Default Data shows it again.
	 */
	public void keyReleased(java.awt.event.KeyEvent event)
	{
		Object object = event.getSource();
		owner.boxPlot1.setVisible(false);
	}
}

class SymAction implements java.awt.event.ActionListener
{
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
		Object object = event.getSource();
		if (object == button1) {
			errorMessage="";
			if (checkData())
				data_to_boxplot();
			else {
				message m=new message(errorMessage);
				m.show();
			}
		} else if (object == button2) {
				// Only the text is cleared; data and the plot's data stay as they were, so
				// Statistics on the empty area fails with the fewer-than-two message.
				for (int i=0; i<17; i++) {
					 if (!((i>=2 && i<=4) || (i>=13 && i<=15)))
					textField[i].setText("");
					 }
					 textArea1.setText("");
					 textArea2.setText("");
					 textArea3.setText("");
					 boxPlot1.setVisible(false);
		} else if (object == button3) {
				// Returns to the entry view, restores the built-in list and parses it, mirroring
				// the Data Entry branch of SymItem.
				label1.setVisible(true);
				for (int i=0; i<17; i++) {
					label[i].setVisible(false);
					 if (!((i>=2 && i<=4) || (i>=13 && i<=15))) {
					textField[i].setVisible(false);
					 }
					 }
				textArea1.setVisible(true);
				textArea1.setText(dataString);
				errorMessage="";
				checkData();
				textArea2.setVisible(false);
				textArea3.setVisible(false);

				// Shown without checking the result, since the built-in list always yields more
				// than two numbers.
				boxPlot1.setVisible(true);
			   radioButton2.setState(true);
		}
	}
}

/**
 * checkData has already passed the data to the plot, so drawing only makes it visible.
 */
void data_to_boxplot()
{

		boxPlot1.setVisible(true);
}
/**
 * Parses one number per line of the entry area. Returns true only when every line parses and at
 * least two numbers remain, after which data is sorted and passed to boxPlot1. Callers clear errorMessage
 * first, because each bad line is appended to it.
 */
public boolean checkData()
{

	 // Prefix added only when something failed, ahead of the collected bad lines.
	 String err = "Invalid data for boxplot or descriptive statistics:\n\n";
	 String text="";
	 // Consecutive delimiters merge, so blank lines add no tokens and both line-ending styles
	 // work; the array is sized to the token count, so k stays below its length when any line
	 // fails.
	 StringTokenizer lines = new StringTokenizer(textArea1.getText(),"\r\n");
	 data = new double[lines.countTokens()];
	 int k=0;
	while (lines.hasMoreTokens()) {
		try {
	 		text = lines.nextToken().trim();
	 		data[k] = Double.valueOf(text).doubleValue();
			k++;
		} catch (NumberFormatException e){
			// A line holding only spaces trims to an empty string, fails to parse and is listed as
			// a blank entry.
			errorMessage=errorMessage+text+" \n";
		}
	 }
	    // This replaces any collected bad lines rather than adding to them: the text "5\nabc"
	    // reports only this message.
	    if (k<2) errorMessage="Less than two numbers entered in your \"Data Entry\" panel.";
		if (errorMessage.length()>0 ) {	//If there is anything wrong with the validity of the data to be computed
	 		errorMessage=err+errorMessage;
		    return false;
		}
			
		// Reached only with no failures, so k equals data.length and every slot holds a parsed
		// value.
		Sort.sort(data);
		// After sorting, the first and last elements go in as the two bounds together with the
		// whole array.
		boxPlot1.setData(data[0],data[data.length-1],data);
		return true;
}	 
}
