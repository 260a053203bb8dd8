/*
 * Shows and edits six lists of numbers as a grid of two rows (A1, A2) by three columns (B1 to B3).
 * Each cell is one scrolling text area whose values are stored in data[a][b]. setData writes a 3-D
 * array into the areas, and checkTextInput parses the areas back into that array. Pressing the
 * button parses the input and, only if every token is valid, calls dataChanged(id) on the object
 * passed to setInform. The first key press after a load, clear or accepted input calls
 * dataChanged(id+1) instead, so setInform must come before any user input.
 */
import RVLS.message;
import RVLS.notified;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

public class panel2 extends Panel {
	Button button1;
	TextArea textArea2;
	Label label;
	Label label2;
	TextArea textArea6;
	TextArea textArea3;
	TextArea textArea1;
	TextArea textArea4;
	TextArea textArea5;
	Label label6;
	Label label4;
	Label label7;
	Label label8;
	Label label9;
	Label label10;
	/**
	 * Set once a key press has sent dataChanged(id+1); while it is true, further key presses send
	 * nothing. setData, clear and an accepted button press set it back to false.
	 */
	boolean resultFade = false;
	notified myNotify;
	/**
	 * Passed as is to dataChanged on accepted input, and as id+1 on the first edit key press.
	 */
	int id;

/**
 * Indexed [A row 0..1][B column 0..2][value]. setData, clear or a successful checkTextInput
 * replace it as a whole, and nothing in this class edits it in place.
 */
double[][][] data;

public panel2() {

	// With a null layout every component is placed by absolute setBounds inside the 427x261 panel,
	// so moving one means adjusting its neighbours' coordinates by hand.
	setLayout(null);
	setSize(427,261);
	button1 = new Button();
	button1.setLabel("Accept Data ");
	button1.setBounds(166,0,100,19);
	button1.setBackground(Color.white);
	add(button1);
	// Screen order follows the field numbers, not the declaration order: textArea1, 2 and 3 sit
	// left to right under A1 (x 3, 68, 133), and textArea4, 5 and 6 sit under A2 (x 230, 295,
	// 360).
	textArea2 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea2.setBounds(68,31,65,211);
	textArea2.setForeground(Color.red);
	textArea2.setBackground(Color.white);
	add(textArea2);
	label = new Label("A1", Label.CENTER);
	label.setBounds(64,14,70,17);
	label.setFont(new Font("Dialog", Font.PLAIN, 12));
	label.setForeground(Color.red);
	label.setBackground(Color.lightGray);
	add(label);
	label2 = new Label("A2", Label.CENTER);
	label2.setBounds(289,14,70,17);
	label2.setFont(new Font("Dialog", Font.PLAIN, 12));
	label2.setForeground(Color.blue);
	label2.setBackground(Color.lightGray);
	add(label2);
	textArea6 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea6.setBounds(360,32,65,211);
	textArea6.setForeground(Color.blue);
	textArea6.setBackground(Color.white);
	add(textArea6);
	textArea3 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea3.setBounds(133,31,65,211);
	textArea3.setForeground(Color.red);
	textArea3.setBackground(Color.white);
	add(textArea3);
	textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea1.setBounds(3,31,65,211);
	textArea1.setForeground(Color.red);
	textArea1.setBackground(Color.white);
	add(textArea1);
	textArea4 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea4.setBounds(230,31,65,211);
	textArea4.setForeground(Color.blue);
	textArea4.setBackground(Color.white);
	add(textArea4);
	textArea5 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea5.setBounds(295,31,65,211);
	textArea5.setForeground(Color.blue);
	textArea5.setBackground(Color.white);
	add(textArea5);
	label6 = new Label("B3", Label.CENTER);
	label6.setBounds(370,243,34,19);
	label6.setFont(new Font("Dialog", Font.PLAIN, 12));
	label6.setBackground(Color.lightGray);
	add(label6);
	label4 = new Label("B1", Label.CENTER);
	label4.setBounds(11,242,34,19);
	label4.setFont(new Font("Dialog", Font.PLAIN, 12));
	label4.setBackground(Color.lightGray);
	add(label4);
	label7 = new Label("B2", Label.CENTER);
	label7.setBounds(80,241,34,19);
	label7.setFont(new Font("Dialog", Font.PLAIN, 12));
	label7.setBackground(Color.lightGray);
	add(label7);
	label8 = new Label("B3", Label.CENTER);
	label8.setBounds(145,241,34,19);
	label8.setFont(new Font("Dialog", Font.PLAIN, 12));
	label8.setBackground(Color.lightGray);
	add(label8);
	label9 = new Label("B1", Label.CENTER);
	label9.setBounds(240,242,34,19);
	label9.setFont(new Font("Dialog", Font.PLAIN, 12));
	label9.setBackground(Color.lightGray);
	add(label9);
	label10 = new Label("B2", Label.CENTER);
	label10.setBounds(307,242,34,19);
	label10.setFont(new Font("Dialog", Font.PLAIN, 12));
	label10.setBackground(Color.lightGray);
	add(label10);
	// One key listener serves all six areas and dispatches on the event source.
	SymAction action = new SymAction();
	button1.addActionListener(action);
	new SymFocus(this);
	SymKey key = new SymKey(this);
	textArea1.addKeyListener(key);
	textArea2.addKeyListener(key);
	textArea3.addKeyListener(key);
	textArea4.addKeyListener(key);
	textArea5.addKeyListener(key);
	textArea6.addKeyListener(key);

}
public void setId(int i) {
	id = i;
}
public void setInform(notified n) {
	myNotify = n;
}
/**set 3d-double array data to the display in panel2  */
public void setData(double[][][] d) {

	data = d;

	String a1b1 = "", a1b2 = "", a1b3 = "", a2b1 = "", a2b2 = "", a2b3 = "";

	resultFade = false;

	// Only the outer length and d[1] are checked. If the check fails, all six areas get empty text
	// while data still references d.
	if (d.length == 2
	 && d[1].length == 3) { // if 3.d double-array d is correct

		// Array length determination
		int a1b1length = d[0][0].length;
		int a1b2length = d[0][1].length;
		int a1b3length = d[0][2].length;
		int a2b1length = d[1][0].length;
		int a2b2length = d[1][1].length;
		int a2b3length = d[1][2].length;

		// Each value becomes one line. For example, the series {7, 12.3456} is shown as "7.000"
		// and "12.346" on separate lines.
		for (int i=0; i<a1b1length; i++)
			a1b1 += format(d[0][0][i], 3) + "\n";
		for (int i=0; i<a1b2length; i++)
			a1b2 += format(d[0][1][i], 3) + "\n";
		for (int i=0; i<a1b3length; i++)
			a1b3 += format(d[0][2][i], 3) + "\n";
		for (int i=0; i<a2b1length; i++)
			a2b1 += format(d[1][0][i], 3) + "\n";
		for (int i=0; i<a2b2length; i++)
			a2b2 += format(d[1][1][i], 3) + "\n";
		for (int i=0; i<a2b3length; i++)
			a2b3 += format(d[1][2][i], 3) + "\n";
	}
	textArea1.setText(a1b1);
	textArea2.setText(a1b2);
	textArea3.setText(a1b3);
	textArea4.setText(a2b1);
	textArea5.setText(a2b2);
	textArea6.setText(a2b3);
}
public void clear() { //All textAreas clean

	resultFade = false;

	textArea1.setText("");
	textArea2.setText("");
	textArea3.setText("");
	textArea4.setText("");
	textArea5.setText("");
	textArea6.setText("");

	// Leaves a 2x3 shape of zero-length series rather than null, so getData after clear still
	// returns all six cells.
	data = new double [2][3][0];
}
/**get 3d-double array data from panel2  */
public double[][][] getData() {
		// Returns the stored array itself, so changes the caller makes are seen here; the text
		// areas are not re-read.
		return data;
}
/**
 * Parses all six areas in the same order, each into a fresh leaf array sized by its token count.
 * Every bad token is collected into a per-cell message, and data is replaced only when no cell has
 * a bad token.
 */
public boolean checkTextInput() { //A little bit more complicated function

	// Zahlenformatprüfen. Prüft auch Vollständikeit!

	// Check number format. Check also the completeness!

	double[][][] dataTemp = new double[2][3][1];

    String temp = "",
           a1b1 = "",
           a1b2 = "",
           a1b3 = "",
           a2b1 = "",
           a2b2 = "",
                  a2b3 = "";

    // Tokens are split on whitespace, so values may be separated by spaces, tabs or newlines. An
    // empty area gives a zero-length series, which counts as valid.
    StringTokenizer st1 = new StringTokenizer(textArea1.getText());
    dataTemp[0][0] = new double[st1.countTokens()];
    int i = 0;
    while (st1.hasMoreTokens()) {
		try {
			temp = st1.nextToken().trim();
			double td = Double.valueOf(temp).doubleValue();
            // A value of 1000 or more is still stored but listed as an error, matching the
            // ">=1000" that format would show. A token that fails to parse skips the store and
            // leaves i unchanged.
            if (td>=1000)
				a1b1 += temp + "  ";
			dataTemp[0][0][i] = td;
			i++;
		}
		catch (NumberFormatException e) {
			a1b1 += temp + "  ";
		}
    }
	// Example: the area text "4 x 1200" leaves a1b1 as "x  1200  ", which then gets the A1xB1
	// heading.
	if (a1b1.length()>0)
		a1b1 = "Invalid data or too big data in A1xB1:\r"+ a1b1 +"\r";

    StringTokenizer st2 = new StringTokenizer(textArea2.getText());
    dataTemp[0][1] = new double[st2.countTokens()];
    i = 0;
    while (st2.hasMoreTokens()) {
		try {
			temp = st2.nextToken().trim();
			double td = Double.valueOf(temp).doubleValue();
			if (td>=1000)
				a1b2 += temp + "  ";
			dataTemp[0][1][i] = td;
			i++;
		}
		catch (NumberFormatException e) {
			a1b2 += temp + "  ";
		}
    }
	if (a1b2.length()>0)
		a1b2 = "Invalid data or too big data in A1xB2:\r"+ a1b2 +"\r";

    StringTokenizer st3 = new StringTokenizer(textArea3.getText());
    dataTemp[0][2] = new double[st3.countTokens()];
    i = 0;
    while (st3.hasMoreTokens()) {
		try {
			temp = st3.nextToken().trim();
			double td = Double.valueOf(temp).doubleValue();
			if (td>=1000)
				a1b3 += temp + "  ";
			dataTemp[0][2][i] = td;
			i++;
		}
		catch (NumberFormatException e) {
			a1b3 += temp + "  ";
		}
    }
	if (a1b3.length()>0)
		a1b3 = "Invalid data or too big data in A1xB3:\r"+ a1b3 +"\r";

    StringTokenizer st4 = new StringTokenizer(textArea4.getText());
    dataTemp[1][0] = new double[st4.countTokens()];
    i = 0;
    while (st4.hasMoreTokens()) {
		try {
			temp = st4.nextToken().trim();
			double td = Double.valueOf(temp).doubleValue();
			if (td>=1000)
				a2b1 += temp + "  ";
			dataTemp[1][0][i] = td;
			i++;
		}
		catch (NumberFormatException e) {
			a2b1 += temp + "  ";
		}
    }
	if (a2b1.length()>0)
		a2b1 = "Invalid data or too big data in A2xB1:\r"+ a2b1 +"\r";

    StringTokenizer st5 = new StringTokenizer(textArea5.getText());
    dataTemp[1][1] = new double[st5.countTokens()];
    i = 0;
    while (st5.hasMoreTokens()) {
		try {
			temp = st5.nextToken().trim();
			double td = Double.valueOf(temp).doubleValue();
			if (td>=1000)
				a2b2 += temp + "  ";
			dataTemp[1][1][i] = td;
			i++;
		}
		catch (NumberFormatException e) {
			a2b2 += temp + "  ";
		}
    }
	if (a2b2.length()>0)
		a2b2 = "Invalid data or too big data in A2xB2:\r"+ a2b2 +"\r";

    StringTokenizer st6 = new StringTokenizer(textArea6.getText());
    dataTemp[1][2] = new double[st6.countTokens()];
    i = 0;
    while (st6.hasMoreTokens()) {
		try {
			temp = st6.nextToken().trim();
			double td = Double.valueOf(temp).doubleValue();
			if (td>=1000)
				a2b3 += temp + "  ";
			dataTemp[1][2][i] = td;
			i++;
		}
		catch (NumberFormatException e) {
			a2b3 += temp + "  ";
		}
    }
	// No trailing \r is added here, because this cell is the last part of the combined message.
	if (a2b3.length()>0)
		a2b3 = "Invalid data or too big data in A2xB3:\r"+ a2b3;

	//Ausgabe der Fehlermeldung
	//Shown the messages for invalid of lost of data

	String errorMessage = a1b1 + a1b2 + a1b3 + a2b1 + a2b2 + a2b3;

	// Any non-empty part means at least one bad token. The message dialog is shown and data keeps
	// its previous value.
	if (errorMessage.length() > 0) {
		message m = new message(a1b1 + a1b2 + a1b3 + a2b1 + a2b2 + a2b3);
		m.show();
		return false;
	}

	else {// copy all to data

		data = dataTemp;
		return true;
	}
}

/**
 * Notifies only after a successful parse, then clears resultFade so that the next edit sends
 * dataChanged(id+1) again.
 */
void button1_ActionPerformed(ActionEvent e) {
	if (this.checkTextInput()) {
		myNotify.dataChanged(id);
		resultFade = false;
	}
}
class SymAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == button1)
			button1_ActionPerformed(e);
	}
}
static class SymFocus extends FocusAdapter {
	private panel2 outer;
	public void focusGained(FocusEvent e) {
	}
	SymFocus(panel2 own) {
		outer = own;
	}
}

