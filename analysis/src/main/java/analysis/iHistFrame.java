/*
 * Shows a histogram of a data set beside two cross-validation plots, one over 30 candidate bin
 * widths and one over 20 candidate lower limits for the first bin, and lets the user pick either
 * by +/- buttons, by clicking a plot or by typing a value. The constructor scores every width,
 * starts at the lowest-scoring one and centres the limit candidates on the current lower limit.
 * The indices inH and inA select the current width and limit. upDateH and upDateA push the chosen
 * value into rawHist1 and then rescore the other curve, because each score depends on both values.
 * Both plots share one vertical range, minCvalue to maxCvalue, which only ever widens, so points
 * stay comparable across updates.
 */
package analysis;

import RVLS.Sort;
import RVLS.closeableFrame;
import RVLS.graphUtilities;
import RVLS.message;
import RVLS.parameters;
import RVLS.rawHist;
import RVLS.scatterController;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;

import symantec.itools.awt.WrappingLabel;

public class iHistFrame extends closeableFrame implements scatterController
{
		
	/**
	 * Candidate bin widths, each the current width times one of rawHist1.hfact, with their
	 * cross-validation scores at the same index.
	 */
	double [] hHfact = new double[30];
	double [] cvalue = new double[30];
	/**
	 * Candidate lower limits and their scores; cvB shifts the candidates so that one of them
	 * equals the current lower limit exactly.
	 */
	double [] cvalueA = new double[20];
	double [] hBfact  = new double[20];
	/**
	 * Last valid indices; upDateButtonEnabled compares inH and inA against them to disable the +
	 * buttons at the ends.
	 */
	final int hBMax = 19; //note hBfact has 20 values, hHfact 30 values
	final int hHMax = 29;  
	final int rightMargin = 75;
	/**
	 * Index of the selected width in hHfact and of the selected lower limit in hBfact.
	 */
	int inH = 0;
	int inA = 0;
	int nEmpty = 0;
	int currWidth = 0;
	/**
	 * Shared vertical range of both plots; the extreme starting values are replaced by the first
	 * scores computed.
	 */
	double minCvalue = 999999999d;
	double maxCvalue = -999999999d;
	iScatter iScatter1;
	iScatter iScatter2;

