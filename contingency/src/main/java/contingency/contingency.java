/*
 * Overrides button_Begin to create and show a new contingencyF on each call.
 */
package contingency;

import RVLS.begin;

public class contingency extends begin {

    @Override
    public void button_Begin() {
        contingencyF cf = new contingencyF();
        cf.show();
    }
}
