/*
 * Each call to button_Begin creates and shows a new trFrame.
 */
package transform;

import RVLS.begin;

public class transforms extends begin{  
	public void button_Begin() {
		trFrame tf = new trFrame(); 		
		tf.show();
	}
}
