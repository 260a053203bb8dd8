/*
 * Histogram panel for one drawn sample: setSampleData tallies the values into 33 bins, and
 * runAnimation releases one Ball per value through startNewBall. Once the count reaches the sample
 * size, it marks the data available and calls the applet's animComplete with the stored proc id.
 * paint draws into an off-screen image, adding the sample size, the statistic's value and, except
 * for variance, a marker at that value.
 */
package galronor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class sample extends histogram implements Notify {
            
	sampDist theApp;
	public sample() {
		diagramX=false;
	}
	public void setApp (sampDist _theApp) {
		theApp=_theApp;
	}
	
	int proc_id=0	, size;
	int[] data=	{0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0};
	int[] sampleData = new int[25];
	
	String stat="";
	String stat_value="";
	boolean ifShowStats=true;
	
	public void reset() {
		// Stops a ball that is still alive, then clears the bins and restarts the ball count at 0.
		if (b!=null&&b.isAlive()) b.stop();
		maxBinHeight=5;
		id=0;
		for(int i=0; i<33; ++i) 
			data[i]=0;
		dataAvailable=false;
		
		repaint();
	}
	
	public void setProcId(int _id) {
		proc_id=_id;
	}
	
	public void setSampleStat(String _stat, String _value) {
		stat = _stat;
		stat_value=_value;
		if (_stat.compareTo("variance")==0) ifShowStats=false;
		else ifShowStats=true;
		
	}
	
	/**
	 * Values index the bins directly, so each must lie in 0..32, and d must hold at least _size
	 * values. The height grows by a whole factor: 5 with a peak of 12 becomes 5*3 = 15.
	 */
	public void setSampleData(int _size, int[] d) {
		size=_size;
		int i;
		for(i=0; i<size; ++i){
			sampleData[i]=d[i];
			data[d[i]]++;
		}
		super.setData(data);
		
		int max=0;
		for(i=0; i<33; ++i) if(data[i]>max) max=data[i];
		if(max>maxBinHeight) {
			maxBinHeight*=Math.ceil((double)max/maxBinHeight);
			repaint();
		}
	}
	Ball b;
	
	public void runAnimation() {
		
		startNewBall();
	}
	
	int id=0;
	public void startNewBall(){
		
		if (id<size) {
			b=new Ball(this, id);
			b.setSample(this);
			b.start();
		
			id++;
		}
		else {
			dataAvailable=true;
			repaint();
			
			theApp.animComplete(proc_id);
		}
	}
	
	public void paint(Graphics g) {
		
		Image offscreenImg;
		Graphics offscreenG;
		 offscreenImg = createImage(this.getSize().width,this.getSize().height);
		 offscreenG = offscreenImg.getGraphics();
		 
		super.paint(offscreenG);
		if (dataAvailable){
			
			int x,y=40;
		////sample size
			offscreenG.setFont(new Font("Times", Font.PLAIN, 11));
			FontMetrics fm = offscreenG.getFontMetrics();
			offscreenG.setColor(Color.black);
			offscreenG.drawString("sample size=",10,y);
			String s = Integer.toString(size);
			x = 85-fm.stringWidth(s);
			offscreenG.drawString(s,x,y);
		/////statistic value
			y+=16;
			offscreenG.setColor(Color.blue);
			offscreenG.drawString(stat+"=",10,y);
			x = 85-fm.stringWidth(stat_value);
			offscreenG.drawString(stat_value,x,y);
			
			if (ifShowStats) {
				// stat_value is parsed back from its formatted text; a mean of 3.00 puts the
				// marker at x = 130 + 35 = 165.
				x=130+(int)(10*(Double.valueOf(stat_value).doubleValue()+0.5));
				y=110;
				offscreenG.drawLine(x,y,x,y+8);
			}
		}
		g.drawImage(offscreenImg, 0,0, this);
		offscreenG.dispose();
		
		
	}
  
    /**
     * Skips the default background clear, since paint covers the whole panel from its buffer.
     */
    public void update(Graphics g) {
    	paint(g);
  	}


}
