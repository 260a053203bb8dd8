/*
 * Opens a new scatterPlotcomp window each time button_Begin runs.
 */
import RVLS.begin;
import soldavex.scatterPlotcomp;

public class component extends begin{
  
  public void button_Begin(){
     new scatterPlotcomp().show();
    }
}
