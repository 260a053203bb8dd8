package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Bar chart drawn on an AWT canvas. f holds each bar's top as a pixel offset below the top of the
 * plot area; fdata holds the counts behind it.
 */
public class hist extends Canvas
{
    protected int     gap;   
    protected boolean clickable;
    protected boolean drawYaxis=true;
    protected String  title;
    protected int     numSamples;          // number of samples used
    protected double  fmax;
    protected Color   color;
    public boolean frame=true;

//************************************************************************
//	variable specific to the distribution function
//	(i.e. variables specific for the GUI and its workings)
//************************************************************************
    public int[]      f;            // current distribution
    int yinc;                       // line cursor increment
    final int yoffset=30;           // y offset
    public final int yoffset2=16;   // second y offset (for the title)
    public int xoffset=25;          // x offset
    /**
     * Extra horizontal pixel shift added to every bar position. rawHist sets it when the first
     * bin's left edge moves.
     */
    public int offset2;
    public int rightMargin=10;      // right margin
    int[]      fdata;               // data representing the current distr
    int[]      mRect;               // array for rectangle coords
    int        yintervals;          // number of intervals on the y axis
    int        xaxisDec;            // decimal places for the x axis values
    int        rWidth;              // maximum width of the distribution
    int        theBin;              // the bin being clicked on
    public int width;                        // not private as subclasses need change it
    public int numInt;               // the number of intervals (i.e. bars)
    public int rHeight;              // the height of the distribution to be drawn
    public int inter;                // rounded intercept for mapping values to pixels (y axis)
    public double  fmin;             // minimum y value
    public double  sp2v;             // slope of pix2val
    public double  sv2p;             // slope val2pix
    public double  ip2v;             // intercept pix2val
    public double  iv2p;             // intercept val2pix
    float[] xdata;                   // stores x values
    boolean top;                     // whether the y axis values are drawn
    boolean labelXaxis;              // whether the x axis values are labeled
    boolean endsOnly;                // whether only first and last x values are shown
    boolean autoRepaint=true;        // for repaints after single event

    Font      font;
    Font      fontN;
    Label     testlabel;

    /**
	 * hist - Constructor
	 *
	 */
    public hist()
    {
	    int numInt=5;
	    float[]   x={1.0f,2.0f,3.0f,4.0f,5.0f};      // mid point of each interval
	    int[]     y={1,2,3,2,1};                     // frequencies
	    String    title="";                     // title of distribution
	    int       yintervals=5;
	    boolean   top=true;
		int rWidth=200,height=100;
        endsOnly=false;
        boolean clickable=false;
        boolean labelXaxis=true;
        int gap=0;
	    color = Color.black;

        initialize(title, x, y, numInt, top, rWidth, height, yintervals, clickable, labelXaxis, gap);
	    
	    addMouseListener(new SymMouse(this));	
        addMouseMotionListener(new SymMouseMotion(this));
    }	

    public void setGap(int g)
    {	
	    gap=g;
	    if (autoRepaint==true) repaint();
    }

    public int getGap()
    {
	    return gap;
    }

    public void setAutoRepaint(boolean b)
    {
	    autoRepaint = b;
    }

    public boolean getAutoRepaint()
    {
	    return autoRepaint;
    }

    public boolean getDrawYaxis()
    {
	    return drawYaxis;
    }

    public void setDrawYaxis(boolean b)
    {
        drawYaxis = b;
    }

    public void setClickable(boolean b)
    {
        clickable=b;
    }

    public boolean isClickable()
    {
        return clickable;
    }

    public void setEndsOnly(boolean b)
    {
	    endsOnly=b;
    }

    public boolean getEndsOnly()
    {
	    return endsOnly;
    }

    public void setXaxisDec(int d)
    {
	    xaxisDec=d;
    }

    public int getXaxisDec()
    {
	    return xaxisDec;
    }

    public void setTitle(String s)
    {
	    title=s;
	    if (autoRepaint==true) repaint();
    }

    public String getTitle()
    {
	    return title;
    }

    public void setNumSamples(int n)
    {
	    numSamples=n;
    }

    public int getNumSamples()
    {
	    return numSamples;
    }

    public void setFmax(double m)
    {
	    fmax = m;
	    // Making yintervals equal to the whole part of fmax gives one y-axis tick per unit, e.g.
	    // fmax 8 gives 8 intervals.
	    yintervals=(int) fmax;
        setSlopes();
	    if (autoRepaint==true) repaint();
    }

