/*
 * Collects and shows a two-by-three table of number lists, one scrolling text area per cell, with
 * rows A1 and A2 and columns B1 to B3. Pressing the button runs checkTextInput, which parses every
 * area into data[row][column][]; only when each token is a number below 1000 does it store the
 * array and call dataChanged(id) on the notified object. setData goes the other way, writing an
 * array into the areas through format, and clear empties both the areas and the array. The
 * resultFade flag is reset by accepting, by setData and by clear, and it lets the first key press
 * afterwards send dataChanged(id+1) once. setInform must be called before the button or any key is
 * used, since both paths call myNotify directly.
 */
import RVLS.message;
import RVLS.notified;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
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
     * False after accepting, setData or clear; the first key press sets it true so that later
     * presses send nothing more.
     */
    boolean resultFade=false;
    notified myNotify;
    /**
     * Index passed to dataChanged on accept; a first key press passes id+1 instead.
     */
    int id;
    /**
     * Indexed [row A1/A2][column B1..B3][value]; replaced only by a successful accept, setData or
     * clear, and handed out by getData as the same reference.
     */
    double data[][][]; 

    public panel2() {
	// With a null layout, every component keeps the fixed setBounds pixel values below, sized for
	// the 427 by 261 panel.
	setLayout(null);
	setSize(427,261);
	button1 = new Button();
	button1.setLabel("Accept Data ");
	button1.setBounds(166,0,100,19);
	button1.setBackground(Color.white);
	add(button1);
	// Red areas textArea1, 2 and 3 sit left to right as row A1, columns B1, B2 and B3, and blue
	// textArea4, 5 and 6 do the same for row A2, matching the indexes used by checkTextInput and
	// setData.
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
	SymAction lSymAction = new SymAction();
	button1.addActionListener(lSymAction);
	SymFocus lSymFocus = new SymFocus(this);
	// One shared key listener serves all six areas and picks the handler by event source.
	SymKey aSymKey = new SymKey(this);
	textArea1.addKeyListener(aSymKey);
	textArea2.addKeyListener(aSymKey);
	textArea3.addKeyListener(aSymKey);
	textArea4.addKeyListener(aSymKey);
	textArea5.addKeyListener(aSymKey);
	textArea6.addKeyListener(aSymKey);
    }


    void button1_ActionPerformed(java.awt.event.ActionEvent event) {
	// A failed check shows the error message and leaves data and resultFade as they were.
	if(checkTextInput()) {
	    myNotify.dataChanged(id);
	    resultFade = false;
	}
    }

    public boolean checkTextInput() {
	// Each cell's inner array is replaced below by one sized to its token count, so cell lengths
	// follow what was typed.
	double d[][][] = new double[2][3][1];
	String s = "";
	String a1b1="";
	String a1b2="";
	String a1b3="";
	String a2b1="";
	String a2b2="";
	String a2b3="";
	double dd;
	// Default delimiters split on spaces, tabs and line breaks, so values may be typed one per
	// line or several per line.
	StringTokenizer lStringTokenizer = new StringTokenizer(textArea1.getText());
	d[0][0] = new double[lStringTokenizer.countTokens()];
	int i=0;
	while (lStringTokenizer.hasMoreTokens()) {
	    try {
		s = lStringTokenizer.nextToken().trim();
		// A token that fails to parse jumps to the catch with s still holding it, so the bad token
		// itself is listed; a value of 1000 or more is listed and also stored, but any listed
		// token makes the method return false before data is set.
		dd = Double.valueOf(s).doubleValue();
		if(dd>=1000) a1b1 = a1b1+s+"  ";
		d[0][0][i] = dd;
		i++;
	    } catch(NumberFormatException e) {
		a1b1=a1b1+s+"  ";
	    }
	}
	// Example: input "5 x 2000" lists x then 2000, giving the header, then "x  2000  ", then \r,
	// so each cell's report begins on its own line.
	if(a1b1.length()>0) a1b1="Invalid data or too big data in A1xB1:\r"+a1b1+"\r";

	// The same parse repeats for the other five areas, each filling its own [row][column] slot.
	lStringTokenizer = new StringTokenizer(textArea2.getText());
	d[0][1] = new double[lStringTokenizer.countTokens()];
	i=0;
	while (lStringTokenizer.hasMoreTokens()) {
	    try {
		s = lStringTokenizer.nextToken().trim();
		dd = Double.valueOf(s).doubleValue();
		if(dd>=1000) a1b2 = a1b2+s+"  ";
		d[0][1][i] = dd;
		i++;
	    } catch(NumberFormatException e) {
		a1b2=a1b2+s+"  ";
	    }
	}
	if(a1b2.length()>0) a1b2="Invalid data or too big data in A1xB2:\r"+a1b2+"\r";

	lStringTokenizer = new StringTokenizer(textArea3.getText());
	d[0][2] = new double[lStringTokenizer.countTokens()];
	i=0;
	while (lStringTokenizer.hasMoreTokens()) {
	    try {
		s = lStringTokenizer.nextToken().trim();
		dd = Double.valueOf(s).doubleValue();
		if(dd>=1000) a1b3 = a1b3+s+"  ";
		d[0][2][i] = dd;
		i++;
	    } catch(NumberFormatException e) {
		a1b3=a1b3+s+"  ";
	    }
	}
	if(a1b3.length()>0) a1b3="Invalid data or too big data in A1xB3:\r"+a1b3+"\r";

	lStringTokenizer = new StringTokenizer(textArea4.getText());
	d[1][0] = new double[lStringTokenizer.countTokens()];
	i=0;
	while (lStringTokenizer.hasMoreTokens()) {
	    try {
		s = lStringTokenizer.nextToken().trim();
		dd = Double.valueOf(s).doubleValue();
		if(dd>=1000) a2b1 = a2b1+s+"  ";
		d[1][0][i] = dd;
		i++;
		
	    } catch(NumberFormatException e) {
		a2b1=a2b1+s+"  ";
	    }
	}
	if(a2b1.length()>0) a2b1="Invalid data or too big data in A2xB1:\r"+a2b1+"\r";

	lStringTokenizer = new StringTokenizer(textArea5.getText());
	d[1][1] = new double[lStringTokenizer.countTokens()];
	i=0;
	while (lStringTokenizer.hasMoreTokens()) {
	    try {
		s = lStringTokenizer.nextToken().trim();
		dd = Double.valueOf(s).doubleValue();
		if(dd>=1000) a2b2 = a2b2+s+"  ";
		d[1][1][i] = dd;
		i++;
	    } catch(NumberFormatException e) {
		a2b2=a2b2+s+"  ";
	    }
	}
	if(a2b2.length()>0) a2b2="Invalid data or too big data in A2xB2:\r"+a2b2+"\r";

	lStringTokenizer = new StringTokenizer(textArea6.getText());
	d[1][2] = new double[lStringTokenizer.countTokens()];
	i=0;
	while (lStringTokenizer.hasMoreTokens()) {
	    try {
		s = lStringTokenizer.nextToken().trim();
		dd = Double.valueOf(s).doubleValue();
		if(dd>=1000) a2b3 = a2b3+s+"  ";
		d[1][2][i] = dd;
		i++;
	    } catch(NumberFormatException e) {
		a2b3=a2b3+s+"  ";
	    }
	}
	if(a2b3.length()>0) a2b3="Invalid data or too big data in A2xB3:\r"+a2b3;

	// The combined text is empty only when every token in all six areas parsed and was below 1000.
	if((a1b1+a1b2+a1b3+a2b1+a2b2+a2b3).length()>0) {
	    message m = new message(a1b1+a1b2+a1b3+a2b1+a2b2+a2b3);
	    m.show();
	    return false;
	}
	// Assigned only after every cell passes, so a rejected input never replaces the previous data.
	data=d;
	return true;
    }

    public void clear() {
	resultFade=false;
	textArea1.setText("");
	textArea2.setText("");
	textArea3.setText("");
	textArea4.setText("");
	textArea5.setText("");
	textArea6.setText("");
	// Empty inner arrays keep the 2 by 3 shape that setData tests for, so the cleared data can be
	// passed back to setData and yields empty areas.
	data = new double[2][3][0];
    }

    // rounds to dig decimals (dig-1 from 100 on, and from -100 down) and pads with zeros
    public String format(double v, int dig) {
	String s;
	// Example with dig 3: 3.14159 times 1000 is 3141.59, which rounds to 3142 and divides back to
	// 3.142; 2.5 comes out as "2.5" and is padded to "2.500".
	if(Math.abs(v)<100) {
	    int ii = (int)Math.pow(10,dig);
	    v=ii*v;
	    v = Math.round(v)/(double)ii;
	    s = Double.toString(v);
	    // The start value counts the characters from the point to the end, point included, and
	    // zeros are added until that count is dig+1, that is, dig decimals.
	    for(ii=s.length()-s.indexOf('.');ii<dig+1;ii++) s = s+"0";
	} else if(v<1000) {
	    dig--;
	    int ii = (int)Math.pow(10,dig);
	    v=ii*v;
	    v = Math.round(v)/(double)ii;
	    s = Double.toString(v);
	    for(ii=s.length()-s.indexOf('.');ii<dig+1;ii++) s = s+"0";
	} else s=">=1000";
	return s;
    }

    public double[][][] getData() { return data;}

    public void setData(double d[][][]) {
	String a1b1="";
	String a1b2="";
	String a1b3="";
	String a2b1="";
	String a2b2="";
	String a2b3="";
	// d is stored before the shape test, so data changes even when the areas end up empty.
	data=d;
	resultFade=false;
	// Only the outer length and row 1's length are tested; any other shape writes empty text to
	// all six areas.
	if(d.length==2&&d[1].length==3) {
	    int a1b1length = d[0][0].length;
	    int a1b2length = d[0][1].length;
	    int a1b3length = d[0][2].length;
	    int a2b1length = d[1][0].length;
	    int a2b2length = d[1][1].length;
	    int a2b3length = d[1][2].length;

	    // Each value gets 3 decimals (2 from 100 up) on its own line, the form that checkTextInput
	    // can parse back.
	    for(int i=0;i<a1b1length;i++) a1b1 = a1b1+format(d[0][0][i],3)+"\n";
	    for(int i=0;i<a1b2length;i++) a1b2 = a1b2+format(d[0][1][i],3)+"\n";
	    for(int i=0;i<a1b3length;i++) a1b3 = a1b3+format(d[0][2][i],3)+"\n";
	    for(int i=0;i<a2b1length;i++) a2b1 = a2b1+format(d[1][0][i],3)+"\n";
	    for(int i=0;i<a2b2length;i++) a2b2 = a2b2+format(d[1][1][i],3)+"\n";
	    for(int i=0;i<a2b3length;i++) a2b3 = a2b3+format(d[1][2][i],3)+"\n";
	}
	textArea1.setText(a1b1);
	textArea2.setText(a1b2);
	textArea3.setText(a1b3);
	textArea4.setText(a2b1);
	textArea5.setText(a2b2);
	textArea6.setText(a2b3);
    }

    public void setId(int ind) {
	id = ind;
    }

    public void setInform(notified notify) {
	// This object receives every dataChanged call the panel makes.
	myNotify = notify;
    }

    class SymAction implements java.awt.event.ActionListener {
	public void actionPerformed(java.awt.event.ActionEvent event) {
	    Object object = event.getSource();
	    // Only clicks on button1 are forwarded; events from other sources are ignored.
	    if (object == button1)
		button1_ActionPerformed(event);
	}
    }

    
    static class SymFocus extends java.awt.event.FocusAdapter {
	private final panel2 panel;

	SymFocus(panel2 panel) {
	    this.panel = panel;
	}

	public void focusGained(java.awt.event.FocusEvent event) {
	}
    }

    static class SymKey extends java.awt.event.KeyAdapter {
	private final panel2 panel;

	SymKey(panel2 panel) {
	    this.panel = panel;
	}

	/**
	 * Fires for any key, including arrows and other keys that leave the text unchanged, so these
	 * also trigger the one-time notice.
	 */
	public void keyPressed(java.awt.event.KeyEvent event) {
	    Object object = event.getSource();
	    if (object == panel.textArea1)
		panel.textArea1_KeyPressed(event);
	    else if (object == panel.textArea2)
		panel.textArea2_KeyPressed(event);
	    else if (object == panel.textArea3)
		panel.textArea3_KeyPressed(event);
	    else if (object == panel.textArea4)
		panel.textArea4_KeyPressed(event);
	    else if (object == panel.textArea5)
		panel.textArea5_KeyPressed(event);
	    else if (object == panel.textArea6)
		panel.textArea6_KeyPressed(event);
	}
    }

    // the first edit after accepting notifies id+1 once
    void textArea1_KeyPressed(KeyEvent event) {
	// Sends id+1 rather than id, so the notified object gets a different index for an edit than
	// for accepted data.
	if(!resultFade) {
	    resultFade=true;
	    myNotify.dataChanged(id+1);
	}
    }
    void textArea2_KeyPressed(KeyEvent event) {
	if(!resultFade) {
	    resultFade=true;
	    myNotify.dataChanged(id+1);
	}
    }
    void textArea3_KeyPressed(KeyEvent event) {
	if(!resultFade) {
	    resultFade=true;
	    myNotify.dataChanged(id+1);
	}
    }
    void textArea4_KeyPressed(KeyEvent event) {
	if(!resultFade) {
	    resultFade=true;
	    myNotify.dataChanged(id+1);
	}
    }
    void textArea5_KeyPressed(KeyEvent event) {
	if(!resultFade) {
	    resultFade=true;
	    myNotify.dataChanged(id+1);
	}
    }
    void textArea6_KeyPressed(KeyEvent event) {
	// The flag is shared by all six areas, so the first press in any one of them uses up the
	// notice until the next accept, setData or clear.
	if(!resultFade) {
	    resultFade=true;
	    myNotify.dataChanged(id+1);
	}
    }
}
