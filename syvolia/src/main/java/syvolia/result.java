/*
 * Draws a two-way ANOVA results table on an AWT panel, taking every number from the twoanov object
 * it owns. The constructor places fixed header labels for three side-by-side blocks (Type I, II
 * and III sums of squares), and paint draws the rows for A, B, their interaction, Error and Total
 * beneath them. setFig switches to the full table, with an option to grey out the computed
 * columns, and clear goes back to a skeleton that shows only sources and degrees of freedom. Each
 * paint renders into an offscreen image and then copies it to the screen in one call.
 */
package syvolia;

import RVLS.twoanov;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.beans.PropertyVetoException;

import symantec.itools.awt.WrappingLabel;

/**
 * Uses absolute positioning, so the label bounds set in the constructor and the x offsets in paint
 * must be changed together to keep headers over their columns.
 */
public class result extends Panel {
	/**
	 * Source of every value drawn in paint; clear() empties its data.
	 */
	twoanov twoanov1;
	WrappingLabel sourceLabel;
	WrappingLabel typeIIIHeader;
	WrappingLabel typeIIITitle;
	WrappingLabel typeIIHeader;
	WrappingLabel typeIHeader;
	WrappingLabel typeITitle;
	WrappingLabel typeIITitle;
	/**
	 * When false, paint draws only source names and df for A, B and AB, plus the Error and Total
	 * labels.
	 */
	boolean drawFigure;
	/**
	 * When true, the SS, MS, F and p values are drawn in light gray instead of black.
	 */
	boolean fade;
      /**
       * Rebuilt at the panel's current size on every paint call, so a resized panel still gets a
       * full-size buffer.
       */
      Image offscreenImg;
      Graphics offscreenG; 




      public result() {
        // With a null layout each label appears only at the bounds given below.
        setLayout(null);
        setSize(630,130);
        setFont(new Font("Times", Font.PLAIN, 12));

        twoanov1=new twoanov();

        sourceLabel = new WrappingLabel();
        // WrappingLabel.setText declares PropertyVetoException, so each call is wrapped, and a
        // veto is ignored, leaving that label empty.
        try  {
            sourceLabel.setText("Source      df");
        }
        catch( PropertyVetoException pve )  {
        }
        sourceLabel.setBounds(5, 22, 80, 16);
        add(sourceLabel);

        typeIIIHeader = new WrappingLabel();
        try  {
            typeIIIHeader.setText("SSQ        MSE         F          p");
        }
        catch( PropertyVetoException pve )  {
        }
        // The three header blocks start near x 95, 276 and 456, matching the column offsets used
        // in paint for Type I (105 to 235), Type II (290 to 415) and Type III (470 to 595).
        typeIIIHeader.setBounds(456, 22, 171, 17);
        add(typeIIIHeader);

        typeIIITitle = new WrappingLabel();
        try  {
            typeIIITitle.setText("ANOVA  Type III  Analysis");
        }
        catch( PropertyVetoException pve )  {
        }
        typeIIITitle.setBounds(458, 2, 171, 17);
        typeIIITitle.setFont(new Font("Times", Font.BOLD, 12));
        add(typeIIITitle);

        typeIIHeader = new WrappingLabel();
        try  {
            typeIIHeader.setText("SSQ        MSE         F          p");
        }
        catch( PropertyVetoException pve )  {
        }
        typeIIHeader.setBounds(276, 22, 171, 17);
        add(typeIIHeader);

        typeIHeader = new WrappingLabel();
        try  {
            typeIHeader.setText("SSQ        MSE         F          p");
        }
        catch( PropertyVetoException pve )  {
        }
        typeIHeader.setBounds(95, 22, 171, 17);
        add(typeIHeader);

        typeITitle = new WrappingLabel();
        try  {
            typeITitle.setText("ANOVA  Type I  Anaysis");
        }
        catch( PropertyVetoException pve )  {
        }
        typeITitle.setBounds(96, 2, 171, 17);
        typeITitle.setFont(new Font("Times", Font.BOLD, 12));
        add(typeITitle);

        typeIITitle = new WrappingLabel();
        try  {
            typeIITitle.setText("ANOVA  Type II  Analysis");
        }
        catch( PropertyVetoException pve )  {
        }
        typeIITitle.setBounds(278, 2, 171, 17);
        typeIITitle.setFont(new Font("Times", Font.BOLD, 12));
        add(typeIITitle);
    }