    public double getFmax()
    {
	    return fmax;
    }

    public void setColor(Color c)
    {
	    color=c;
    }

    public Color getColor()
    {
	    return color;
    }

    public void clear()
    {
	    // set the display (erases the old bars)
	    for(int x=0; x<numInt; x++) fdata[x]=0;

	    // Passes fdata back into itself with tot false and z equal to numInt, so the arrays are
	    // kept and every bar is rescaled to zero.
	    setData(fdata,numInt,false);
	    // reset the count of the points that have been clicked on
	    numSamples=0;
    }

    public void setData(float[] pp)
    {
	    setMidPoints(pp);
    }

    public void setMidPoints(float[] pp)
    {
	    int X=pp.length;

	    // A different length reallocates fdata, f and xdata as zeros, so any earlier frequencies
	    // are lost.
	    if(numInt!=X)
        {
            newNumInt(X);
        }

	    for(int z=0; z<numInt; z++)
	    {
	        xdata[z]=pp[z];
	    }
	    if (autoRepaint==true) repaint();
    }

    public float[] getMidPoints()
    {
	    return xdata;
    }

    public void setFreq(int[] ff)
    {
	    setData(ff,ff.length,false);
    }

    public int[] getFreq()
    {
	    return fdata;
    }

    public void setFreqAndMidPoints(int[] f,float[] mp)
    {
	    // Repaint is suppressed so that both setters produce a single repaint, and the caller's
	    // flag is restored afterwards. f and mp must have the same length, or the second call
	    // reallocates and wipes what the first stored.
	    boolean s=autoRepaint;
	    autoRepaint=false;
	    setMidPoints(mp);
	    setFreq(f);
	    autoRepaint=s;
	    repaint();
    }

    /**
	 * passes a new set of data values to the object
	 *
	 * @params y	the data
	 * @params z	number of data points
	 * @params tot  true adds the new data (y) to old data
	 */
    public void setData(int[] y, int z, boolean tot)
    {
	    if(numInt!=z) {
	        // then do the initialisation all over again
	        newNumInt(z);
	    }
	    int maxFreq=0;
        // The scale restarts at yintervals on every call, so it can shrink as well as grow.
        // Integer division keeps fmax a multiple of yintervals strictly above the largest bin:
        // with a max of 23 and 5 intervals, 23/5*5+5 = 25; with 25 it is 30.
        fmax = yintervals;
        for(int x=0; x<z; x++)
        {
            if(tot==false)
            {		
                // replace the old data
                fdata[x]=y[x];
            }
            else
            {            
                // add to the old data
                fdata[x]+=y[x];
            }

            if(fdata[x]>maxFreq) maxFreq=fdata[x];
        }

        // let fmax rise if things do not fit
        if(maxFreq>fmax) fmax = Math.floor(maxFreq/yintervals)*yintervals + yintervals;

        // set the variables used for mapping values from the y axis to pixel space and vice versa
        setSlopes();

        for(int x=0; x<numInt; x++)
        {
            // Overwrites the truncated values that setSlopes just stored, rounding with iv2p
            // instead of inter.
            f[x]=(int) Math.round(sv2p*fdata[x] + iv2p);
        }

        // redraw the whole figure
        if (autoRepaint==true) repaint();
    }

    /* sets the slopes and intercepts that relate value space (0 to fmax) and
	 * pixel space(0 to rHeight) */
    void setSlopes()
    {
        // Pixel y grows downward, so the slope is negative. With fmax 10, fmin 0 and rHeight 100:
        // sp2v = -0.1, ip2v = 10, sv2p = -10, iv2p = 100. Value 0 maps to pixel 100 and value 10
        // to pixel 0. rHeight must not be zero.
        sp2v = (fmax-fmin)/-rHeight;
        ip2v = (fmax+fmin)/2-sp2v*rHeight/2;
        sv2p =  1/sp2v;
        iv2p = rHeight/2 - sv2p*(fmax+fmin)/2;
        // yinc is the pixel height of one count, 10 in the example above.
        yinc=(int) Math.round(sv2p);
        yinc=-yinc;
        // Rounded intercept plus one; it is used for all integer bar tops.
        inter = (int) Math.round(iv2p)+1;

	    // Every rescale also recounts numSamples from fdata, so callers that change fmax get a
	    // fresh total.
	    numSamples=0;
	    for(int x=0; x<numInt; x++)
	    {
	        numSamples+=fdata[x];
	        f[x]=(int) (sv2p*fdata[x] + inter);
	    }
    }

