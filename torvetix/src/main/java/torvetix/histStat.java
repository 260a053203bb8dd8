package torvetix;

import RVLS.hist;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Histogram that marks statistics of its own bars. Flag 0 of setAllStats is the mean, drawn as a
 * red line; the other flags are only stored.
 */
public class histStat extends hist
{
    protected boolean[] stats = new boolean[9];

    public void setAllStats(boolean[] s)
    {
        stats = s;
        repaint();
    }

    /**
     * Computed at each call from the current counts, so it follows dragged bars.
     */
    public double getMean()
    {
        int[] fr = getFreq();
        float[] mp = getMidPoints();
        double sum = 0, n = 0;
        for (int k = 0; k < numInt; k++) {
            sum += fr[k] * mp[k];
            n += fr[k];
        }
        return sum / n;
    }

    /**
     * The mean line sits at the same x as the bars' value scale: the first bar's centre is the
     * first midpoint.
     */
    public void plotStats(Graphics g)
    {
        if (stats[0]) {
            float[] mp = getMidPoints();
            double step = mp[1] - mp[0];
            int x = xoffset + offset2 + gap/2 + (int)Math.round((getMean() - mp[0] + step/2)/step*(width + gap));
            g.setColor(Color.red);
            g.drawLine(x, yoffset2, x, rHeight + yoffset2);
        }
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        plotStats(g);
    }
}
