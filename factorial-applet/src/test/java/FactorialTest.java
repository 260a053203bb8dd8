/*
 * JUnit tests that drive the Factorial window by sending it synthetic AWT events and then check
 * the results: the two-way ANOVA sums of squares and degrees of freedom, the six "n=" cell-size
 * labels, the mean tables, and which figure is visible. open builds the frame without showing it.
 * choose, check, press, click and type mimic user input. labels and n build the label arrays
 * compared in assertions. closeAll disposes every frame after each test, because both the
 * Factorial lookup and shownMessage search Frame.getFrames().
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.message;

class FactorialTest {
	/**
	 * Absolute tolerance for expected values, which are written to four decimals.
	 */
	static final double E = 1e-4;

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static Factorial open() {
		Factorial f = new Factorial();
		// addNotify makes the frame and its children displayable without showing them, so events
		// dispatched to them reach their listeners.
		f.addNotify();
		return f;
	}

	static void choose(Choice c, int index) {
		c.select(index);
		// select on its own does not notify item listeners; dispatching the ItemEvent runs the
		// same handler a user's pick would.
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
	}

	static void check(Checkbox b) {
		b.setState(true);
		// As with choose, setState changes only the state; the dispatched event triggers the
		// handler.
		b.dispatchEvent(new ItemEvent(b, ItemEvent.ITEM_STATE_CHANGED, b, ItemEvent.SELECTED));
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void click(Component c, int x, int y) {
		// Sends a press followed by a release at component coordinates x, y with button 1, which
		// is a full click.
		for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
			c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	static String[] labels(Factorial f) {
		return Arrays.stream(new Label[] {f.label11, f.label12, f.label13, f.label14, f.label15, f.label16})
				.map(Label::getText).toArray(String[]::new);
	}

	static String[] n(String... s) {
		return Arrays.stream(s).map(x -> "n=" + x).toArray(String[]::new);
	}

	@Test
	void beginOpensTheFactorialWindowOnSampleSet1() {
		new FactorialApplet().button_Begin();
		// button_Begin creates its own window, so the test finds it as the visible Factorial among
		// all open frames.
		Factorial f = (Factorial) Arrays.stream(Frame.getFrames()).filter(w -> w instanceof Factorial && w.isVisible()).findFirst().get();
		assertEquals(267.5624, f.result1.twoanov1.getSSA(1), E);
		assertEquals(0.3332, f.result1.twoanov1.getSSB(3), E);
		assertEquals(0.1485, f.result1.twoanov1.getSSAB(), E);
		assertEquals(30, f.result1.twoanov1.getdE());
		assertArrayEquals(n("6", "6", "6", "6", "6", "6"), labels(f));
		assertTrue(f.MeanFigDot1.isVisible());
		assertFalse(f.MeanFigRotateDot1.isVisible());
	}

	@Test
	void sampleSet2FeedsEveryViewAndBlankClearsThem() {
		Factorial f = open();
		choose(f.choice2, 1);
		// The result view and the commonality view each hold their own twoanov, and both must show
		// the same sums of squares.
		for (RVLS.twoanov t : new RVLS.twoanov[] {f.result1.twoanov1, f.commonality1.twoanov1}) {
			assertEquals(16.9412, t.getSSA(1), E);
			assertEquals(13.3097, t.getSSA(2), E);
			assertEquals(13.0401, t.getSSA(3), E);
		}
		assertArrayEquals(n("3", "2", "3", "2", "3", "4"), labels(f));
		assertArrayEquals(new double[] {23.2222, 25.0278, 23.3333, 24.1667, 24.8750}, f.meanTable1.unweightMean, E);
		assertArrayEquals(new double[] {23.0, 25.0, 22.8, 24.0, 25.0}, f.meanTable1.weightMean, E);
		// Index 6 is the entry that blanks the data; clear-all selects it too, as the clearAll
		// test checks.
		choose(f.choice2, 6);
		assertFalse(f.result1.drawFigure);
		assertFalse(f.commonality1.drawFigure);
		assertFalse(f.meanTable1.drawFigure);
	}

	@Test
	void clickInADataPanelAddsAScore() {
		Factorial f = open();
		choose(f.choice2, 1);
		// The click adds one score to cell A1xB1, so it grows from 3 to 4 scores. The six cells
		// then hold 3+2+3+2+3+4+1=18 scores, which gives total df 17.
		click(f.dataPanel1, 19, 100);
		assertEquals(4, f.d[0][0].length);
		assertEquals(23.9665, f.d[0][0][3], E);
		assertEquals("n=4", f.label11.getText());
		assertEquals(17, f.result1.twoanov1.getdTOT());
		assertEquals(9.7310, f.result1.twoanov1.getSSA(3), E);

		choose(f.choice2, 6);
		// After blanking, a click puts one score into an empty cell, so the label reads n=1.
		click(f.dataPanel1, 19, 100);
		assertEquals("n=1", f.label11.getText());
		assertFalse(f.result1.drawFigure);
		assertFalse(f.radioButtonGroupPanel2.isVisible());
	}

	static void type(TextArea a, String text) {
		a.setText(text);
		// Listeners are called directly rather than through dispatchEvent; the key value only
		// needs to look like a typed digit.
		KeyEvent k = new KeyEvent(a, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_1, '1');
		for (KeyListener l : a.getKeyListeners())
			l.keyPressed(k);
	}

	static message shownMessage() {
		// orElse(null) lets a test assert that a message window is open or absent.
		return (message) Arrays.stream(Frame.getFrames()).filter(w -> w instanceof message && w.isVisible()).findFirst().orElse(null);
	}

	@Test
	void typedScoresAreAcceptedIntoTheAnalysis() {
		Factorial f = open();
		check(f.radioButton2);
		panel2 p = f.panel21;
		// The typed cells have the same sizes and sums of squares as sample set 2, so the expected
		// values match the sampleSet2 test.
		String[] cells = {"19 22 21", "24 26", "22 25 25", "25 27", "22 24 24", "28 25 27 23"};
		TextArea[] areas = {p.textArea1, p.textArea2, p.textArea3, p.textArea4, p.textArea5, p.textArea6};
		for (int i = 0; i < 6; i++)
			type(areas[i], cells[i]);
		assertTrue(f.fade);
		// Switching back while typed data are unsaved is refused: the tick counter rises,
		// radioButton2 stays selected and a message window opens.
		check(f.radioButton1);
		assertEquals(1, f.tick);
		assertTrue(f.radioButton2.getState());
		assertTrue(shownMessage() != null);
		// Accepting the typed data clears fade and feeds the scores into the analysis.
		press(p.button1);
		assertFalse(f.fade);
		assertEquals(16.9412, f.result1.twoanov1.getSSA(1), E);
		check(f.radioButton1);
		assertEquals("n=4", f.label16.getText());
	}

	@Test
	void invalidTokenIsReportedAndDataKept() {
		Factorial f = open();
		check(f.radioButton2);
		double[] before = f.d[0][0];
		type(f.panel21.textArea1, "19 abc");
		press(f.panel21.button1);
		// Reference equality shows that the cell array was not replaced when the token failed to
		// parse.
		assertTrue(f.d[0][0] == before);
		String text = ((TextArea) shownMessage().getComponent(1)).getText();
		assertTrue(text.contains("Invalid data or too big data in A1xB1:"), text);
		assertTrue(text.contains("abc"), text);
	}

	@Test
	void clearAllEmptiesEveryCell() {
		Factorial f = open();
		choose(f.choice2, 1);
		press(f.button1);
		assertArrayEquals(n("0", "0", "0", "0", "0", "0"), labels(f));
		assertEquals(6, f.choice2.getSelectedIndex());
		assertFalse(f.result1.drawFigure);
	}

	@Test
	void viewChoiceAndXAxisShowOneFigure() {
		Factorial f = open();
		choose(f.choice1, 1);
		assertTrue(f.commonality1.isVisible());
		assertFalse(f.MeanFigDot1.isVisible() || f.MeanFigRotateDot1.isVisible());
		choose(f.choice1, 0);
		check(f.radioButton3);
		assertTrue(f.MeanFigRotateDot1.isVisible());
		assertFalse(f.MeanFigDot1.isVisible());
		check(f.radioButton4);
		assertTrue(f.MeanFigDot1.isVisible());
		assertFalse(f.MeanFigRotateDot1.isVisible());
	}
}
