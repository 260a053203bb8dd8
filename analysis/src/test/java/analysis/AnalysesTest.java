/*
 * Runs the main window's single-variable and group analyses and compares what each result window
 * shows, mostly as four-decimal text, with expected values. The helpers imitate user input: enter
 * fires a text field's action, check notifies item listeners, and lastMessage reads the last
 * listed message window without closing it.
 */
package analysis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import org.junit.jupiter.api.Test;

import RVLS.descFrame;
import RVLS.descText;
import RVLS.graphUtilities;
import RVLS.message;
import boxplot.boxPlotLabel;

class AnalysesTest extends LabBase {
	static String f4(double v) {
		return graphUtilities.format(v, 4);
	}

	/**
	 * setText alone fires no action event. Dispatching one runs the field's action listeners as if
	 * Enter were pressed.
	 */
	static void enter(TextField t, String s) {
		t.setText(s);
		t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, s));
	}

	/**
	 * Checkbox.setState sends no item event, so each listener is called directly with a SELECTED
	 * event.
	 */
	static void check(Checkbox c) {
		c.setState(true);
		for (ItemListener l : c.getItemListeners())
			l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
	}

	static String lastMessage() {
		List<message> m = frames(message.class);
		return all(m.get(m.size() - 1), TextArea.class).get(0).getText();
	}

	/**
	 * Column 0 holds the statistic names, with kurtosis fifteenth. Choosing Group adds one column
	 * per group beside the name column.
	 */
	@Test
	void descriptive() throws Exception {
		therapy("Week1", null, null);
		press(app.descr);
		List<descText> cols = all(frames(descFrame.class).get(0), descText.class);
		assertEquals("Kurtosis", texts(cols.get(0))[14]);
		assertArrayEquals(new String[] {"Week1", "12", "5.9917", "6.0000", "5.9688", "3.6000", "8.4000", "4.9000",
			"6.9750", "3.6000", "8.4000", "1.4425", "0.4164", "-0.0265", "-1.0227"}, texts(cols.get(1)));
		pick(app.choiceG, "Group");
		press(app.descr);
		cols = all(frames(descFrame.class).get(1), descText.class);
		assertEquals(4, cols.size());
		assertArrayEquals(new String[] {"Group 1", "4", "4.4250"}, List.of(texts(cols.get(1))).subList(0, 3).toArray());
		assertEquals("0.7136", texts(cols.get(1))[11]);
		assertEquals("6.0250", texts(cols.get(2))[2]);
		assertEquals("7.5250", texts(cols.get(3))[2]);
	}

	@Test
	void histogramCrossValidation() throws Exception {
		therapy("Week1", null, null);
		press(app.hist);
		iHistFrame h = frames(iHistFrame.class).get(0);
		assertEquals("Histogram of Week1", h.getTitle());
		assertEquals("2.4188 1.1742", f4(h.rawHist1.h) + " " + f4(h.rawHist1.a0));
		assertArrayEquals(new int[] {0, 6, 6, 0}, h.rawHist1.getFreq());
		assertEquals("Cross validation: -0.1691", h.rawHist1.getTitle());
		// A bin width of 1 re-bins the data into ten bins and changes the cross-validation score.
		// A negative width is refused with a message.
		enter(h.textFieldH, "1");
		assertArrayEquals(new int[] {0, 0, 2, 1, 4, 3, 1, 1, 0, 0}, h.rawHist1.getFreq());
		assertEquals("Cross validation: -0.0808", h.rawHist1.getTitle());
		enter(h.textFieldH, "-2");
		assertEquals("Bin width must be greater than 0.", lastMessage());
	}

	@Test
	void stemAndLeaf() throws Exception {
		therapy("Week1", null, null);
		press(app.stem);
		assertEquals("Stem and leaf display of Week1\nStem unit = 1, leaf unit = 0.1\n\n"
			+ "3 | 6\n4 | 18\n5 | 259\n6 | 169\n7 | 08\n8 | 4\n", frames(stemFrame.class).get(0).textArea1.getText());
	}

	@Test
	void stemRule() {
		stemFrame s = new stemFrame();
		// -2.1 rounds to -21 leaf units, which is line -3, printed as stem -2. -2.5 falls on the
		// same line, and its leaves read 15 once reversed. -0.3 gives line -1, stem -0, and the
		// empty line -2 still prints as -1. The widest stem, "-2", pads the others to two
		// characters.
		s.setData(new double[] {-2.1, -2.5, -0.3, 0.4, 1.2});
		assertTrue(s.textArea1.getText().endsWith("\n\n-2 | 15\n-1 | \n-0 | 3\n 0 | 4\n 1 | 2\n"));
		// Equal values have zero range, so the value 5 itself sets the stem unit to 1.
		s.setData(new double[] {5, 5, 5, 5});
		assertTrue(s.textArea1.getText().endsWith("Stem unit = 1, leaf unit = 0.1\n\n5 | 0000\n"));
	}

	@Test
	void boxPlots() throws Exception {
		therapy("Age", null, "Group");
		press(app.bp);
		bpFrame b = frames(bpFrame.class).get(0);
		assertEquals(3, b.box.length);
		// All three boxes share the same scale, from 20 to 70.
		for (boxPlotLabel x : b.box) assertEquals("20.0 70.0", x.getgMin() + " " + x.getgMax());
		assertEquals(11, b.ticks.length);
		assertEquals("30.75 39.0 62.25", b.box[2].getP25() + " " + b.box[2].getP50() + " " + b.box[2].getP75());
		assertEquals("Group 3", b.names[2].getText());
		assertEquals("Age", b.yLabel.getText());
		pick(app.choiceG, "None selected");
		press(app.bp);
		boxPlotLabel one = frames(bpFrame.class).get(1).box[0];
		// Without a group, one box covers all cases. 68 lies beyond the adjacent high of 45 and is
		// listed as outside.
		assertEquals("27.5 40.25 45.0", one.getP25() + " " + one.getP75() + " " + one.getDesc().adjacentHigh);
		assertArrayEquals(new double[] {68}, one.getOutside());
	}

	@Test
	void oneSampleT() throws Exception {
		therapy("Week1", null, null);
		press(app.buttonT);
		onetFrame t = frames(onetFrame.class).get(0);
		assertEquals("Confidence Interval on the Mean for Week1", t.labelDesc.getText());
		assertArrayEquals(new String[] {"5.9917", "5.0751", "6.9082", "14.3886", "0.0000"}, new String[] {
			t.labelEST.getText(), t.labelLL.getText(), t.labelUL.getText(), t.labelT.getText(), t.labelP.getText()});
		// Entering a null value of 5 recomputes t and p against it.
		enter(t.textFieldNh, "5");
		assertEquals("2.3814 0.0364", t.labelT.getText() + " " + t.labelP.getText());
		// The second button widens the interval around the same mean, from 5.0751–6.9082 to
		// 4.6984–7.2850.
		check(t.radioButton2);
		assertEquals("4.6984 7.2850", t.labelLL.getText() + " " + t.labelUL.getText());
		// Invalid text shows a message and leaves the last t value in place.
		enter(t.textFieldNh, "abc");
		assertEquals("Null hypothesis is not a valid number.", lastMessage());
		assertEquals("2.3814", t.labelT.getText());
	}

	@Test
	void groupTTests() throws Exception {
		therapy("Week1", null, "Group");
		press(app.buttonT);
		ttestFrame t = frames(ttestFrame.class).get(0);
		assertEquals("t tests for Week1", t.getTitle());
		// df 6 = 4 + 4 − 2 for the first two groups.
		assertTrue(t.textArea1.getText().startsWith("Mean 1 = 4.4250\nMean 2 = 6.0250\nMean 1 - Mean 2 = -1.6000\n"
			+ "t = -3.7756\ndf = 6\np = 0.0092\n\n95% Confidence Interval: \n  -2.6369 to -0.5631\n"));
	}

	@Test
	void normalQuantilePlot() throws Exception {
		therapy("Week1", null, null);
		press(app.buttonQQplot);
		qqFrame q = frames(qqFrame.class).get(0);
		assertEquals("Normal Quantile Plot of Week1", q.getTitle());
		assertEquals(11, q.qqplot1.getN());
		// i / 5 maps indices 0, 5 and 10 to the three expected strings. Each reference value is
		// mean + sd × normal score: 5.9917 ± 1.383 × 1.4425 gives 3.9967 and 7.9866.
		for (int i : new int[] {0, 5, 10})
			assertEquals(List.of("-1.3830 3.6417 3.9967", "0.0000 6.0000 5.9917", "1.3830 8.3500 7.9866").get(i / 5),
				f4(q.normalX[i]) + " " + f4(q.quantile[i]) + " " + f4(q.reference[i]));
	}

	@Test
	void regressionAndResiduals() throws Exception {
		therapy("Week1", "Age", null);
		press(app.corr);
		scatterFrame s = frames(scatterFrame.class).get(0);
		check(s.checkbox2);
		assertArrayEquals(new String[] {"Value", "12", "35.5000", "5.9917", "12.0642", "1.4425", "0.6825", "0.0816",
			"3.0947", "1.0094", "0.0145"}, texts(s.descText2));
		// A late window-system notice of the size the frame was shown at can come after setSize.
		Dimension wide = new Dimension(632, 464);
		// Polls every 50 ms, for up to 30 s.
		for (int i = 0; i < 600 && !wide.equals(s.getSize()); i++) Thread.sleep(50);
		assertEquals(wide, s.getSize());
		List<Label> names = all(s.descText1, Label.class), values = all(s.descText2, Label.class);
		assertEquals("p", names.get(10).getText());
		// Each statistic's name must sit at the same height as its value.
		for (int i = 0; i < 11; i++) assertEquals(names.get(i).getY(), values.get(i).getY());

		press(s.button1);
		residFrame r = frames(residFrame.class).get(0);
		assertEquals("-2.0244", f4(r.YR[1]));
		assertArrayEquals(new int[] {0, 3, 6, 3, 0}, r.rawHist1.getFreq());
		// The second button switches label2 to the predicted Week1 values.
		check(r.radioButton2);
		assertEquals("Week1 predicted", r.label2.getText());
	}

	@Test
	void oneWayAnova() throws Exception {
		therapy("Week1", null, "Group");
		press(app.anova);
		anovaFrame a = frames(anovaFrame.class).get(0);
		// F = 9.6133 / 0.4069 ≈ 23.62 on 2 and 9 df, and its p of 0.0003 is expected to show in
		// red.
		assertEquals("2 19.2267 9.6133 23.6232 0.0003 9 3.6625 0.4069 11 22.8892", String.join(" ", a.df.getText(),
			a.ssbet.getText(), a.msbet.getText(), a.f.getText(), a.labelp.getText(), a.dfe.getText(), a.sse.getText(),
			a.mse.getText(), a.dft.getText(), a.sst.getText()));
		assertEquals(Color.red, a.labelp.getForeground());
	}
}
