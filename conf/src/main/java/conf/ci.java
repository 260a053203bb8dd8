package conf;

import RVLS.begin;

/**
 * 100 Confidence Intervals
 *
 * This program displays a plot showing the results of simulating 
 * the taking of 100 confidence intervals on a mean for a specified
 * sample size. 
 */
public class ci extends begin
{
    public void button_Begin()
    {
        // Each Begin opens a separate frame with its own totals.
        ciFrame ci1 = new ciFrame();
        ci1.show();
    }
}
