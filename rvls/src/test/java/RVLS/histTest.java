/*
 * Checks that a press and release on a clickable histogram with gaps between bars change only the
 * bar under the mouse; both events are dispatched on the event thread after the frame's peers
 * exist.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class histTest {
	Frame frame = new Frame();

	@AfterEach
	void closeAll() {
		frame.dispose();
	}

	@Test
	void clickOnAGappedHistogramSetsTheBarUnderTheMouse() throws Exception {
		hist h = new hist();
		frame.setLayout(null);
		frame.add(h);
		// addNotify gives the frame and the hist their peers without making the frame visible.
		frame.addNotify();
		h.setBounds(0, 0, 400, 200);
		h.setClickable(true);
		h.setGap(10);
		// Bars are 73 wide, 83 apart, from x 30: bar 3 runs 279 to 351. y 20 is near the top.
		EventQueue.invokeAndWait(() -> {
			h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_PRESSED, 0, 0, 345, 20, 1, false));
			h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_RELEASED, 0, 0, 345, 20, 1, false));
		});
		// Only the fourth entry reflects the click at x 345, which lies inside bar 3.
		assertArrayEquals(new int[] {1, 2, 3, 5, 1}, h.getFreq());
	}
}
