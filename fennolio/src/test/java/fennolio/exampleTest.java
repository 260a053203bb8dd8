/*
 * Runs example.main with command-line answers, captures its printed output and inspects the AWT
 * frames it leaves showing. These are the message, the explanation and the data window. Creating
 * frames needs a non-headless display. closeAll disposes every frame after each test, so frame
 * counts in the next test start from none.
 */
package fennolio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class exampleTest {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * System.out is restored in finally even if main throws. Carriage returns are dropped so the
	 * expected strings can use plain \n on any platform.
	 */
	static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			example.main(args);
		} finally {
			System.setOut(out);
		}
		return b.toString().replace("\r", "");
	}

	/**
	 * get() throws when no showing frame of that class exists, which fails the test.
	 */
	static Frame shown(Class<?> c) {
		return Arrays.stream(Frame.getFrames()).filter(f -> c.isInstance(f) && f.isShowing()).findFirst().get();
	}

	static String text(Frame f) {
		return ((TextArea) Arrays.stream(f.getComponents()).filter(c -> c instanceof TextArea).findFirst().get()).getText();
	}

	@Test
	void numericQuestionAndItsWindows() {
		assertEquals("What is mean of after? Give 2 decimals.\nCorrect.\n", run("mean", "56.79", "after"));
		assertEquals(3, Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).count());
		assertEquals("Correct. The answer is 56.79.", text(shown(message.class)));
		Frame e = shown(explanationmsg.class);
		assertEquals("Explanation of the answer", e.getTitle());
		// The explanation shows the unrounded mean, while the message shows the two-decimal
		// answer.
		assertEquals("mean of after = 56.785000000000004", text(e));
		Frame d = shown(dataCopyFrame.class);
		assertEquals("Data Set", d.getTitle());
		assertTrue(text(d).startsWith("Number of obs = 20\nNumber of var = 3\nVariable names: before after group"));
		// Pressing OK goes through SymAction to dispose. The data window is closed with a
		// window-closing event, and afterwards no frame may remain displayable.
		for (Frame f : new Frame[] {shown(message.class), e}) {
			Button b = (Button) Arrays.stream(f.getComponents()).filter(c -> c instanceof Button).findFirst().get();
			b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		}
		d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(Frame::isDisplayable));
	}

	@Test
	void wrongNumberAndChoices() {
		assertTrue(run("mean", "56.7", "after").endsWith("Not correct.\n"));
		assertEquals("Not correct. The answer is 56.79.", text(shown(message.class)));
		// Frames are disposed by hand between runs within one test, because @AfterEach only runs
		// once the test ends.
		closeAll();
		assertEquals("Which variable holds group codes?\n1 before\n2 after\n3 group\nCorrect.\n", run("choice", "3"));
		assertEquals("Correct. group holds group codes.", text(shown(message.class)));
		closeAll();
		assertTrue(run("choice", "1").endsWith("Not correct.\n"));
		assertEquals("Not correct. before holds measures.", text(shown(message.class)));
	}
}