/**
 * Rounds to dec decimals when the magnitude is below 100 and to dec-1 decimals below 1000, padding
 * with zeros; values of -100 or less also take dec-1 decimals. With dec 3, 2.5 gives "2.500",
 * 3.14159 gives "3.142" and 150 gives "150.00". A value of 1000 or more gives ">=1000".
 */
public String format( double in, int dec ){
    int n, len, i;

	if( Math.abs(in) < 100.0 ){
		n = (int) Math.pow( 10, dec );
		String out = Double.toString( (double)Math.round( in * n ) / n );
		len = out.length();
		int posdot = out.indexOf('.');
		len = len-posdot;
		// len counts the dot plus the digits after it, so dec+1-len zeros are appended. For -0.04
		// with dec 3, out is "-0.04", len is 3, and one zero gives "-0.040".
		for( i=len; i<dec+1; i++ ){
			out = out + "0";
		}
		return( out );
	} else if( in < 1000.0 ){
		n = (int) Math.pow( 10, dec-1 );
		String out = Double.toString( (double)Math.round( in * n ) / n );
		len = out.length();
		int posdot = out.indexOf('.');
		len = len-posdot;
		// Pads to dec-1 decimals. For 456.789 with dec 3, round(45678.9)/100 gives "456.79", len
		// is 3, and no zero is added.
		for( i=len; i<dec; i++ ){
			out = out + "0";
		}
		return( out );

    }else{
		return( ">=1000" );
	}
}