    public void setFrame(boolean b)
    {
	    frame=b;
    }

    public boolean getFrame()
    {
	    return frame;
    }

    /**
	 * initialise - initialise the hist object with a title, data points
	 * the width and the height
	 *
	 * @params title 		the title of the distribution
	 * @params x 		    the points that will be represented on the x axis
	 * @params y 		    the data
	 * @params height 		the height of the distribution (not including top
	 *				        and bottom margins which are fixed)
	 * @params top 			whether the y axis values are drawn
	 * @params rWidth		the width of the distribution (not including the left margin
	 *				        which is fixed)
	 * @params yintervals	the number of intervals the y axis is divided into
	 * @params clickable	whether the y values of the distribution can be changed
	 * @params labelXaxis	whether the x axis values are labeled
	 */
    void initialize(String title, float[] x, int[] y, int z, boolean top, int rWidth, int height, int yintervals, boolean clickable, boolean labelXaxis, int gap)	
    {	
	    // font that will be used for all text(other than titles)
	    font = new Font("TimesRoman", Font.PLAIN, 12);
	    fontN = new Font("TimesRoman", Font.PLAIN, 9);

	    this.title=title;
	    this.labelXaxis=labelXaxis;
        xaxisDec = 0;
	    this.clickable=clickable;
	    this.yintervals=yintervals;
	    numSamples=0;
	    this.top=top;
	    this.gap=gap;
	    numInt=z;
	    f=new int[numInt];
	    mRect=new int[4];
	    mRect[0]=0;
	    mRect[1]=0;
	    mRect[2]=width;
	    mRect[3]=0;
	    fdata=new int[numInt];
	    xdata=new float[numInt];
	    fmin=0;
	    fmax=0;
		// Counts must have z entries and at least z midpoints. fmin only falls below 0 if a count
		// is negative.
		boolean allEqual=initDataLoop(z,y,x);
	    // All-zero data falls back to the interval count. Equal nonzero bins get 5 counts of
	    // headroom, so they do not touch the top.
	    if(fmax==0) {
	        fmax=this.yintervals;
	    } else if (allEqual==true) {
	        // all bins are equal, leave some room above them
	        fmax+=5;
	    }

	    if(fmax<this.yintervals) {
	        fmax=this.yintervals;
	    }
            
        this.rWidth=rWidth;

        // Bar width per bin. Defaults give (200-25+0-10)/5 = 33 pixels, and rHeight below gives
        // 100-16-30 = 54.
        width = (this.rWidth-xoffset+offset2-rightMargin)/this.numInt;
        rHeight=height-yoffset2-yoffset;

        /* set the variables used for mapping values from the y axis to pixel space and vice versa */
        setSlopes();
    }

    public void paint(Graphics g)
    {
	    g.setFont(font);

	    // starting point of the bars in x(displaced by gap/2 from the left margin)
	    int xx=xoffset+offset2+gap/2;
	    // Step between bar starts: bar width plus gap.
	    int in =width+gap;

	    g.setColor(Color.black);
		// draw title on top of the distribution
	    g.drawString(title,xoffset+4,yoffset2-4);
	    g.setColor(color);
	    // Each bar runs from its top f[k] down to the plot bottom at rHeight, both shifted by
	    // yoffset2.
	    for(int k=0; k<numInt; k++)
	    {
	        // draw the rectangle 
	        g.fillRect(xx, f[k]+yoffset2, width, rHeight-f[k]);
	        xx+=in;
	    }
	    // draws axes and label
	    drawAxes(g);
	    // getBounds is used because getWidth is overridden to return the bar width.
	    if(frame) g.drawRect(0,0,this.getBounds().width-1,this.getBounds().height-1);
    }

    boolean initDataLoop(int z,int[] y,float[] x)
    {
	    // initializes the data in the beginning
	    int i=0;
	    // Returns true only when every count equals the first. Zero entries also return true.
	    boolean allEqual=true;
	    for(i=0; i<z; i++) {
	        fdata[i]=y[i];          // data or frequency in each bin
	        xdata[i]=x[i];          // x points of bins
	        fmin=Math.min(fmin,fdata[i]);
	        fmax=Math.max(fmax,fdata[i]);
	        numSamples+=fdata[i];
	        if(fdata[i]!=fdata[0]) allEqual=false;
	    }
		return allEqual;
    }

