/*
 * Checks that loading sample set 4 into this module's Factorial frame gives the expected
 * commonality SSA values, after confirming which build's class was loaded; frames are disposed
 * after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.ItemEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FactorialCopyTest {

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	void ownCopyLoadsSampleSet4IntoCommonality() {
		// Fails if Factorial was loaded from anywhere outside the factorial-applet-copies module.
		assertTrue(Factorial.class.getProtectionDomain().getCodeSource().getLocation().getPath().contains("factorial-applet-copies"));
		Factorial f = new Factorial();
		f.addNotify();
		f.choice2.select(3);
		// A programmatic select fires no ItemEvent, so the event is dispatched to run choice2's
		// listener.
		f.choice2.dispatchEvent(new ItemEvent(f.choice2, ItemEvent.ITEM_STATE_CHANGED, "Sample set 4", ItemEvent.SELECTED));
		assertEquals(20.1667, f.commonality1.twoanov1.getSSA(1), 1e-4);
		assertEquals(0, f.commonality1.twoanov1.getSSA(2), 1e-4);
		assertEquals(0, f.commonality1.twoanov1.getSSA(3), 1e-4);
	}
}