	public iHistFrame( double [] x)
	{
		//{{INIT_CONTROLS
			setLayout(null);
			setVisible(false);
			setSize(644,493);
			setBackground(parameters.getBackGroundColor());
			button1 = new Button();
			button1.setLabel("OK");
			button1.setBounds(16,422,40,28);
			button1.setBackground(Color.white);
			add(button1);
			textFieldH = new TextField();
			textFieldH.setBounds(62,423,59,26);
			textFieldH.setFont(new Font("Serif", Font.PLAIN, 12));
			add(textFieldH);
			buttonDecH = new Button();
			buttonDecH.setLabel("-");
			buttonDecH.setBounds(130,427,25,19);
			buttonDecH.setBackground(Color.white);
			add(buttonDecH);
			buttonIncH = new Button();
			buttonIncH.setLabel("+");
			buttonIncH.setBounds(160,427,25,19);
			buttonIncH.setBackground(Color.white);
			add(buttonIncH);
			buttonDecA = new Button();
			buttonDecA.setLabel("-");
			buttonDecA.setBounds(457,427,25,19);
			buttonDecA.setBackground(Color.white);
			add(buttonDecA);
			buttonIncA = new Button();
			buttonIncA.setLabel("+");
			buttonIncA.setBounds(486,427,25,19);
			buttonIncA.setBackground(Color.white);
			add(buttonIncA);
			buttonDecA.setEnabled(false);
			textFieldA0 = new TextField();
			textFieldA0.setBounds(521,423,59,26);
			textFieldA0.setFont(new Font("Serif", Font.PLAIN, 12));
			add(textFieldA0);
			button2 = new Button();
			button2.setLabel("OK");
			button2.setBounds(588,422,40,28);
			button2.setBackground(Color.white);
			add(button2);
			wrappingLabel1 = new WrappingLabel();
			try
			{
				wrappingLabel1.setText("Click on the +/- buttons, on a graph, or enter a value in a field to change a value.");
			}
			catch (java.beans.PropertyVetoException e)
			{
			}
			wrappingLabel1.setBounds(247,415,141,53);
			wrappingLabel1.setFont(new Font("Serif", Font.PLAIN, 12));
			add(wrappingLabel1);
			label4 = new Label("Cross Validation (lower is better)");
			label4.setBounds(323,215,177,13);
			label4.setFont(new Font("Serif", Font.PLAIN, 12));
			add(label4);
			label3 = new Label("Cross Validation (lower is better)");
			label3.setBounds(4,215,177,13);
			label3.setFont(new Font("Serif", Font.PLAIN, 12));
			add(label3);
			label2 = new Label("Lower Limit of First Bin");
			label2.setBounds(415,408,150,13);
			label2.setFont(new Font("Serif", Font.BOLD, 12));
			add(label2);
			label1 = new Label("Bin Width");
			label1.setBounds(131,406,100,15);
			label1.setFont(new Font("Serif", Font.BOLD, 12));
			add(label1);
			rawHist1 = new rawHist();
			rawHist1.setBounds(14,31,610,170);
			rawHist1.setBackground(Color.white);
			add(rawHist1);
			setTitle("Histogram");
			setBackground(Color.white);
			//}}
			iScatter1 = new iScatter();
			iScatter2 = new iScatter();
			iScatter1.setBounds(26,218,281,181);
			iScatter1.setBackground(Color.white);
			add(iScatter1);
			iScatter2.setBounds(330,218,281,181);
			iScatter2.setBackground(Color.white);
			add(iScatter2);
			Sort.sort(x);
			rawHist1.setData(x);
			rawHist1.setColor(Color.blue);
			rawHist1.setRightMargin(rightMargin);
			iScatter1.setScatterController(this);
			iScatter2.setScatterController(this);
			upDateLabels();
			cvH(true);  //calculate all the cross validation terms for h, and set end points for figures
			// Pick the width with the lowest score; the comparison is strict, so ties keep the
			// earlier index, e.g. scores 3.1, 2.7, 2.7 give in = 1.
			int in = 0;
			double cvalueMin = cvalue[0];
			for (int i=1;i<30;i++) if (cvalue[i]<cvalueMin) {cvalueMin = cvalue[i]; in = i;}
			inA = 0;
			inH = in;
			upDateH();  //now inH has best h 
			// Pad the shared range by 2% of its span on each side, e.g. 1.0 to 2.0 becomes 0.98 to
			// 2.02.
			double d = 0.02*(maxCvalue-minCvalue);
			minCvalue -= d;
			maxCvalue += d;
			
			iScatter1.setData(hHfact, cvalue,hHfact[0],hHfact[29], minCvalue, maxCvalue);
			iScatter2.setData(hBfact, cvalueA, hBfact[0],hBfact[19], minCvalue, maxCvalue);
			iScatter2.setCurrentPoint(0);
			iScatter1.ndecy = iScatter2.ndecy = 4;  //format
			textFieldA0.setText(graphUtilities.format(rawHist1.a0,4));
			textFieldH.setText(graphUtilities.format(rawHist1.h,4));
			showCV();

			SymAction lSymAction = new SymAction();
			buttonDecH.addActionListener(lSymAction);
			buttonIncH.addActionListener(lSymAction);
			buttonDecA.addActionListener(lSymAction);
			buttonIncA.addActionListener(lSymAction);
			textFieldA0.addActionListener(lSymAction);
			textFieldH.addActionListener(lSymAction);
			button1.addActionListener(lSymAction);
			button2.addActionListener(lSymAction);
            // Focus handling selects a field's whole text on entry, so typing replaces the old
            // value.
            SymFocus aSymFocus = new SymFocus(this);
            textFieldH.addFocusListener(aSymFocus);
            textFieldA0.addFocusListener(aSymFocus);
	}
	
	void upDateLabels()
	{
	}

