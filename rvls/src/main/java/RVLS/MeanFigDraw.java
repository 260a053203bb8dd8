/*
 * Lets the user drag any one of the six means vertically. A press picks a point within 5 pixels of
 * the cursor, and each drag redraws it in XOR mode at the new height. A release inside the plot
 * stores the new pixel row and its value from Ly, repaints and calls dataChanged with the figure's
 * id.
 */
package RVLS;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class MeanFigDraw extends MeanFig{
	int index,lastX, lastY;
	int currentX, currentY;
	boolean found=false;
    public MeanFigDraw()
    {
        super();
        setSize(426,266);
        addMouseListener(new SymMouse(this));
        addMouseMotionListener(new SymMouseMotion(this));

    }
    void MeanFigDraw_MouseDragged(MouseEvent event){
      Graphics g = getGraphics();
	  currentX=event.getX();currentY=event.getY();
	  // Repeating an XOR drawing undoes it, so the shape drawn at lastY erases the previous frame
	  // before the one at currentY appears; the lines to the neighbouring points in the same group
	  // move with it.
	  if(found){
			if (index<3)
				g.setXORMode(colorA1);	
			else g.setXORMode(colorA2);		
			if(index==0 | index==3)
			{
				g.fillOval(x0-2,lastY-2,5,5);
			    g.fillOval(x0-2,currentY-2,5,5);
			    g.drawLine(x0,lastY,x1,y[index+1]);
			    g.drawLine(x0,currentY,x1,y[index+1]);
			}
			else if(index==1 | index==4)
			{
				g.fillOval(x1-2,lastY-2,5,5);
			    g.fillOval(x1-2,currentY-2,5,5);
			    g.drawLine(x0,y[index-1],x1,lastY);
			    g.drawLine(x0,y[index-1],x1,currentY);
			    g.drawLine(x1,lastY,x2,y[index+1]);
			    g.drawLine(x1,currentY,x2,y[index+1]);
			}
			else if(index==2 | index==5)
			{
				g.fillOval(x2-2,lastY-2,5,5);
			    g.fillOval(x2-2,currentY-2,5,5);
			    g.drawLine(x1,y[index-1],x2,lastY);
			    g.drawLine(x1,y[index-1],x2,currentY);
			}

			lastY=currentY;

		}
	  g.dispose();
    }

    void MeanFigDraw_MousePressed(MouseEvent event)
	{  int lastX0, lastY0;
	   lastX0=event.getX();lastY0=event.getY();
	   // 0 lies above the plot, so a release with no drag after this press changes no mean.
	   currentY=0;
	   if(Math.abs(lastX0-x0)<5|Math.abs(lastX0-x1)<5|Math.abs(lastX0-x2)<5){
	   found=false;
	   index=0;
	   // Looks for a point within 5 pixels vertically that also sits in the clicked column; the
	   // loop's last increment is undone below, so index names the point found.
	   while(index<6&!found){ 
		 if (Math.abs(lastY0-y[index])<5){
		    if(Math.abs(lastX0-x0)<5 & (index==0 || index==3)
		    | Math.abs(lastX0-x1)<5 & (index==1 | index==4)|Math.abs(lastX0-x2)<5 & (index==2 | index==5))
			   found=true;
		    lastY=y[index];
		    }
		 index++;
	     }
		 index--;
	    }
    }

     void MeanFigDraw_MouseReleased(MouseEvent event)
	 {
		if(found){
		  if(currentY>ymax | currentY<ymin){
		      repaint();
	          System.out.println("mean out of the range of this figure");
		     }
	      else{
	         y[index]=currentY;
	         // Converts the pixel back through the same LT used to draw it, e.g. pixel 15 with
	         // b=-23.5 and A=250 gives 10.
	         mean[index]=Ly.transformToValue(y[index]);
	         repaint();myNotify.dataChanged(id);      	
	         }
			found=false;
	      }        	     
	 }
     /**
      * Returns the live mean array, not a copy.
      */
     public double[] getData()
     {
     	return mean;
     }
     /**
      * Value and index of the point picked by the last press.
      */
     public double getDataPoint()
     {
     	return mean[index];
     }
     public int getDataPosition()
     {
     	return index;
     }
	
	//Mouse control mouse button for changing means
	static class SymMouse extends MouseAdapter
	{
		private final MeanFigDraw figure;
		
		SymMouse(MeanFigDraw adaptee)
		{
			figure = adaptee;
		}
		/**
		 * Forwards events only when they come from the figure this adapter was built for.
		 */
		public void mousePressed(MouseEvent event)
		{
			if (event.getSource() == figure)
				figure.MeanFigDraw_MousePressed(event);
	    		 
		}

		public void mouseReleased(MouseEvent event)
		{
			if (event.getSource() == figure)
				figure.MeanFigDraw_MouseReleased(event);
	    		 
		}
	}
	//Mouser control mouse motion for changing means
	static class SymMouseMotion extends MouseMotionAdapter
	{
		private final MeanFigDraw figure;
		
		SymMouseMotion(MeanFigDraw adaptee)
		{
			figure = adaptee;
		}
		public void mouseDragged(MouseEvent event)
		{
			if (event.getSource() == figure)
				figure.MeanFigDraw_MouseDragged(event);
	    		 
		}
	}
    

}
