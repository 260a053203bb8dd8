/*
 * A vertical strip on which the user places data points by clicking. Each point's screen y goes
 * into yPositions, and its value goes into dataVector at the same index; the value is mapped
 * linearly from the pixel range [ymin, ymax] onto [dmin, dmax]. setData, setFig or setLine must
 * run after the panel has its size, since they set the scale fields. The mouse handlers add, grab
 * and move points. A release repaints the panel and calls myNotify, so setInform must come first.
 */
package RVLS;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class dataPanel extends java.awt.Panel {
	/**
	 * ymin is a fixed top margin. ymax is the bottom of the plotting range, which the setters make
	 * the height minus ymin. current holds the y of the last press or release.
	 */
	int ymin =10, ymax, xmax, centerX, OvalSize=3, current;
	private Vector dataVector = new Vector();
	double dmax, dmin, yValue;
	Double lastValue;
	/**
	 * Kept parallel to dataVector, so index k in both describes the same point. Mouse adds stop
	 * once count reaches 999.
	 */
	int yPositions[]= new int[1000];
	/**
	 * anchor is the y of the last in-bounds press; while it is nonzero, the next drag removes the
	 * point near it. lastX and lastY are the top-left corner of the dragged ghost oval.
	 */
	int id=0, count = 0, i, anchor, lastX, lastY;
	boolean found, drawMean=false, drawMedian=false;
	Color color = Color.black;
	notified myNotify;

	
	public dataPanel()
	{
		super();
		setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		setSize(150,300);
		addMouseListener(new SymMouse(this));
		addMouseMotionListener(new SymMouseMotion(this));
	}
	
	/**
	 * Draws at once through getGraphics instead of waiting for paint. Subtracting (OvalSize-1)/2
	 * centres the dot; with OvalSize 3 the offset is 1, so the dot covers y-1 to y+1.
	 */
	public void addpoint(int position)
	{
		Graphics g = this.getGraphics();
		g.setColor(color);
		g.fillOval(centerX-(OvalSize-1)/2,position-(OvalSize-1)/2,OvalSize,OvalSize);
		g.dispose();
	}
	
		
	public void clear()
	{
		dataVector.removeAllElements();
		count=0;
		this.repaint();
	}	

	void dataPanel_MouseDragged(java.awt.event.MouseEvent event)
	{
		int Y,X;
		Y = event.getY();
		X = event.getX();
		// Only on the first drag after a press: the point within 3 pixels of anchor is removed
		// from both lists. The later entries are shifted down so the lists stay aligned. The
		// removal uses i-1 because the loop increments i after the match.
		if( anchor > 0) {
			found = false;
			i = 0;
			while (  (i <  count) & (!found))
			{
				if (Math.abs( yPositions[i]-anchor)<4)
				{
					found = true;
				}
				i++;
			}
			if (found) {
				dataVector.removeElementAt(i-1);
				for (int j=i-1; j<count-1; j++)
					yPositions[j] = yPositions[j+1];
				count--;
			}
			anchor = 0;
		}
			
		Graphics g = this.getGraphics();
		g.setColor(getBackground());
		// In XOR mode, drawing the same oval twice restores the background. The first fill erases
		// the previous ghost and the second draws the new one.
		g.setXORMode(color);
		g.fillOval(lastX,lastY,OvalSize,OvalSize);
		g.fillOval(X,Y,OvalSize,OvalSize);	
		g.dispose();
		lastX = X;
		lastY = Y;
	}			

	void dataPanel_MousePressed(java.awt.event.MouseEvent event)
	{
		// A press near an existing point only picks it up. Any other in-bounds press stores a new
		// point and computes its value.
		if (  (event.getX()>=0) & (event.getX()<=xmax) & (event.getY()>=ymin) & (event.getY()<=ymax))
		{	
			current = event.getY();
			found = false;
			i = 0;
			while (  (i < count) & (!found))
			{
				if (Math.abs( yPositions[i]-current)<4)
				{
					found = true;
					lastY = yPositions[i]-(OvalSize-1)/2;
				}
				i++;
			}
			if (!found) 
			{
				if (count >= 999)
					System.out.println("array data out of range");
				else
				{
					yPositions[count] = current;
					addpoint(yPositions[count]);
					// Inverse of the pixel mapping. With ymin 10, ymax 290, dmin 0 and dmax 100, a
					// click at y=150 gives 100*(290-150)/280 = 50.
					lastValue = new Double( (dmax-dmin)*(ymax-current)/(ymax-ymin)+dmin ); 
					dataVector.addElement(lastValue);
					count++;
					lastY = current-(OvalSize-1)/2;
				}
			}
			// anchor is set in both cases, so a following drag removes whatever point lies under
			// the press, including one just added.
			anchor = current;
			lastX = centerX-(OvalSize-1)/2;
		}
	}

	void dataPanel_MouseReleased(java.awt.event.MouseEvent event)
	{
		// Drops the point at the release y unless another point is within 3 pixels. Released
		// outside the bounds, a dragged point stays removed.
		if (  (event.getX()>=0) & (event.getX()<=xmax) & (event.getY()>=ymin) & (event.getY()<=ymax))
		{	
			current = event.getY();
			found = false;
			i = 0;
			while (  (i <  count) & (!found))
			{
				if (Math.abs( yPositions[i]-current)<4)
				{
					found = true;
				}
				i++;
			}
			if (!found) 
			{
				if (count >= 999)
					System.out.println("array data out of range");
				else
				{
					yPositions[count] = current;
					addpoint(yPositions[count]);
					lastValue = new Double( (dmax-dmin)*(ymax-current)/(ymax-ymin)+dmin ); 
					dataVector.addElement(lastValue);
					count++;
				}
			}
		}
		
		// Repainting clears the XOR ghost. Notification happens on every release, even when
		// nothing changed.
		this.repaint();
		myNotify.dataChanged(id);
	}

	public String formString(double value)
	{
		String formatedString;
		// Whole values print without a decimal part: 10.0 gives "10", while 2.5 stays "2.5".
		if (value==Math.round(value))
			formatedString = Integer.toString( (int) Math.round(value) );
		else
			formatedString = Double.toString(value);
		return formatedString;
	}	
	public double[] getData()
	{
		Enumeration e;
		int k=0;
		// Values are returned in the order the points were added, not in sorted order.
		double valueArray[] = new double[dataVector.size()];
		
		for	(e = dataVector.elements(); e.hasMoreElements(); k++ )
  			valueArray[k] = ((Double)(e.nextElement())).doubleValue();
  		
  		return valueArray;
	}
	
	
	public void paint(java.awt.Graphics g)
	{
		Enumeration e;
		double sum=0, mean;
		int j = 0, k, id, temp, sortedArray[] = new int[count];
		boolean inThere;
		// Draw Scale
		
		g.setColor(java.awt.Color.black);
		g.setFont(new Font("TimesRoman", Font.BOLD, 10));
		FontMetrics fm = g.getFontMetrics();
		// The axis, the end labels and the ticks are drawn only when dmax is positive. dmax is
		// labelled above the top and dmin below ymax.
		if (dmax > 0) {
			g.drawLine(centerX,ymin,centerX,ymax);
			String temp_s;
			temp_s = formString( dmax ) ;
			g.drawString(temp_s, centerX - fm.stringWidth(temp_s)/2, 9);
			temp_s = formString( dmin);
			g.drawString(temp_s, centerX - fm.stringWidth(temp_s)/2, ymax+9);
			//ticks
			g.setColor( new java.awt.Color(135,135,135));
			g.drawLine(1,ymin,1,ymax);
			g.drawLine(xmax-1,ymin,xmax-1,ymax);
	
			// Long ticks (xmax/4) mark the ends and the middle of the range, and short ticks
			// (xmax/6) mark the quarter points, on both edges.
			g.drawLine(1,ymin,xmax/4,ymin);
			g.drawLine(xmax-xmax/4,ymin,xmax,ymin);
			g.drawLine(1,ymin+(ymax-ymin)/4,xmax/6,ymin+(ymax-ymin)/4);
			g.drawLine(xmax-xmax/6,ymin+(ymax-ymin)/4,xmax,ymin+(ymax-ymin)/4);
			g.drawLine(1,(ymin+ymax)/2,xmax/4,(ymin+ymax)/2);
			g.drawLine(xmax-xmax/4,(ymin+ymax)/2,xmax,(ymin+ymax)/2);
			g.drawLine(1,ymin+3*(ymax-ymin)/4,xmax/6,ymin+3*(ymax-ymin)/4);
			g.drawLine(xmax-xmax/6,ymin+3*(ymax-ymin)/4,xmax,ymin+3*(ymax-ymin)/4);
			g.drawLine(1,ymax,xmax/4,ymax);
			g.drawLine(xmax-xmax/4,ymax,xmax,ymax);
		}
		
		g.setColor(color);	
		for( k=0; k<count;k++)
		{
			g.fillOval(centerX-(OvalSize-1)/2,yPositions[k]-(OvalSize-1)/2,OvalSize,OvalSize);
		}
		if (drawMean | drawMedian)
		{
			id = 0;
			e = dataVector.elements();
			
			// sum the values and insertion-sort the screen positions
			while (e.hasMoreElements())
			{
				// Insertion sort of screen y values into sortedArray: the value is placed before
				// the first larger entry, or appended if none is larger. The median is therefore
				// found in pixels, not in data values.
				temp = yPositions[id];
				sum = sum + ( (Double) e.nextElement()).doubleValue();
				id++;
				inThere = false;
				for (k=0; (k<id-1) & !inThere; k++)
					if ( temp<sortedArray[k])
					{
						inThere = true; 
						j=k;
					}
				if (inThere ==true)
				{
					for( k=id-1;k>j;k--)
						sortedArray[k] = sortedArray[k-1]; 
					sortedArray[j] = temp;
				}
				else
				{
					sortedArray[id-1] = temp;
				}
				
			}
			if ((count >= 1) & drawMean)
			{
				mean = sum/count;
				g.setColor(Color.red);
				// Maps the mean back to a pixel. On the scale above, a mean of 50 gives 280*50/100
				// + 10 = 150.
				id = (int) Math.round((ymax-ymin)*(dmax-mean)/(dmax-dmin)+ymin);
				g.drawLine( centerX,id-OvalSize-1,centerX, id+OvalSize+1);
				g.drawLine( centerX-OvalSize-1,id,centerX+OvalSize+1, id);
			}
			if (drawMedian)
			{
				g.setColor(Color.green);
				// For an even count, the two middle pixels are averaged; a count of 4 uses
				// sortedArray[1] and [2]. For an odd count such as 3, only sortedArray[1] is used.
				if ((Math.floor(count/2)*2 == count) & (count >0) )
				{
					g.drawLine( centerX-OvalSize-1,(sortedArray[count/2-1]+sortedArray[count/2])/2,centerX+OvalSize+1, (sortedArray[count/2-1]+sortedArray[count/2])/2);
				}
				else if ((Math.floor(count/2)*2 != count) & (count >0) )
				{
					g.drawLine( centerX-OvalSize-1,sortedArray[count/2],centerX+OvalSize+1, sortedArray[count/2]);
				}
			}	
		}
	}
	
	public void setColor(Color c) {color = c;}


	/**
	 * Reads the current size, so it must be called after layout. Each value v gets y = ymin +
	 * (ymax-ymin)*(dmax-v)/(dmax-dmin), truncated. If dmax <= dmin, the panel is disabled and no
	 * points are loaded.
	 */
	public void setData(double inputArray[], int arrayLength, double miny, double maxy)
	{
	
		dmax = maxy;
		dmin = miny;
		ymax = this.getSize().height-ymin;
		xmax = this.getSize().width;
		centerX = ((xmax)/2);
		dataVector.removeAllElements();
		count=0;
		if ((dmax>dmin)&(arrayLength >=0))
		{
			this.setEnabled(true);
			
			for(count=0;count<arrayLength;count++)
			{
				lastValue = new Double( inputArray[count]);
				dataVector.addElement( lastValue);
				yPositions[count]=(int) (((ymax-ymin)*(dmax-inputArray[count])/(dmax-dmin))+ymin);
			}
				
		}
		else
			this.setEnabled(false);
		this.repaint();
		myNotify.dataChanged(id);
	}

	public void setDrawMean(boolean bol) {drawMean = bol;}
	public void setDrawMedian(boolean bol) {drawMedian = bol;}
	
	
	/**
	 * Same as setData but without the notification. An empty inputArray instead resets the scale
	 * to 0..10 through setLine, which does notify.
	 */
	public void setFig(double inputArray[], int arrayLength, double miny, double maxy)
	{
	
		dmax = maxy;
		dmin = miny;
		ymax = this.getSize().height-ymin;
		xmax = this.getSize().width;
		centerX = ((xmax)/2);
		dataVector.removeAllElements();
		count=0;
		if (inputArray.length == 0)
		{
			setLine(0,10);
			this.setEnabled(true);
		}
		else if ((dmax>dmin)&(arrayLength >=0))
		{
			this.setEnabled(true);
			
			for(count=0;count<arrayLength;count++)
			{
				lastValue = new Double( inputArray[count]);
				dataVector.addElement( lastValue);
				yPositions[count]=(int) (((ymax-ymin)*(dmax-inputArray[count])/(dmax-dmin))+ymin);
			}
				
		}
		else
			this.setEnabled(false);
		this.repaint();
		
	}
	
		
	public void setId(int id) {this.id = id;}

	public void setInform(notified informer)
	{
		myNotify = informer;
	}
	
	/**
	 * Sets only the scale and clears every point. The panel is enabled only when dmax > dmin.
	 */
	public void setLine(double miny,double maxy)
	{
		dmax = maxy;
		dmin = miny;
		ymax = this.getSize().height-ymin;
		xmax = this.getSize().width;
		centerX = ((xmax)/2);
		dataVector.removeAllElements();
		count=0;
		if ((dmax>dmin))
			this.setEnabled(true);
		else
			this.setEnabled(false);
		this.repaint();
		myNotify.dataChanged(id);
	}
	
	public void setOvalSize( int size) { OvalSize = size;}

	
	/**
	 * Forwards only events whose source is this panel.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter
	{
		private dataPanel adaptee;
		
		SymMouse(dataPanel adaptee)
		{
			this.adaptee = adaptee;
		}
		
		public void mousePressed(java.awt.event.MouseEvent event)
		{
			if (event.getSource() == adaptee)
				adaptee.dataPanel_MousePressed(event);
		}
		
		public void mouseReleased(java.awt.event.MouseEvent event)
		{
			if (event.getSource() == adaptee)
				adaptee.dataPanel_MouseReleased(event);
		}
	}
	static class SymMouseMotion extends java.awt.event.MouseMotionAdapter
	{
		private dataPanel adaptee;
		SymMouseMotion(dataPanel adaptee)
		{
			this.adaptee = adaptee;
		}
		
		public void mouseDragged(java.awt.event.MouseEvent event)
		{
			if (event.getSource() == adaptee)
				adaptee.dataPanel_MouseDragged(event);
		}
	}
}