static class SymKey extends KeyAdapter {
	panel2 outer;

	SymKey(panel2 own){
		outer = own;
	}
	/**
	 * Dispatches by comparing the event source with each area; a source that is none of the six is
	 * ignored.
	 */
	public void keyPressed(KeyEvent e) {
		Object object = e.getSource();
					if (object == outer.textArea1)
						outer.textArea1_KeyPressed(e);
					else
					if (object == outer.textArea2)
						outer.textArea2_KeyPressed(e);
					else
					if (object == outer.textArea3)
						outer.textArea3_KeyPressed(e);
					else
					if (object == outer.textArea4)
						outer.textArea4_KeyPressed(e);
					else
					if (object == outer.textArea5)
						outer.textArea5_KeyPressed(e);
					else
					if (object == outer.textArea6)
						outer.textArea6_KeyPressed(e);
	}
}

/**
 * Only the first key press since the last reset notifies, using id+1 so the listener can tell it
 * apart from the accept signal id. All six handlers share the flag, so editing several areas still
 * sends one notice.
 */
void textArea1_KeyPressed(KeyEvent e) {
	//should the auswertungsbild be cleaned
	if(!resultFade){resultFade=true;myNotify.dataChanged(id+1);}
}
void textArea2_KeyPressed(KeyEvent e) {
	//should the auswertungsbild be cleaned
	if(!resultFade){resultFade=true;myNotify.dataChanged(id+1);}
}
void textArea3_KeyPressed(KeyEvent e) {
	//should the auswertungsbild be cleaned
	if(!resultFade){resultFade=true;myNotify.dataChanged(id+1);}
}
void textArea4_KeyPressed(KeyEvent e) {
	//should the auswertungsbild be cleaned
	if(!resultFade){resultFade=true;myNotify.dataChanged(id+1);}
}
void textArea5_KeyPressed(KeyEvent e) {
	//should the auswertungsbild be cleaned
	if(!resultFade){resultFade=true;myNotify.dataChanged(id+1);}
}
void textArea6_KeyPressed(KeyEvent e) {
	//should the auswertungsbild be cleaned
	if(!resultFade){resultFade=true;myNotify.dataChanged(id+1);}
}
}
