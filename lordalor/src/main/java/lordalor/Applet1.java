/*
 * Sets up a 550 by 480 white applet holding one regGraph_fex panel, configured for a value scale
 * of 25 and 20 points.
 */
package lordalor;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;

import symantec.itools.lang.Context;

public class Applet1 extends Applet
{
    regGraph_fex regGraph_fex1;

    //初始化Applet
    public void init()
    {
        Context.setApplet(this);
        setLayout(null);
        setSize(550,480);
        setBackground(Color.white);

        regGraph_fex1 = new regGraph_fex();
        regGraph_fex1.setLayout(null);
        regGraph_fex1.setBounds(10,5,530,475);
        regGraph_fex1.setFont(new Font("Dialog", Font.PLAIN, 10));
        add(regGraph_fex1);

        // Scale and N must both be set before initialize, because its first getXY call builds the
        // transforms from them.
        regGraph_fex1.setScale(25.0);
        regGraph_fex1.setN(20);
        // set the N before using it
        regGraph_fex1.initialize();

    }
}