    /**
     * Replaces all data with zeros of the new length and recomputes the layout from the current
     * component size. X must be positive, or the integer division throws.
     */
    void newNumInt(int X)
    {

        numInt=X;
	    fdata=new int[X];
	    f=new int[X];
	    xdata=new float[X];

	    numInt=X;
        Dimension d = getSize();
        rHeight=d.height-yoffset2-yoffset;
        width = (d.width-xoffset+offset2-rightMargin)/numInt;
        setSlopes();
    }

    /**
     * Recomputes bar width and plot height on every resize, so layout follows the component.
     * numInt must be nonzero.
     */
    public void setBounds(int x, int y, int w, int h)
    {
        super.setBounds(x, y, w, h);
        rHeight=h-yoffset2-yoffset;
        width = (w-xoffset+offset2-rightMargin)/numInt;
        setSlopes();
    }

    public void  setRightMargin(int x)
    {
	    rightMargin=x;
	    width = (this.getBounds().width-xoffset+offset2-rightMargin)/numInt;
        setSlopes();
    }

	// addX - add a unit data of a particular category
    public void addX(int X)
    {
	    // X must be a valid bin index, 0 to numInt-1.
	    fdata[X]++;
	    f[X]= (int) Math.round(sv2p*fdata[X] + inter);

	    // rescale if the bar is outside the current boundary
	    if(fdata[X]>=fmax) {
	        fmax+=yintervals;
            setSlopes();
	    } else {
	        // setSlopes in the other branch already recounts numSamples from fdata, which includes
	        // this increment. Adding here too would count the sample twice.
	        numSamples++;
	    }
	    // Draws at once through the double-buffered update instead of queuing a repaint. The
	    // canvas must be displayable, or getGraphics returns null.
	    Graphics g=this.getGraphics();
	    update(g);
	    g.dispose();
    }

    // draws axes and label
    public void drawAxes(Graphics g)
    {
	    g.setColor(Color.black);
	    g.setFont(font);
	    FontMetrics fm = g.getFontMetrics(font);	// for getting height of strings
	    FontMetrics fmN = g.getFontMetrics(fontN);	// for getting width of the x axis labels
	    // Half the ascent, added to a tick's y so its label sits vertically centred on the tick.
	    int y=fm.getAscent()/2;

	    // draw the left axis of distribution
	    int k=xoffset-gap/2;
	    int m=k-4;
	    g.drawLine(k-1, rHeight+yoffset2, k-1, yoffset2-5); 

	    // code for drawing the number labels for y axis (if there is one there)
	    if(drawYaxis)
	    {
	        // displays labels on left axis
	        int labelStep=(int) Math.round(fmax/yintervals);	// incrementing y axis values
	        String string;
	        double valueStep=fmax/yintervals;
	        int   pix=rHeight+yoffset2;
	        int j;
	        // Pixel distance between y ticks, negative because sv2p is. When it is not more than 4
	        // pixels above the font ascent, only even ticks get labels, so labels do not overlap.
	        int pixchange=(int) Math.rint(sv2p*valueStep);
	        boolean displayAll=true;
	        if(Math.abs(pixchange)-4>fm.getMaxAscent()) displayAll=true;
	        else displayAll=false;
	        // iterates over values on y axis
	        if(top)
		    for(int t=0; t<=yintervals; t++)
		    {
		        // Starts at the plot bottom and moves up by one interval per step.
		        j=(int) Math.round(t*sv2p*valueStep+pix);
		        // draw gray tick left of the axis
		        g.setColor(Color.lightGray);
		        g.drawLine(k-2,j,m,j);
		        g.setColor(Color.black);
		        // displays tick label
		        string=t*labelStep+" ";
		        if(displayAll||t%2==0) g.drawString(string,k-3-fm.stringWidth(string), j+y);
		    }
	    }

    	// draw vertical ticks on the right of each number point (without label)
	    int xx=xoffset+offset2+gap/2;	// starting point of the bars in x(displaced by gap/2 from the left margin)
	    m=width+gap;
	    int i;

	    // Steps back one slot so the loop below also draws the tick at the left edge. This gives
	    // numInt+1 ticks in all.
	    xx-=m;	// decrement of xx so that there are ticks on the left edge as well
	    int zz=rHeight+yoffset2;
	    int rr = zz+4;
	    int mm = rr+6;

	    String str;

	    // right edge of the last label drawn
		int theWidth = 0;
    	g.setFont(fontN);

	    // one label and tick per category
    	for(i=0; i<numInt; i++) {

			// Left edge of this category's slot.
			int slotX = xx+m;
		    // draw the x axis value for this category
		    if (labelXaxis==true && ((endsOnly==false) || (i==0 || i==(numInt-1))))
		    {
		        str = format(xdata[i],xaxisDec);
		        int strwid=fmN.stringWidth(str);
                // Centres the label in its slot. A 40 pixel slot with a 10 pixel label gives
                // (40-10)/2+1 = 16.
                int tickWidth=(width+gap)-strwid;
                tickWidth/=2;
                tickWidth++;
				// A label is drawn only if it starts past the right edge of the last drawn label,
				// so crowded labels are dropped rather than overlapped.
				if (slotX+tickWidth-3>theWidth) {
			        g.drawString(str,xx+m+tickWidth,mm);
	    			theWidth=slotX+tickWidth+strwid;
				}
		    }

	        // each tick goes below the axis
	        // and there is one tick for each category (i.e. bin)
	        xx+=m;
	        g.setColor(Color.lightGray);
	        g.drawLine(xx, zz,xx, rr);
	        g.setColor(Color.black);
	    }

	    // draw the last vertical tick with the line at the far right
	    xx+=m;
	    g.setColor(Color.lightGray);
	    g.drawLine(xx, zz,xx, rr);
	    g.setColor(Color.black);
	    g.drawLine(k-1, rHeight+yoffset2, xx, rHeight+yoffset2); 
    }

