package rrange;

import RVLS.begin;

/**
 * Starts the range module: <code>button_Begin</code> creates a
 * <br>"rangeFrame" object and displays it.
*/
@SuppressWarnings("serial")
public class Range extends begin{
	
	/**
	 * Creates a "rangeFrame" object and displays it.
	 */
   public void button_Begin()
   {
	  
      rangeFrame frame;

    		  // Each call builds a fresh rangeFrame rather than reusing one.
    		  frame = new rangeFrame();
                  frame.show();
      

   }  
	
}
