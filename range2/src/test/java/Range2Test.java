/*
 * Checks, on the AWT event thread, that button_Begin on a new Range2 leaves exactly one visible
 * melmerio.rangeFrame; closeAll disposes every frame after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Range2Test {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	void beginShowsTheRegressionTowardTheMeanFrame() throws Exception {
		EventQueue.invokeAndWait(() -> new Range2().button_Begin());
		assertEquals(1, Arrays.stream(Frame.getFrames()).filter(f -> f instanceof melmerio.rangeFrame && f.isVisible()).count());
	}
}
