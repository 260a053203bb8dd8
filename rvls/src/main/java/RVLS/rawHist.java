package RVLS;

/**
 * Histogram of raw data points. Bin width h and first-bin offset a0 are adjustable, and the bars
 * are rebuilt on each change.
 */
public class rawHist extends hist
{
    public double hmin;         // Minimum bin width
    public double hmax;         // Maximum bin width
    public double T;
    public double[] X;          // Data points
    public int n;               // Number of points
    public int ne0;             // Number of empty bins to the left
    public int currWidth;       // Width of a bin in pixel space
    boolean whole;              // Not used
    public int nic;             // Number of bins
    public double a;            // Left bound on x
    public double b;            // Right bound on x
    public double a0;           // Leftmost point of the leftmost bin
    public double fb;
    public double a0a;          // Leftmost comparative point of leftmost bin
    public double h;            // Bin width (i.e. data units). Also affects the mapping between data and pixels.
    public double ppV;          // Parts (pixels) per value (i.e. per data units)
    public double[] hfact = new double[30]; // logarithmic array of width possibilities (see setData)
    public double[] bfact = new double[20]; // array of possible off set positions
    double a0Pix;

    /**
     * decH - decrement the width of the bins
     *
     * @return - void
     */
    public void decH()
    {
        // Each step narrows the bins by a factor of 1.05, about 4.8%, never below hmin.
        if (h/1.05>=hmin)
        {
            h/=1.05;
            reDraw();
        }
    }

    /**
     * getA0 - get offset of first bar (left most point of left most bin)
     *
     * @return a0
     */
    public double getA0()
    {
        return a0;
    }

    /**
     * setA0 - set offset of first bar (left most point of left most bin)
     *
     * @return void
     */
    public void setA0(double a0)
    {
        this.a0 = a0;
        reDraw();
    }

    /**
     * setH - set the width of the bins and redraw (changing width of the bars)
     *
     * @return void
     */
    public void setH(double h)
    {
        this.h = h;
        reDraw();
        getWidth();
    }

    /**
     * getH - get the width of the bins
     *
     * @return h
     */
    public double getH()
    {
        return h;
    }

    public double[] getHfact()
    {
        return hfact;
    }

    public double[] getBfact()
    {
        return bfact;
    }

    /**
     * setData - initializes the histogram from an array of data points which are then stored
     * by the object
     *
     * @param d	        Data points stored as doubles
     * @return void
     */
    public void setData(double[] d)
    {
        X=d;
        nic=0;

        // hfact runs from 2^-1 = 0.5 at index 0, through 1 at index 15, to 2^(14/15), about 1.91.
        // bfact runs from 0 to 0.95 in steps of 0.05.
        for(int xx=0; xx<30; xx++) hfact[xx]=Math.pow(2,(xx-15)/15d);
        for(int xx=0; xx<20; xx++) bfact[xx]=((double) xx)/20;

        n=d.length;
        double meanX=0;
        // determine mean X
        for(int i=0; i<n; i++) meanX+=d[i];
        meanX/=n;
        double s2=0;
        // determine variance of X
        for(int i=0; i<n; i++) s2+=Math.pow(d[i]-meanX,2);

        // Scott's rule, 3.5·s·n^(-1/3): n = 8 and s = 2 give 3.5. n must be at least 2, since n-1
        // is a divisor.
        h=3.5*Math.sqrt(s2/(n-1))*Math.pow(n,-1/3d);

        // assign left and right bounds on x
        a=d[0]-1.1*h;
        // Takes d[0] and d[n-1] as the smallest and largest values, so d must be sorted ascending.
        b=d[n-1]+1.1*h;
        // Matches the 512-bin cap in bin.
        hmin=(b-a)/512;         // Smallest bin width (512 bins)
        hmax=(b-a)/2;           // Largest bin width (2 bins)
        a0=a;
        a0a=a0;
        T=0;
        reDraw();
    }

    /**
     * Returns the number of zero bins before the first nonzero one: the full length if all are
     * zero, 0 if the array is empty.
     */
    public int getLeadingEmpty(int[] ic)
    {
	int i=0;

	while (i<ic.length)
	{
	    if (ic[i]!=0) break;
	    i++;
	}
	return i;
    }

    /**
     * Records the current leading-empty count and a0 as the reference point for setOffset2.
     */
    public void clearOffset()
    {
	ne0=getLeadingEmpty(getFreq());
	a0a=a0;
	offset2=0;
	repaint();
    }

