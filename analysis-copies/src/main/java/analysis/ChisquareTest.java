/*
 * Builds a fixed-size window where the user picks one of two chi-square test kinds, types a column
 * count and a row count, and presses a button to reveal that block of a pre-built 5 by 5 grid of
 * hidden text fields. The constructor creates and places every component at absolute bounds, and
 * the button's listener forwards to button1_actionPerformed, which reads the two counts and makes
 * the matching cells visible.
 */
package analysis;

import RVLS.closeableFrame;
import RVLS.message;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChisquareTest  extends closeableFrame{
	private CheckboxGroup checkboxGroup1 = new CheckboxGroup();
	private Checkbox checkbox1 = new Checkbox();
	private Checkbox checkbox2 = new Checkbox();
	private Label label1 = new Label();
	private TextField textField1= new TextField();
	private Label label2 = new Label();
	private TextField textField2 = new TextField();
	private Button button1 = new Button();
	private Label labelTRow [] = new Label[5];
	private Label labelTColumn [] = new Label[5];
	/**
	 * Indexed as [column][row]; all 25 fields exist from construction and the handler only ever
	 * shows them, never hides them again.
	 */
	private TextField  textFieldT[][] = new TextField[5][5];
	
	public ChisquareTest() {
		//various set-up stuff
		this.setTitle("Chi-square Test");
		this.setLayout(null);
		this.setVisible(false);
		this.setSize(400,400);
		this.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		// Sharing checkboxGroup1 lets only one of the two test options be selected at a time.
		checkbox1.setCheckboxGroup(checkboxGroup1);
		checkbox1.setLabel("Test of independence (Contingency Table)");
		checkbox1.setBounds(new Rectangle(35, 30, 330, 20));
		this.setBackground(Color.white);
		this.setLayout(null);
		checkbox2.setCheckboxGroup(checkboxGroup1);
		checkbox2.setLabel("Test of deviation from theoretical frequency");
		checkbox2.setBounds(new Rectangle(35, 50, 330, 20));
		label1.setText("Number of column:");
		label1.setBounds(new Rectangle(15, 75, 120, 20));
		// The single space trims to an empty string, so pressing the button before typing throws
		// NumberFormatException and the message is shown.
		textField1.setText(" ");
		textField1.setBounds(new Rectangle(135, 75, 50, 20));
		label2.setText("Number of rows:");
		label2.setBounds(new Rectangle(215, 75, 120, 20));
		textField2.setText(" ");
		textField2.setBounds(new Rectangle(335, 75, 50, 20));
		button1.setLabel("Creat Table");
		button1.setBounds(new Rectangle(125, 110, 150, 20));
		button1.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			button1_actionPerformed(e);
			}
		});
		// add T labels
		for(int i = 0;i < 5;i++)
		{
			labelTRow[i] = new Label(""+(i+1));
			labelTRow[i].setBounds(20+60*i, 150,60,20);
			labelTRow[i].setAlignment(Label.CENTER);
			this.add(labelTRow[i]);
		}
		for(int i = 0;i< 5;i++)
		{
			labelTColumn[i] = new Label(""+(i+1));
			labelTColumn[i].setBounds(20, 170+20*i, 60,20);
			labelTColumn[i].setAlignment(Label.CENTER);
			this.add(labelTColumn[i]);
		}
		// add T TextFields
		for(int i = 0;i < 5;i++)
		{
			for(int j = 0;j < 5;j++)
			{
				textFieldT[i][j] = new TextField();
				// Column i moves right by 60 and row j down by 20; for example i=2, j=1 lands at
				// (200, 210).
				textFieldT[i][j].setBounds(80+60*i,190+20*j,60,20);
				textFieldT[i][j].setVisible(false);
				this.add(textFieldT[i][j]);
			}
		}
		this.add(checkbox1, null);
		this.add(checkbox2, null);
		this.add(label1, null);
		this.add(textField1, null);
		this.add(label2, null);
		this.add(textField2, null);
		this.add(button1, null);
	}
void button1_actionPerformed(ActionEvent e)
	{
		try
		{
			int column = (Integer.valueOf(textField1.getText().trim())).intValue();
			int row = (Integer.valueOf(textField2.getText().trim())).intValue();
			// A count of zero or less shows nothing; a count above 5 runs past the arrays and
			// throws into the catch below, leaving the cells already shown visible.
			for(int i = 0;i < column;i++)
			{
				for(int j = 0;j < row;j++)
					textFieldT[i][j].setVisible(true);
			}
		}
		catch(Exception ee)
			{
				message m = new message("Please enter integer values for column and row in your Chi-square table.");
				m.show();
				
			}
	}
}//End class.ChisquareTest
