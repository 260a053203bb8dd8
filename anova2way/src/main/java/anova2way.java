/*
 * Applet entry whose Begin action opens a new cell-means ANOVA window.
 */
import RVLS.begin;

public class anova2way extends begin {

	public void button_Begin() {
		new anova2wayFrame().show();
	}
}
