package rrange;

import RVLS.graphUtilities;
import RVLS.scatter;

/**
 * extends the scatter class in RVLS package.
 *	<br>This modified scatter class lets the user move two range bars 
 *	<br>and select the data inside or outside the bars.
*/

@SuppressWarnings("serial")
public  class rrscatter extends scatter {
   
	//added to support two range bars
    boolean inRect1;
    boolean inRect2;
    /**
     * While true, the next paint puts the bars back at the plot edges; setData sets it so new data
     * starts with the full range.
     */
    boolean first = true;
    int currxcoor;
    int lastxcoor1;
    int xadj1;
    int lastxcoor2;
    int xadj2;
    int top;
    int height;
    int nSelected;
    final int BARWIDTH=6;
    double[] xa = {1,2,3,4,3};
    double[] ya = {2,3,4,3,1};
	
    double LowerLim;
    double UpperLim;
    scatter scatter1 ;
    rangeFrame range = null;

    public  rrscatter() {
        SymMouse aSymMouse = new SymMouse(this);
        this.addMouseListener(aSymMouse);
        SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
        this.addMouseMotionListener(aSymMouseMotion);
    
	}
    public void setScatter(scatter _scatter) {
           scatter1 = _scatter;
        }
   
    public void setFrame(rangeFrame r) {
    	range = r;
    }

    public void setData(double x[],double y[],int n){
         first = true;
 	    super.setData(x,y,n);
   }
   
   
   public void drawPoints(java.awt.Graphics g) {

	   // The lower limit is the right edge of the left bar, and the upper limit is the left edge
	   // of the right bar. A point exactly on a limit counts as outside, so the inside and outside
	   // sets are complements.
	   LowerLim =  Lx.transformToValue(lastxcoor1+BARWIDTH);
	   UpperLim =  Lx.transformToValue(lastxcoor2);

	 		// paint blue or not depends on Points Inside switch state	

	   if ( range.Ptsin.getState() ){ 		
	   		// check if in range.
		   for ( int i = 0; i < N; i++) {
			
			   if( XX[i] > LowerLim && XX[i]< UpperLim ) {
				   g.setColor( java.awt.Color.blue );

			   } else {
				   g.setColor( java.awt.Color.darkGray);

			   }
			   g.fillOval( (int)X[i]-2, (int)Y[i]-2, 4, 4 );
				}
		} else {
		  		// check if not in range.
		   for ( int i = 0; i < N; i++) {
			   if( XX[i] <= LowerLim || XX[i]>= UpperLim ) {
				   g.setColor( java.awt.Color.blue );
			   }else {
				   g.setColor( java.awt.Color.darkGray );
			   }
			   g.fillOval( (int)X[i]-2, (int)Y[i]-2, 4, 4 );
		   }
	   }
        
    }
   
        
    @SuppressWarnings("deprecation")
	public void paint( java.awt.Graphics g) {

        // setup the range bar locations
        if (first) {
            java.awt.Point p1 = this.getUpperLeft();
            java.awt.Point p2 = this.getLowerRight();
            // The bars start 1 px inside the left edge and 5 px inside the right edge.
            lastxcoor1= (int)p1.getX()+1;
            lastxcoor2= (int)p2.getX()-5;
            top = (int)(p1.getY())+10;
            height = (int)(p2.getY()-top+1);

            first = false;
        }
 	
		// draw the scatter plot
        super.paint(g);
         
        // draw the two range bars
        g.fillRect(lastxcoor1,top,BARWIDTH,height);
        g.fillRect(lastxcoor2,top,BARWIDTH,height);
      
    }

   	/**
	 *  Copies the selected points into the sub-scatter and updates
	 *  <br>the count and correlation fields of the range frame.
	 */
	public void upDateGraphs(){

		// At most N points can be selected, so only the first nSelected entries are meaningful.
		double[] XR = new double[N];
		double[] YR = new double[N];
		double sd2, correctedR;
	
		// These are the same limits as in drawPoints, so the blue points match the selection
		// passed to the sub-scatter.
		LowerLim =  Lx.transformToValue(lastxcoor1+BARWIDTH);
		UpperLim =  Lx.transformToValue(lastxcoor2);

		nSelected=0;
		if (range.Ptsin.getState()) {		// yes
			for ( int i = 0; i < N; i++) {
				if( XX[i] > LowerLim && XX[i]< UpperLim ) {
					XR[nSelected]=XX[i];
					YR[nSelected]=YY[i];
					nSelected++;
				} 
			}
		} else {			// no
			for ( int i = 0; i < N; i++) {
				if( XX[i] <= LowerLim || XX[i]>= UpperLim ) {
					XR[nSelected]=XX[i];
					YR[nSelected]=YY[i];
					nSelected++;
				} 
			}
		}	

		// the sub -scatter upDateGraphs
		if(scatter1 != null){  
			scatter1.setData(XR,YR,nSelected);
			if (range != null) {
				//Nscat
				range.Nscat.setText( "" + nSelected );
				range.rscat.setText( graphUtilities.format(scatter1.getr(),2));
				sd2 = scatter1.getSdx();

				double r = scatter1.getr();
				double rTimesSdRatio =  scatter1.getr() * ( range.sd1 / sd2 );

				correctedR = rTimesSdRatio / Math.sqrt( 1- 
								r * r +
								rTimesSdRatio * rTimesSdRatio );
			}
		}
		// Repaints so the point colours follow the new limits.
		repaint();		// redraw the points and bars
   	}

	   
       
