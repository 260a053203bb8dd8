package analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Do ANOVA button: validates the cell mapping and runs the analysis.
 */
class multiDependent$4 implements ActionListener {

      private final multiDependent owner;

      multiDependent$4(multiDependent olevel) {
        owner = olevel;
      }
      public void actionPerformed(ActionEvent e) {owner.button3_actionPerformed(e);}
    }
