/*
 * Opens a new scatterPlotRegFrame window each time button_Begin is called.
 */
package alleno;

import RVLS.begin;

public class scatterPlotReg extends begin {

    public void button_Begin() {
        new scatterPlotRegFrame().show();
    }

}
