import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ComponentStartTest {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	void beginShowsTheComponentsFrame() {
		new component().button_Begin();
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof soldavex.scatterPlotcomp && f.isVisible()));
	}
}