	/**
	 * Always turns on the full table, whatever f is; f only chooses whether the computed columns
	 * are greyed.
	 */
	void setFig(boolean f)
	{
		drawFigure=true;
		fade=f;
		repaint();
	}

	void clear()
	{
		// Clearing the flag and the data together means the next paint shows only the skeleton
		// rows.
		drawFigure=false;
		twoanov1.clearData();
		repaint();
	}


	/**
	 * The default update clears the background before calling paint; calling paint directly skips
	 * that clear, and because paint copies the full offscreen image the old table is still fully
	 * overwritten.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g)
	{
		int xOffset;
		// Baseline of the first data row; rows are 18 pixels apart (51, 69, 87, 105, 123), so five
		// rows fit in the 130 pixel height.
		int yOffset=51;
		String sTemp;
		offscreenImg = createImage(getSize().width,getSize().height);
		offscreenG = offscreenImg.getGraphics();
		FontMetrics fm = offscreenG.getFontMetrics();

		if (drawFigure){
			xOffset=20;
			sTemp=twoanov1.getSourceA();
			// Subtracting half the string width centers the text on xOffset; for example, a 30
			// pixel string at x=20 starts at x=5.
			offscreenG.drawString(sTemp,(xOffset-fm.stringWidth(sTemp)/2),yOffset);

			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdA());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			// The color changes only after the source and df are drawn, so in fade mode those stay
			// black and every value to the right is gray until the next row resets it.
			if(fade)
				offscreenG.setColor(Color.lightGray);

			xOffset=105;
			sTemp=format(twoanov1.getSSA(1),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=153;
			sTemp=format(twoanov1.getMSA(1),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=195;
			sTemp=format(twoanov1.get_F_A(1),2);
			// With zero error degrees of freedom the F and p cells show "N/A " instead of the
			// values twoanov returns; the same check guards every F and p cell.
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=235;
			sTemp=format(twoanov1.get_P_A(1),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


//type II SS etc
			xOffset=290;
			// The argument to getSSA, getMSA, get_F_A and get_P_A picks the sum-of-squares type,
			// 1, 2 or 3, matching the three header blocks.
			sTemp=format(twoanov1.getSSA(2),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=335;
			sTemp=format(twoanov1.getMSA(2),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=377;
			sTemp=format(twoanov1.get_F_A(2),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=415;
			sTemp=format(twoanov1.get_P_A(2),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


//type III SS etc
			xOffset=470;
			sTemp=format(twoanov1.getSSA(3),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			xOffset=516;
			sTemp=format(twoanov1.getMSA(3),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=557;
			sTemp=format(twoanov1.get_F_A(3),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=595;
			sTemp=format(twoanov1.get_P_A(3),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			// Resets the color before the next row so its source name and df are not greyed.
			offscreenG.setColor(Color.black);
			yOffset+=18;
//dB
			xOffset=20;
			sTemp=twoanov1.getSourceB();
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdB());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			if(fade)
				offscreenG.setColor(Color.lightGray);

			xOffset=105;
			sTemp=format(twoanov1.getSSB(1),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=153;
			sTemp=format(twoanov1.getMSB(1),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=195;
			sTemp=format(twoanov1.get_F_B(1),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=235;
			sTemp=format(twoanov1.get_P_B(1),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


//type II SS etc
			xOffset=290;
			sTemp=format(twoanov1.getSSB(2),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=335;
			sTemp=format(twoanov1.getMSB(2),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=377;
			sTemp=format(twoanov1.get_F_B(2),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=415;
			sTemp=format(twoanov1.get_P_B(2),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


//type III SS etc
			xOffset=470;
			sTemp=format(twoanov1.getSSB(3),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			xOffset=516;
			sTemp=format(twoanov1.getMSB(3),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=557;
			sTemp=format(twoanov1.get_F_B(3),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=595;
			sTemp=format(twoanov1.get_P_B(3),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			offscreenG.setColor(Color.black);
			yOffset+=18;
//dAB
			xOffset=20;
			// The interaction row's source is the two factor names joined with no separator.
			sTemp=twoanov1.getSourceA()+twoanov1.getSourceB();
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdAB());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			if(fade)
				offscreenG.setColor(Color.lightGray);

			xOffset=105;
			// The interaction getters take no type argument, so this row shows the same SS, MS, F
			// and p in all three blocks.
			sTemp=format(twoanov1.getSSAB(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=153;
			sTemp=format(twoanov1.getMSAB(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=195;
			sTemp=format(twoanov1.get_F_AB(),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=235;
			sTemp=format(twoanov1.get_P_AB(),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


//type II SS etc
			xOffset=290;
			sTemp=format(twoanov1.getSSAB(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=335;
			sTemp=format(twoanov1.getMSAB(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=377;
			sTemp=format(twoanov1.get_F_AB(),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=415;
			sTemp=format(twoanov1.get_P_AB(),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


//type III SS etc
			xOffset=470;
			sTemp=format(twoanov1.getSSAB(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			xOffset=516;
			sTemp=format(twoanov1.getMSAB(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=557;
			sTemp=format(twoanov1.get_F_AB(),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=595;
			sTemp=format(twoanov1.get_P_AB(),2);
			if(twoanov1.getdE()==0)
				sTemp=("N/A ");
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			offscreenG.setColor(Color.black);
			yOffset+=18;
//dE 
			xOffset=20;
			sTemp="Error";
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			// In the Error row the gray starts right after the label, so the df is greyed as well.
			if(fade)
				offscreenG.setColor(Color.lightGray);

			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdE());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=105;
			// SSE and MSE are repeated unchanged in each of the three blocks; Error has no F or p
			// cells.
			sTemp=format(twoanov1.getSSE(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=153;
			sTemp=format(twoanov1.getMSE(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=290;
			sTemp=format(twoanov1.getSSE(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=335;
			sTemp=format(twoanov1.getMSE(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=470;
			sTemp=format(twoanov1.getSSE(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=516;
			sTemp=format(twoanov1.getMSE(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			offscreenG.setColor(Color.black);
			yOffset+=18;
//dTOT
			xOffset=20;
			sTemp="Total";
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			// Total shows only df and SS; its SS is repeated once per block and it has no MS, F or
			// p.
			if(fade)
				offscreenG.setColor(Color.lightGray);

			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdTOT());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=105;
			sTemp=format(twoanov1.getSSTOT(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=290;
			sTemp=format(twoanov1.getSSTOT(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=470;
			sTemp=format(twoanov1.getSSTOT(),2);
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);


			// Copies the finished frame to the screen in one step and then releases the offscreen
			// Graphics; both branches end this way.
			g.drawImage(offscreenImg, 0,0, this);
			offscreenG.dispose(); 
		}

		else if(!drawFigure){
//dA
			xOffset=20;
			sTemp=twoanov1.getSourceA();
			offscreenG.drawString(sTemp,(xOffset-fm.stringWidth(sTemp)/2),yOffset);

			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdA());
			// In the skeleton view df is right-aligned so that it ends at x=65, rather than being
			// centered as in the full table.
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp),yOffset);
			yOffset+=18;
//dB
			xOffset=20;
			sTemp=twoanov1.getSourceB();
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);

			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdB());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp),yOffset);
			yOffset+=18;
//dAB
			xOffset=20;
			sTemp=twoanov1.getSourceA()+twoanov1.getSourceB();
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			xOffset=65;
			sTemp=Integer.toString(twoanov1.getdAB());
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp),yOffset);
			yOffset+=18;
//dE
			xOffset=20;
			// Error and Total get labels only here; their df values are drawn only in the full
			// table.
			sTemp="Errors";
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			yOffset+=18;
//dTOT
			xOffset=20;
			sTemp="Total";
			offscreenG.drawString(sTemp,xOffset-fm.stringWidth(sTemp)/2,yOffset);
			g.drawImage(offscreenImg, 0,0, this);
			offscreenG.dispose(); 
		}
	}


	/**
	 * Rounds d to the given number of decimals and then pads with trailing zeros, so that columns
	 * show a fixed number of decimals.
	 */
	public String format(double d,int precision)
	{
		// For precision 2 the scale is 100; 3.14159 times 100 is 314.159, which rounds to 314, and
		// dividing gives 3.14.
		int scale = (int)Math.pow(10,precision);
		// Math.round maps NaN to 0, so a NaN input comes out as "0.00" at precision 2.
		d = (double)Math.round(d*scale)/scale;

		// Double.toString gives at least one decimal digit, so 2.0 becomes "2.0" and 2.5 becomes
		// "2.5".
		String s=Double.toString(d);
		// pad with zeros up to the requested number of decimals
		for(int i=s.length()-s.indexOf('.');i<precision+1;i++)
			s=s+"0";

		return s;
	}
}