	//{{DECLARE_CONTROLS
	java.awt.Button button1;
	java.awt.Button button2;
	java.awt.TextField textFieldH;
	java.awt.TextField textFieldA0;
	symantec.itools.awt.WrappingLabel wrappingLabel1;
	java.awt.Label label4;
	java.awt.Label label3;
	java.awt.Label label2;
	java.awt.Label label1;
	java.awt.Button buttonIncA;
	java.awt.Button buttonDecA;
	java.awt.Button buttonIncH;
	java.awt.Button buttonDecH;
	rawHist rawHist1;
	//}}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == buttonDecH)
				buttonDecH_ActionPerformed(event);
			else if (object == buttonIncH)
				buttonIncH_ActionPerformed(event);
			else if (object == buttonDecA)
				buttonDecA_ActionPerformed(event);
			else if (object == buttonIncA)
				buttonIncA_ActionPerformed(event);
			else if (object == textFieldA0)
				textFieldA0_EnterHit(event);
			else if (object == textFieldH)
				textFieldH_EnterHit(event);
			else if (object == button1)
				button1_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
		}
	}

/**
 * Scores every candidate width at the current lower limit. With computehH true it first rebuilds
 * the widths from rawHist1.h and hfact; otherwise it keeps the widths and only rescores them. If a
 * score falls outside the shared range, the range grows and cvB(false) rescores the limit curve on
 * the new range. cvB(false) never calls cvH, so this cannot recurse.
 */
void cvH(boolean computehH)
{
	double minC = minCvalue;
	double maxC = maxCvalue;
	for (int i=0;i<30;i++)
	{
		if (computehH) hHfact[i] = rawHist1.h*rawHist1.hfact[i];
		cvalue[i] = rawHist1.cv(rawHist1.X,hHfact[i],rawHist1.a0);
		minC = Math.min(minC, cvalue[i]);
		maxC = Math.max(maxC, cvalue[i]);
	}
	boolean redo = false;
	if (minC < minCvalue) {minCvalue = minC;redo = true;}
	if (maxC > maxCvalue) {redo = true; maxCvalue = maxC;}
	if (redo) cvB(false);
	iScatter1.setData(hHfact, cvalue,hHfact[0],hHfact[29], minCvalue, maxCvalue);
	iScatter1.ndecy = 4;  //format
}

/**
 * Scores every candidate lower limit at the current width. With computehB true it first builds
 * candidates from rawHist1.h, bfact and a0a, finds the one nearest a0 and shifts them all so that
 * it lands exactly on a0, then makes it the current index. Example: candidates 0.1, 0.6, 1.1 with
 * a0 = 0.5 give index 1 and a shift of -0.1, so 0.0, 0.5, 1.0. A widened range also redraws the
 * width plot, keeping both plots on the same scale.
 */
void cvB(boolean computehB)
{
	double minC = minCvalue;
	double maxC = maxCvalue;
	boolean redo = false;
	int	 index = 0;
	// Any first distance below this large start replaces it, so index ends at the nearest
	// candidate, with ties keeping the earlier one.
	double d = 1000000;
	if (computehB)
	{
		for (int i=0;i<20;i++)
		{
			hBfact[i] = rawHist1.h*rawHist1.bfact[i] + rawHist1.a0a;
			if (Math.abs(hBfact[i]- rawHist1.a0) < d)
			{
				index = i;
				d = Math.abs(hBfact[i] - rawHist1.a0);
			}
		}
		d = rawHist1.a0 - hBfact[index];
		for (int i=0;i<20;i++) hBfact[i] = hBfact[i] + d;
		inA = index;
		iScatter2.setCurrentPoint(inA);
	}
	for (int i=0;i<20;i++)
	{
		cvalueA[i] = rawHist1.cv(rawHist1.X,rawHist1.h,hBfact[i]);
		minC = Math.min(minC, cvalueA[i]);
		maxC = Math.max(maxC, cvalueA[i]);
	}
	if (minC < minCvalue) {minCvalue = minC;redo = true;}
	if (maxC > maxCvalue) {redo = true; maxCvalue = maxC;}
	if (redo)
	{
		iScatter1.setData(hHfact, cvalue, hHfact[0],hHfact[29],minCvalue, maxCvalue);
		iScatter1.ndecy = 4;  //format
	}
	iScatter2.setData(hBfact, cvalueA, hBfact[0],hBfact[19], minCvalue, maxCvalue);
	iScatter2.ndecy = 4;  //format
	upDateButtonEnabled();
}