	// turns a double into a string with a certain number of decimal places
    public static String format(double X,int decimals)	{
		// Formats by scaling to an integer and inserting the point. 3.14159 with 2 decimals gives
		// 314, then "3.14"; 0.05 gives 5, then ".05", then "0.05". The sign comes from X itself,
		// so -0.001 gives "-0.00".
		String string;
		String sign;
	
		if(X<0) 	sign="-";
	    else 		sign="";
	
	    if(decimals==0) {
	        // Math.rint rounds halves to even, so 2.5 with 0 decimals gives "2".
	        string=String.valueOf((int) Math.rint(Math.abs(X)));
	    } else {
	        int scaled=(int) Math.rint(Math.pow(10,decimals)*Math.abs(X));
	        if(scaled==0)
	        {
	    	    string="0.";
	    	    for(int i=0; i<decimals; i++) {
	    	        string+="0";
	    	    }
	        }
	        else
	        {
	    	    string=String.valueOf(scaled);
	    	    int len=string.length();
	    	    if(len<decimals)
	    	    {
	        		string=".";
	        		for(int i=0; i<decimals-len; i++) {
    	        		string+="0";
	        		}
	        		string+=scaled;
	    	    }
	    	    else
	    	    {
	        		String intPart=string.substring(0,len-decimals);
	        		String st=string.substring(len-decimals);
	        		string=intPart+"."+st;
	    	    }
	        }
	    }
	    // Adds the leading zero when the integer part is empty, e.g. 0.25 goes from ".25" to
	    // "0.25".
	    if(string.indexOf(".")==0) string="0"+string;

		return sign+string;
    }

	// modifies the distribution when mouse in a certain position
    public void changeDist(int x, int y)
    {
		int in =width+gap;	// distance between the starts of adjacent bars
		Graphics g=getGraphics();
		g.setColor(color);
	
        // Bin index under the mouse. Positions outside 0 to numInt-1 are ignored.
        int bin=(x - xoffset-offset2-gap/2)/in;
        if(bin>=0&&bin<numInt)
        {
            // Clamps clicks above the plot to its top and converts to plot-local pixels, with a 5
            // pixel nudge. With fmax 10 and rHeight 100, a local y of 45 becomes 50, which maps to
            // a count of 5.
            y=Math.max(y,yoffset2)-yoffset2+5;
            // this section of code ensures that frequencies will never be negative
            fdata[bin]= Math.max(0,(int) Math.ceil(sp2v*y+ip2v));
            // Only the changed bar is redrawn directly, for quick feedback while dragging.
            // numSamples is left stale until the mouse is released.
            f[bin]=(int)(fdata[bin]*sv2p+inter);
            // draws the bar with its new height
            g.fillRect(xoffset+offset2+gap/2+bin*in, f[bin]+yoffset2, width, rHeight-f[bin]);
            // clears the area above the bar, eliminating the previous part of the distribution
            g.clearRect(xoffset+offset2+gap/2+bin*in, yoffset2, width, Math.min(f[bin],rHeight));
		}
		g.dispose();
    }

