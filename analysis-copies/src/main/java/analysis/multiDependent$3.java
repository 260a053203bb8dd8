package analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button: builds cell labels and choice lists from entered factors.
 */
class multiDependent$3 implements ActionListener {

      private final multiDependent owner;

      multiDependent$3(multiDependent olevel) {
        owner = olevel;
      }
      public void actionPerformed(ActionEvent e) {owner.button2_actionPerformed(e);}
    }