    public void setOffset2()
    {
        int ne0a=getLeadingEmpty(getFreq());
	a0Pix=(a0-a0a+(ne0-ne0a)*h)*ppV;
	// The ne0 terms cancel, so this is rint((a0-a0a)·ppV). A shift of 0.5 at 20 pixels per unit
	// gives 10 pixels.
	offset2=(int) Math.rint(a0Pix+(ne0a-ne0)*h*ppV);
    }

    /**
     * reFigure - redraw taking  into account offset of first bar (i.e. efficient changes)
     */
    public void reFigure()
    {
        // Rebins using the bin count and bar width from the last bin and reDraw, without
        // recomputing them.
        int[] ic=new int[nic];
        float[] xAxis=new float[nic];

        for(int i=0; i<nic; i++)
        {
            ic[i]=0;
            xAxis[i]=(float)(a0+h/2+i*h);
        }

        for(int i=0; i<n; i++)
        {
            int mn = (int) Math.floor((X[i]-a0)/h);
            if (mn>=0 && mn<nic) ic[mn]++;
        }
	    setFreqAndMidPoints(ic,xAxis);
	    setWidth(currWidth);
    }

    /**
     * reDraw - redraw the whole distribution
     *
     * @return	void
     */
    public void reDraw()
    {
        histData dta=bin(X,h,a0);
        // Two decimals are used when the first bin centre is more than 0.001 from an integer, or
        // when bins are narrower than 1. With a0 = 0 and h = 2 the centre is 1, so 0 decimals.
        boolean centreNotWhole=Math.abs(Math.rint(a0+0.5*h)-(a0+0.5*h))>0.001;
        boolean narrowBins=h<1;

        if(narrowBins|centreNotWhole) setXaxisDec(2);
        else setXaxisDec(0);
        setFreqAndMidPoints(dta.ic,dta.centers);
        int[] f=getFreq();
        // Integer division happens before scaling. A 400 pixel canvas with 10 bins gives
        // (400-25-10)/10 = 36, then 34.2, then 34.
        currWidth=(int) Math.rint(0.95*((getBounds().width-xoffset-rightMargin)/dta.ic.length));
        setWidth(currWidth);
        ne0=getLeadingEmpty(f);
        // Pixels per data unit; getWidth here is the bar width.
        ppV=getWidth()/h;
        setOffset2();
    }

    /**
     * bin - bin an array of data X using a  given bin width and offset of first bar
     * (i.e. the left most point of the left most bin)
     *
     * @param X	        An array of data points
     * @param h	        Bin width
     * @param a0	Offset of first bar
     * @return ret	Frequencies, bin centers, the largest frequency and the number of points
     */
    public histData bin(double[] X, double h, double a0)
    {
        float[] xAxis=new float[512];
        int[] ic=new int[512];
        int n=X.length;
        int istart=(int) Math.floor(a0/h);
        // Also sets the field nic that reFigure reuses. Bins cover a0 up to a0+nic·h, at or past b,
        // so values below a0 are not counted: with a0 = 0, b = 10.5 and h = 2 there are 6 bins,
        // and 10.2 falls in the last.
        nic=(int) Math.ceil((b-a0)/h);          // Number of bins
        nic=Math.min(nic,512);                  // Make sure that we don't pass 512 bins
        for(int i=0; i<nic; i++)
        {
            ic[i]=0;                            // Initialize frequency array with zero's
            xAxis[i]=(float)(a0+h/2+i*h);      // Initialize x axis
        }

        // Count the points falling into each bin
        for(int i=0; i<n; i++)
        {
            int mn = (int) Math.floor((X[i]-a0)/h);
            if (mn>=0&& (mn<nic))  ic[mn]++;
        }

        // Calculate the max values
        int max=0;
        for(int i=0; i<nic; i++) max=Math.max(max,ic[i]);
        // Then create proper sized arrays out of those...
        int[] newic=new int[nic];
        float[] newcenters=new float[nic];
        for(int x=0; x<nic; x++)
        {
            newic[x]=ic[x];
            newcenters[x]=xAxis[x];
        }
        return new histData(newic, newcenters, max, n);
    }

     /* Estimates the value of -E(ISE) for a given h and a0 from the bin frequencies */
     public double cv(double[] X,double h,double a0)
     {
 	// Bin the data using the given bin width and offset
        histData ret=bin(X,h,a0);

        int[] ic=ret.getIc();
        int n=ret.getN();
        double cv=0;
        for(int x=0; x<ic.length; x++) cv+=Math.pow(ic[x]/(float) n,2);
        // Computes 2/((n-1)h) - (n+1)/((n-1)h)·Σp², where p is each bin's share of n. With n = 4,
        // h = 1 and counts {2, 2}: 2/3 - 5/3·0.5 = -1/6.
        cv=2/((n-1)*h)-cv*(n+1)/(n-1)/h;
        return cv;
     }
}
