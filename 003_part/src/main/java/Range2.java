public class Range2 extends begin {


    /**
     * Each call builds and shows a new rangeFrame window.
     */
    void button_Begin() {
        rangeFrame rangeFrame = new rangeFrame();
        rangeFrame.show();
    }


}