/**
 * Called by either iScatter on a click, with the click converted to data coordinates. The plots
 * are told apart by position in the frame: iScatter1 sits at x 26 and iScatter2 at 330, so a left
 * edge below 50 means the width plot. Only x is used, snapped to the nearest candidate.
 */
public void pressed(Canvas cv, double x, double y)
{
	if (cv.getBounds().x < 50) 
	{
		inH = getMin(x,hHfact);
		upDateH();	
	}
	else
	{
		inA = getMin(x,hBfact);
		upDateA();
		upDateButtonEnabled();
	}
	upDateLabels();
}

void upDateButtonEnabled()
{
		if (inH>0) buttonDecH.setEnabled(true); else buttonDecH.setEnabled(false);
		if (inH<hHMax) buttonIncH.setEnabled(true); else buttonIncH.setEnabled(false);
		if (inA>0) buttonDecA.setEnabled(true); else buttonDecA.setEnabled(false);
		if (inA<hBMax) buttonIncA.setEnabled(true); else buttonIncA.setEnabled(false);
}

/**
 * Applies hHfact[inH] as the bin width and rescores the widths at the current limit. It then
 * rebuilds the limit candidates around a0, since their spacing scales with h.
 */
void upDateH()   
{
	iScatter1.setCurrentPoint(inH);
	rawHist1.setH(hHfact[inH]);
	cvH(false);
	cvB(true);
	textFieldH.setText(graphUtilities.format(rawHist1.h,4));
	showCV();
	upDateButtonEnabled();
}

/**
 * Applies hBfact[inA] as the lower limit, has rawHist1 recompute its bins and rescores the width
 * curve, whose scores depend on the limit. The limit candidates are not rebuilt here, so the
 * selected point stays where it was.
 */
void upDateA()
{
	iScatter2.setCurrentPoint(inA);
	rawHist1.a0 = hBfact[inA];
	rawHist1.reFigure();
	rawHist1.setOffset2();
	
	if (inA>0) buttonDecA.setEnabled(true); else buttonDecA.setEnabled(false);
	if (inA<hBMax) buttonIncA.setEnabled(true); else buttonIncA.setEnabled(false);
	cvH(false);
	textFieldA0.setText(graphUtilities.format(rawHist1.a0,4));
	showCV();
	upDateButtonEnabled();
	rawHist1.setOffset2();
}

/**
 * Returns the index of the entry in fact nearest x, the first one on ties; fact must hold at least
 * one value.
 */
