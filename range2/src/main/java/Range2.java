/*
 * Starts the demo by opening a new regression-toward-the-mean window.
 */
import RVLS.begin;
import melmerio.rangeFrame;

public class Range2 extends begin {


    public void button_Begin() {
        rangeFrame rangeFrame = new rangeFrame();
        rangeFrame.show();
    }


}
