package analysis;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Editing a level count resets the cell selection to the OK step.
 */
class multiDependent$2 implements TextListener {

      private final multiDependent owner;

      multiDependent$2(multiDependent olevel) {
        owner = olevel;
      }
      public void textValueChanged(TextEvent e) { owner.enterChanged(); }
    }
