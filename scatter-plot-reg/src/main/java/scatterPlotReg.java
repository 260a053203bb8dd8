/*
 * Opens a new regression simulation window when the begin action fires.
 */
import RVLS.begin;

public class scatterPlotReg extends begin{
	
	public void button_Begin(){
		new scatterPlotRegFrame().show();
	}

}