    /**
     * Overridden to paint into an offscreen image filled with the background, then copy it. This
     * avoids the default clear-then-paint flicker. A new image is created on every call.
     */
    public void update(Graphics g)
    {
	    Dimension d=this.getSize();
	    Image m=this.createImage(d.width,d.height);
	    Graphics b=m.getGraphics();
	    b.setColor(this.getBackground());
	    b.fillRect(0,0,d.width,d.height);
	    b.setColor(g.getColor());
	    this.paint(b);
	    b.dispose();
	    g.drawImage(m,0,0,this);
	    m.flush();
    }

    /**
     * Moves the rectangle set up by PrepAdd down by zz pixels: erase the old spot, shift, fill the
     * new spot.
     */
    public void AdRect(int zz,Graphics c)
    {
        c.clearRect(mRect[0],mRect[1],mRect[2],mRect[3]);
        mRect[1]+=zz;
        c.fillRect(mRect[0],mRect[1],mRect[2],mRect[3]);
    }
	
    /**
     * Overrides Component.getWidth to return the bar width, not the component width. Use getBounds
     * for the component.
     */
    public int getWidth()
    {
	    return width;
    }
	
    // places the moving rectangle above the bin holding value and returns the y position it should reach
    public int PrepAdd(double value)
    {
	    // Assumes evenly spaced midpoints and at least two bins. With midpoints 1, 2, 3 the left
	    // edge is 0.5, and a value of 2.3 falls in bin floor(1.8) = 1. Values outside the bins
	    // give an invalid index.
	    float binWidth=xdata[1]-xdata[0];
	    theBin = (int) Math.floor((value-(xdata[0]-binWidth/2))/binWidth);
	    // starting point of the bars in x (displaced by gap/2 from the left margin)
	    int starting=xoffset+offset2+theBin*(width+gap)+gap/2;
	    // starting x value of mRect
	    mRect[0]=starting;
	    // width of mRect
	    mRect[2]=width;
	    // height of mRect
	    mRect[3]=yinc;
	    // y-coordinate of mRect
	    mRect[1]=yoffset2-mRect[3];
	    // return position of mRect in y
	    return f[theBin]-yinc;
    }

    /**
     * setSlopes does not depend on width. It is called here for its side effects of recounting
     * numSamples and recomputing f.
     */
    public void setWidth(int wid) {
	    width=wid;
        setSlopes();
    }

    void hist_MousePressed(MouseEvent event)
    {
        if(clickable) {
	        changeDist(event.getX(), event.getY());
	    }
    }
	
    void hist_MouseDragged(MouseEvent event)
    {
        if(clickable) {
	        changeDist(event.getX(), event.getY());
	    }
    }

    /**
     * changeDist leaves the total stale, so it is recounted once when the drag ends.
     */
    public void hist_MouseReleased(MouseEvent event)
    {
	    // a new distribution has been drawn,
	    // so recount the total number of samples
        numSamples=0;
	    for(int k=0; k<numInt; k++)
        {
	        numSamples+=fdata[k];
	    }
	    repaint();
    }

/**
 * Forwards mouse events only when they come from the histogram it was built for.
 */
static class SymMouse extends MouseAdapter
{
	public void mouseReleased(MouseEvent event)
	{
		Object object = event.getSource();
		if (object == owner)
	            owner.hist_MouseReleased(event);
	}
	
	public void mousePressed(MouseEvent event)
	{
		Object object = event.getSource();
		if (object == owner)
	            owner.hist_MousePressed(event);
	}
	
	SymMouse(hist adaptee)
	{
            owner = adaptee;
	}
	
	private hist owner;
}

static class SymMouseMotion extends MouseMotionAdapter
{
	public void mouseDragged(MouseEvent event)
	{
		Object object = event.getSource();
		if (object == owner)
		    owner.hist_MouseDragged(event);
	}
	
	SymMouseMotion(hist adaptee)
	{
		owner = adaptee;
	}
			
	private hist owner;
}			

}
