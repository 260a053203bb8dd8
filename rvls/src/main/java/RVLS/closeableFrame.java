/*
 * A Frame that handles its own close button: SymWindow forwards windowClosing, and the dispose
 * flag chooses between disposing the frame and just hiding it. The flag defaults to true; the
 * boolean constructor also takes the background colour from parameters.
 */
package RVLS;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public  class closeableFrame extends Frame {
    boolean dispose=true;

    public closeableFrame() {
        super();
        addWindowListener(new SymWindow(this));
    }

    public closeableFrame(boolean dispose) {
        this();
        this.setBackground(parameters.getBackGroundColor());
        this.dispose = dispose;
    }

    void closeableFrame_WindowClosing( WindowEvent event)
	{
		 if(dispose) dispose();
		 else
		 	this.setVisible(false);
	}
    
    
    public boolean getDispose()
    {
    	return dispose;
    }
    public void setDispose(boolean dispose)
    {
    	this.dispose = dispose;
    }
    //Window control
    static class SymWindow extends WindowAdapter
    {
	private final closeableFrame frame;
    
	SymWindow(closeableFrame adaptee)
	{
	    frame = adaptee;
	}
	public void windowClosing(WindowEvent event)
	{
	    if (event.getSource() == frame)
		frame.closeableFrame_WindowClosing(event);
	    		 
	}
    }
}
