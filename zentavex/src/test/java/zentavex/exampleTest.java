/*
 * Drives example.main with command-line arguments, captures what it prints, then reads the AWT
 * windows it opens; every frame is disposed after each test, so later lookups find only new
 * windows.
 */
package zentavex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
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

	static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Output goes to a buffer until main returns or throws, and then System.out is restored;
		// carriage returns are stripped so expected strings use plain newlines.
		System.setOut(new PrintStream(b, true));
		try {
			example.main(args);
		} finally {
			System.setOut(out);
		}
		return b.toString().replace("\r", "");
	}

	static Frame shown(Class<?> c) {
		// get throws if no window of that class is showing, which fails the test.
		return Arrays.stream(Frame.getFrames()).filter(f -> c.isInstance(f) && f.isShowing()).findFirst().get();
	}

	static String text(Frame f) {
		return ((TextArea) Arrays.stream(f.getComponents()).filter(c -> c instanceof TextArea).findFirst().get()).getText();
	}

	@Test
	void twoWayQuestionAndItsWindows() {
		// The arguments are the statistic, the given answer, and then the variables it is computed
		// on.
		assertEquals("What is F12 of drug, dose, day1? Give 2 decimals.\nCorrect.\n", run("F12", "1.4", "drug", "dose", "day1"));
		assertEquals("Correct. The answer is 1.40.", text(shown(message.class)));
		assertTrue(text(shown(explanationmsg.class)).startsWith("F12 of drug, dose, day1 = 1.4"));
		assertTrue(text(shown(dataCopyFrame.class)).startsWith("Number of obs = 12\n"));
		for (Frame f : Frame.getFrames()) {
			Button b = (Button) Arrays.stream(f.getComponents()).filter(c -> c instanceof Button).findFirst().get();
			// Clicking the first button of each frame must close that frame.
			b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		}
		assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(Frame::isDisplayable));
	}

	@Test
	void randomDayAndChoices() {
		String out = run("mean", "12.58");
		String feedback = text(shown(message.class));
		// With no variable given, the day is picked at random, so the expected feedback follows
		// the day that was printed.
		if (out.contains("day1"))
			assertEquals("Correct. The answer is 12.58.", feedback);
		else
			assertEquals("Not correct. The answer is " + (out.contains("day2") ? "14.33." : "15.75."), feedback);
		closeAll();
		assertTrue(run("choice", "2").endsWith("Correct.\n"));
		assertEquals("Correct. dose holds group codes.", text(shown(message.class)));
		closeAll();
		assertTrue(run("choice", "3").endsWith("Not correct.\n"));
		assertEquals("Not correct. day1 holds measures.", text(shown(message.class)));
	}
}
