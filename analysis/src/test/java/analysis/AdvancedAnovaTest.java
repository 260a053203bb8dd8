/*
 * Drives the Advanced ANOVA dialogs, flattens each result window's Labels into one string and
 * compares it with expected tables or validation messages. The readers table, repeated and msg
 * each dispose the frame they read after taking it from the frame list. A missing F or p cell
 * prints as a dash.
 */
package analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import RVLS.dataSet;
import RVLS.message;

/** The Advanced button's designs, read from the result windows' Labels. */
class AdvancedAnovaTest extends LabBase {

	multiAnova advanced() throws Exception {
		therapy(null, null, null);
		press(app.anovaAdvanced);
		return frames(multiAnova.class).get(0);
	}

	/**
	 * Every box gets set, not only the named ones. A box ends up ticked exactly when its label is
	 * listed, so tick with no names clears them all. Checkbox.setState sends no item event, so
	 * only the state changes.
	 */
	static void tick(Checkbox[] boxes, String... names) {
		for (Checkbox c : boxes) c.setState(Arrays.asList(names).contains(c.getLabel()));
	}

	static String row(Label... r) {
		return Arrays.stream(r).map(l -> l == null ? "-" : l.getText()).collect(Collectors.joining(" "));
	}

	/** The table of the newest result window, between rows first, then each within block after "|". */
	static String table() {
		multianovaFrame f = frames(multianovaFrame.class).get(0);
		f.dispose();
		// bs stays null when no between-subject part was drawn, so a within-only table begins with
		// " | ".
		String s = f.bs == null ? "" : Arrays.stream(f.bs).map(AdvancedAnovaTest::row).collect(Collectors.joining("; "));
		if (f.wsbs != null) for (Label[][] b : f.wsbs) s += " | " + Arrays.stream(b).map(AdvancedAnovaTest::row).collect(Collectors.joining("; "));
		return s;
	}

	/**
	 * Reads four rows: the effect row with its F and p, then the subject, error and total rows,
	 * which have fewer cells.
	 */
	static String repeated() {
		repeatanovaFrame r = frames(repeatanovaFrame.class).get(0);
		r.dispose();
		return row(r.groups, r.df, r.ssbet, r.msbet, r.f, r.labelp) + "; " + row(r.groupr, r.dfr, r.ssret, r.msret)
			+ "; " + row(r.label7, r.dfe, r.sse, r.mse) + "; " + row(r.label8, r.dft, r.sst);
	}

	static String msg() {
		message m = frames(message.class).get(0);
		m.dispose();
		return all(m, TextArea.class).get(0).getText();
	}

	/**
	 * Four repeated measures with no group give a repeated-measures table, while a single measure
	 * is rejected. Worked check: MS = 54.4456 / 3 = 18.1485, the error MS is 2.6319 / 33 ≈ 0.0798,
	 * and F ≈ 227.56.
	 */
	@Test
	void repeatedMeasures() throws Exception {
		multiAnova ma = advanced();
		tick(ma.depchecks, "Week1", "Week2", "Week3", "Week4");
		press(ma.button1);
		assertEquals("DV 3 54.4456 18.1485 227.5571 0.0000; Subjects 11 110.2506 10.0228; Error 33 2.6319 0.0798; "
			+ "Total 47 167.3281", repeated());
		tick(ma.depchecks, "Week1");
		press(ma.button1);
		assertEquals("Please select multiple dependent variables to do repeated-measures ANOVA, or at lease one group"
			+ " factor to do one-way or two-way ANOVA.", msg());
		pick(app.choiceDataSet, "Memory");
		press(app.anovaAdvanced);
		multiAnovaSimple mas = frames(multiAnovaSimple.class).get(0);
		tick(mas.depchecks, "Before", "After");
		press(mas.button1);
		assertEquals("DV 1 54.4500 54.4500 48.7612 1.0E-4; Subjects 9 130.0500 14.4500; Error 9 10.0500 1.1167; "
			+ "Total 19 194.5500", repeated());
	}

	/**
	 * Two between factors on one measure. F for Gr is 9.6133 / 0.3458 ≈ 27.80, and the error row
	 * ends in two dashes. Ticking Sex as both the measure and a group is refused.
	 */
	@Test
	void factorialBetween() throws Exception {
		multiAnova ma = advanced();
		tick(ma.depchecks, "Week1");
		tick(ma.grpchecks, "Group", "Sex");
		press(ma.button1);
		assertEquals("Gr 2 19.2267 9.6133 27.7976 9.0E-4; Se 1 1.1408 1.1408 3.2988 0.1192; "
			+ "GrxSe 2 0.4467 0.2233 0.6458 0.5572; Error 6 2.0750 0.3458 - -", table());
		tick(ma.depchecks, "Week1", "Sex");
		press(ma.button1);
		assertEquals("You have choosen duplicated group variable and dependent variable.", msg());
	}

