/*
 * Drives the three-door game applet through synthetic mouse presses and one button action, then
 * reads its labels to check the messages and the tally for each strategy. Each test opens its own
 * viewer window, and closeAll disposes every frame afterwards.
 */
package telvebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class telvebexTest {
	telvebex applet;

	@BeforeEach
	void start() throws Exception {
		// The property is set before main runs, so the viewer can read it as it starts.
		System.setProperty("codebase", "src/main/resources");
		host.AppletViewer.main(new String[] {"telvebex.telvebex", "width=510", "height=500"});
		// The applet is the first component of the visible viewer frame; if no frame matches,
		// applet stays null and each test fails on first use.
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getComponent(0) instanceof telvebex)
				applet = (telvebex) f.getComponent(0);
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	void press(int x, int y) {
		applet.dispatchEvent(new MouseEvent(applet, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
	}

	String text(int i) {
		return ((Label) applet.getComponent(i)).getText();
	}

	/**
	 * The result table's labels follow label1..label4 and the two checkboxes, row by row.
	 */
	String row(int r) {
		// For example, row 1 reads labels 11 to 13 and row 2 reads labels 15 to 17.
		return text(7 + 4 * r) + " " + text(8 + 4 * r) + " " + text(9 + 4 * r);
	}

	@Test
	void switchWinsThenStickLoses() {
		// With win at 2, the test expects that picking door 1 reveals a goat behind door 3 and
		// that switching to door 2 wins.
		applet.win = 2;
		press(50, 100);
		assertEquals("There is a goat behind door 3.", text(0));
		assertEquals("You can stick with door 1 or switch to door 2", text(1));
		press(250, 100);
		assertEquals("You win!", text(0));
		// Row 1 counts switching, with one play, one win and 100.00 percent. Row 2, for sticking,
		// has no plays yet, so its percentage is N/A.
		assertEquals("1 1 100.00", row(1));
		assertEquals("0 0 N/A", row(2));
		Button again = (Button) applet.getComponent(18);
		assertTrue(again.isVisible());
		again.dispatchEvent(new ActionEvent(again, ActionEvent.ACTION_PERFORMED, again.getLabel()));
		applet.win = 3;
		press(50, 100);
		assertEquals("There is a goat behind door 2.", text(0));
		// Pressing door 1 again keeps the first choice, so this loss is counted in row 2.
		press(50, 100);
		assertEquals("You lose!", text(0));
		assertEquals("1 0 0.00", row(2));
	}

	@Test
	void pressBelowTheDoorsChangesNothing() {
		// y 300 lies below the doors, so hit1 stays 0 and the opening message remains.
		press(50, 300);
		assertEquals(0, applet.hit1);
		assertEquals("Behind one door is a car.", text(0));
	}
}