    static class SymMouse extends java.awt.event.MouseAdapter {
        private final rrscatter owner;
        
        SymMouse(rrscatter owner) {
            this.owner = owner;
        }
        
        public void mouseReleased(java.awt.event.MouseEvent event) {
            Object object = event.getSource();
            if (object == owner)
                owner.rrscatter_MouseReleased(event);
        }
        
        public void mousePressed(java.awt.event.MouseEvent event) {
                       Object object = event.getSource();
            if (object == owner)
                owner.rrscatter_MousePressed(event);
        }
    }
    
    void rrscatter_MousePressed(java.awt.event.MouseEvent event) {
        
        // A bar is grabbed only strictly inside its 6 px width and its drawn height. xadj keeps
        // the grab offset so the bar does not jump to the cursor.
        if (event.getX() > lastxcoor1 && event.getX() < (lastxcoor1+BARWIDTH) && event.getY() > top && event.getY() < top+height ) {
            inRect1 = true;
            xadj1 = event.getX()-lastxcoor1;
            
        } else {
            inRect1 = false;
        }
           
                if (event.getX() > lastxcoor2 && event.getX() < (lastxcoor2+BARWIDTH) && event.getY() > top && event.getY() < top+height ) {
            inRect2 = true;
            xadj2 = event.getX()-lastxcoor2;
        } else {
            inRect2 = false;
        }
    }
        
        
    static class SymMouseMotion extends java.awt.event.MouseMotionAdapter {
        private final rrscatter owner;
	
        SymMouseMotion(rrscatter owner) {
            this.owner = owner;
        }
        
        public void mouseDragged(java.awt.event.MouseEvent event) {
            Object object = event.getSource();
            if (object == owner){
							owner.rrscatter_MouseDragged(event);
						}
        }
       
        
    }
    
	void rrscatter_MouseDragged(java.awt.event.MouseEvent event) {
		
        if (inRect1) {
            java.awt.Graphics g = this.getGraphics();
            // XOR drawing erases a bar by painting it again. This works only if lastxcoor still
            // holds the position last drawn.
            g.setXORMode(this.getBackground());
            //remove previous rectangle
            g.fillRect(lastxcoor1,top,BARWIDTH,height);
            java.awt.Point p1= this.getUpperLeft();
            currxcoor = event.getX()-xadj1;
            // The left bar is kept between the plot's left edge + 1 and 6 px left of the right
            // bar, so the two bars never overlap.
            if (currxcoor < ((int)p1.getX()+1))
                currxcoor= (int)p1.getX()+1;
            else if (currxcoor > (lastxcoor2-BARWIDTH))
                currxcoor = lastxcoor2-BARWIDTH;
           
            g.fillRect(currxcoor,top,BARWIDTH,height);
            g.dispose();
            lastxcoor1 = currxcoor;
        }
                if (inRect2) {
            java.awt.Graphics g = this.getGraphics();
            g.setXORMode(this.getBackground());
            //remove previous rectangle
            g.fillRect(lastxcoor2,top,BARWIDTH,height);
            currxcoor = event.getX()-xadj2;
            java.awt.Point p2 = this.getLowerRight();
            // The right bar is kept at least 6 px right of the left bar and at most 5 px inside
            // the right edge, matching its start position.
            if (currxcoor < (lastxcoor1+BARWIDTH))
                currxcoor= lastxcoor1+BARWIDTH;
            else if (currxcoor > (int)p2.getX()-5)
                currxcoor = (int)p2.getX()-5;
           
            g.fillRect(currxcoor,top,BARWIDTH,height);
            g.dispose();
            lastxcoor2 = currxcoor;
                
        }
    }
        
   	void rrscatter_MouseReleased(java.awt.event.MouseEvent event) {
	 
		// The selection is recomputed only on release, and on any release, even one that did not
		// drag a bar.
		upDateGraphs();

	}
    
}