	/**
	 * Each block uses its own error term: Gr is tested against 1.2208 and the within DV against
	 * 0.0722. The later tick with no names leaves no measure chosen.
	 */
	@Test
	void mixed() throws Exception {
		multiAnova ma = advanced();
		tick(ma.depchecks, "Week1", "Week2", "Week3", "Week4");
		tick(ma.grpchecks, "Group");
		press(ma.button1);
		assertEquals("Gr 2 99.2638 49.6319 40.6564 0.0000; Error 9 10.9869 1.2208 - - | DV 3 54.4456 18.1485 251.2070 "
			+ "0.0000; GrxDV 6 0.6813 0.1135 1.5716 0.1937; Error 27 1.9506 0.0722 - -", table());
		tick(ma.depchecks);
		press(ma.button1);
		assertEquals("You must choose at least one dependent variable.", msg());
	}

	@Test
	void severalWithinFactors() throws Exception {
		press(advanced().button2);
		multiDependent md = frames(multiDependent.class).get(0);
		md.tnames[0].setText("T");
		md.tnames[1].setText("W");
		md.tlevels[0].setText("3");
		md.tlevels[1].setText("3");
		// Waiting on the event queue lets the text changes be handled before the button is
		// pressed.
		EventQueue.invokeAndWait(() -> {});
		// 3 × 3 = 9 cells are more than the four measures. The later 2 × 2 = 4 matches them.
		press(md.button2);
		assertEquals("The total within-subjects levels exceed the dependent variables' number.", msg());
		md.tlevels[0].setText("2");
		md.tlevels[1].setText("2");
		EventQueue.invokeAndWait(() -> {});
		press(md.button2);
		for (int i = 0; i < 4; i++) md.choice[i].select("Week" + (i + 1));
		press(md.button3);
		// Each factor and the interaction gets a block with its own error term.
		assertEquals(" | T 1 43.5102 43.5102 477.5180 0.0000; Error 11 1.0023 0.0911 - -"
			+ " | W 1 10.9252 10.9252 138.5662 0.0000; Error 11 0.8673 0.0788 - -"
			+ " | TxW 1 0.0102 0.0102 0.1473 0.7084; Error 11 0.7623 0.0693 - -", table());
		tick(md.grpchecks, "Group");
		press(md.button3);
		// Adding Group makes block 0 the between-subject part. The TxW F changes because its error
		// term changes.
		String[] mixed = table().split(" \\| ");
		assertEquals("T 1 43.5102 43.5102 821.1625 0.0000; GrxT 2 0.5254 0.2627 4.9581 0.0353; Error 9 0.4769 0.0530 - -",
			mixed[1]);
		assertEquals("TxW 1 0.0102 0.0102 0.1300 0.7268", mixed[3].split("; ")[0]);
		md.choice[1].select("Week1");
		press(md.button3);
		assertEquals("You selected the duplicated dependent variable for different within subjects' factor.", msg());
	}

	@Test
	void moreThanThirtyWithinCells() throws Exception {
		// Thirty-two distinct measures over three cases, with one factor of 32 levels. The check
		// is on the label of the 32nd cell.
		String[] names = new String[32];
		double[][] x = new double[3][32];
		for (int i = 0; i < 32; i++) {
			names[i] = "V" + (i + 1);
			for (int j = 0; j < 3; j++) x[j][i] = i + j + 0.5;
		}
		multiDependent md = new multiDependent();
		md.setData(new dataSet(names, x));
		md.tnames[0].setText("T");
		md.tlevels[0].setText("32");
		EventQueue.invokeAndWait(() -> {});
		md.button2.dispatchEvent(new ActionEvent(md.button2, ActionEvent.ACTION_PERFORMED, "OK"));
		EventQueue.invokeAndWait(() -> {});
		assertEquals("T32: ", md.dnames[31].getText());
	}

	@Test
	void betweenOnlyTableThroughTheFullSetData() {
		multianovaFrame f = new multianovaFrame();
		f.setData(new double[] {30, 60}, new int[] {2, 20}, new String[] {"A", "Error"}, null, null, null);
		assertEquals("A 2 30.0000 15.0000 5.0000 0.0173", row(f.bs[0]));
	}
}
