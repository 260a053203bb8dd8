/*
 * Opens a new rangeFrame window each time button_Begin is called.
 */
package melmerio;

import RVLS.begin;

public class reg2mean extends begin {

	public void button_Begin() {
		rangeFrame frame = new rangeFrame();
		frame.show();
	}



}
