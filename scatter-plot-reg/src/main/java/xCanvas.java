/*
 * Lists the MSE of each drawn line, one row per line, right-aligned in that line's colour.
 * lineAdded appends a value and setCurrLine truncates the list, which keeps it in step with the
 * plot's line count.
 */
import RVLS.graphUtilities;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class xCanvas extends Canvas{

	int numLines;
	Font font;
	FontMetrics met;
	int yinc;

	final int x1End = 100;
	final int x2End = 200;

	/**
	 * Ten slots, while alleNo keeps at most 8 lines, so lineAdded stays in range.
	 */
	double[] sse = new double[10];

	Color[] lineColor = {
		Color.red, 
		Color.green, 
		Color.orange, 
		Color.pink, 
		Color.magenta, 
		Color.gray, 
		Color.darkGray, 
		Color.cyan, 
		Color.yellow, 
		Color.lightGray
	};

	
	public xCanvas(){
		super();

		font = new Font("Helvetica",Font.BOLD,12);
		setFont(font);
		met = getFontMetrics(font);
		// Row spacing is the font height plus 3 pixels.
		yinc = met.getHeight()+3;
	}

	public void paint(Graphics g){

		g.drawRect(1,1,getSize().width-2,getSize().height-2);

		int xend,y;
		y = yinc+2;
		// Strings are right-aligned 4 pixels inside the right edge.
		xend = getSize().width-4;

		String s;
		for(int i=0;i<numLines;i++){
			g.setColor(lineColor[i]);

			s = graphUtilities.format(sse[i],0);
			g.drawString(s,xend-met.stringWidth(s),y);
			y += yinc;
		}
	}

	public void lineAdded(double sse){
		this.sse[numLines] = sse;
		numLines++;
		repaint();
	}

	public void setCurrLine(int currLine){
		numLines = currLine;
		repaint();
	}
}