int getMin(double x, double [] fact)
{
	int in = 0;
	double minDiff = Math.abs(x-fact[0]);
	for (int i = 1; i<fact.length;i++)
	{
		if (Math.abs(x-fact[i])<minDiff)
		{
			in=i;
			minDiff = Math.abs(x-fact[i]);
		}
	}
	return in;
}

	void buttonDecH_ActionPerformed(java.awt.event.ActionEvent event)
	{
		// Relies on the - button being disabled when inH is 0, which keeps the index in range; the
		// other step handlers rely on their buttons the same way.
		inH -= 1;
		upDateH();
	}

	void buttonIncH_ActionPerformed(java.awt.event.ActionEvent event)
	{
		inH += 1;
		upDateH();
	}

	void buttonDecA_ActionPerformed(java.awt.event.ActionEvent event)
	{
		inA = inA - 1;
		upDateA();
	}

	void buttonIncA_ActionPerformed(java.awt.event.ActionEvent event)
	{
		inA = inA + 1;
		upDateA();
	}

	void button1_ActionPerformed(java.awt.event.ActionEvent event)
	{
		textH();	
	}
	void textFieldA0_EnterHit(java.awt.event.ActionEvent event)
	{
		textA();
	}

	void textFieldH_EnterHit(java.awt.event.ActionEvent event)
	{
		textH();
	}
	/**
	 * Puts the score for the current width and lower limit in the histogram title.
	 */
	void showCV() {rawHist1.setTitle("Cross validation: "+graphUtilities.format(rawHist1.cv(rawHist1.X,rawHist1.h,rawHist1.a0),4));}
	
	/**
	 * Reads a width from the field; text that is not a number is ignored, and a value of 0 or less
	 * shows a message and changes nothing.
	 */
	void textH()
	{
		try	{
			double h = Double.valueOf(textFieldH.getText().trim()).doubleValue();
			{
				if (h > 0)
				{
					double diffH = Math.abs(h-hHfact[0]);
					int index = 0;
					for (int i=0;i<30;i++) if (Math.abs(h-hHfact[i]) < diffH) 
					{
						index = i;
						diffH = Math.abs(h-hHfact[i]);
					}
					{
						// rescale the width factors so the nearest one becomes 1
						double r = 1 / rawHist1.hfact[index];
						for (int i=0;i<30;i++) 
						{
							rawHist1.hfact[i] *= r;
						}
					}
					// With hfact[index] now 1, cvH(true) makes hHfact[index] equal h exactly. For
					// example, a nearest factor of 0.8 gives r = 1.25, and every factor is scaled
					// by 1.25, so their ratios are kept.
					rawHist1.setH(h);
					cvH(true);				
					inH = index;
					// Rebuild the limit candidates for the new width; upDateA then applies the
					// candidate cvB chose, which after the shift equals the current a0.
					cvB(true);
					iScatter1.setCurrentPoint(index);
					textFieldH.selectAll();
					showCV();
					upDateButtonEnabled();
					upDateA();
				}
				else
				{
					message m = new message("Bin width must be greater than 0.");
					m.show();
				}
			}
		}
		catch (NumberFormatException e)
		{ 
		}
	}

	/**
	 * Reads a lower limit from the field and ignores text that is not a number; any numeric value
	 * is accepted. cvB(true) centres the candidates on the typed value so inA points at it.
	 * upDateA then applies that candidate, rescores the width curve and refreshes the field.
	 */
	void textA()
	{
		try {
			boolean ok = true;
			double A0 = Double.valueOf(textFieldA0.getText().trim()).doubleValue();
			if (ok)
			{
				rawHist1.a0 = A0;
				cvB(true);
				rawHist1.reDraw();
				rawHist1.setOffset2();
				cvH(false);
				textFieldA0.selectAll();
				showCV();
				upDateA();
			}
		}
		
		catch (NumberFormatException e)  {}
	}

	void button2_ActionPerformed(java.awt.event.ActionEvent event)
	{
		textA();
	}
	
    static class SymFocus extends java.awt.event.FocusAdapter
    {
    	private final iHistFrame owner;
    	
    	SymFocus(iHistFrame owner)
    	{
    		this.owner = owner;
    	}
        public void focusLost(java.awt.event.FocusEvent event)
        {
            Object object = event.getSource();
            if (object == owner.textFieldH)
                owner.textFieldH_FocusLost(event);
            
            else if (object == owner.textFieldA0)
            	owner.textFieldA0_FocusLost(event);
        }
        public void focusGained(java.awt.event.FocusEvent event)
        {
            Object object = event.getSource();
            if (object == owner.textFieldH)
                owner.textFieldH_FocusGained(event);
            
            else if (object == owner.textFieldA0)
            	owner.textFieldA0_FocusGained(event);
        }
    }

    void textFieldH_FocusGained(java.awt.event.FocusEvent event)
    {
    	textFieldH.selectAll();
    }


    void textFieldH_FocusLost(java.awt.event.FocusEvent event)
    {
    	textFieldH.select(0,0);
    }


    void textFieldA0_FocusGained(java.awt.event.FocusEvent event)
    {
    	textFieldA0.selectAll();
    }

    void textFieldA0_FocusLost(java.awt.event.FocusEvent event)
    {
    	textFieldA0.select(0,0);
    }	
}
