package analysis;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Editing a factor name resets the cell selection to the OK step.
 */
class multiDependent$1 implements TextListener {

      private final multiDependent owner;

      multiDependent$1(multiDependent olevel) {
        owner = olevel;
      }
      public void textValueChanged(TextEvent e) { owner.enterChanged(); }
    }
