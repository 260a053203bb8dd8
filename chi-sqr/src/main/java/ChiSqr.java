/*
 * Starts the chi-square simulation by opening a new ChiSqrFrame window on begin.
 */
import RVLS.begin;

public class ChiSqr extends begin{
	
	public void button_Begin () { 
		ChiSqrFrame chf= new ChiSqrFrame();
		chf.show();
	}
}
