/*
 * Shows a new chiSimulation window on each call to button_Begin.
 */
import RVLS.begin;

public class chiSimApplet extends begin {
	public void button_Begin() {
		chiSimulation cs = new chiSimulation();
		cs.show();
	}
}
