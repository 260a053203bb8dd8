/*
 * Checks the lab from the library and dataset lists through to which analysis buttons turn on as
 * Y, X and G are chosen. It also checks the dataset description, the raw file window, a data file
 * with a non-numeric item, typed user data carried into a correlation, and the copy-instruction
 * page. Each test starts the applet through LabBase and acts on it by button presses and choice
 * picks.
 */
package analysis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.TextArea;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import RVLS.message;
import RVLS.messageCopy;
import RVLS.rawDataFrame;

class LabTest extends LabBase {
	/**
	 * The expected Y and X lists for Therapy, and the first entry means no variable.
	 */
	static final String[] VARS = {"None selected", "Group", "Sex", "Age", "Week1", "Week2", "Week3", "Week4"};

	/** The analysis buttons that are on, by label. */
	List<String> on() {
		// Walks the applet in component order, so the expected lists match by position as well as
		// by content.
		return all(app, Button.class).stream().filter(Button::isEnabled).map(Button::getLabel).toList();
	}

	@Test
	void libraryAndDatasetLists() throws Exception {
		start("CopyInstructions.html");
		assertArrayEquals(new String[] {"None selected", "Sample"}, items(app.choice1));
		assertEquals("Sample", app.choice1.getSelectedItem());
		assertArrayEquals(new String[] {"None selected", "Therapy", "Memory"}, items(app.choiceDataSet));
		assertTrue(app.choiceDataSet.isEnabled());
		// With a library chosen but no dataset, only the data-entry and chi-square buttons are on.
		assertEquals(List.of(" Enter/Edit User Data", "Chi-square test"), on());
		pick(app.choice1, "None selected");
		// Clearing the library leaves one blank dataset entry and empties Y, X and G.
		assertArrayEquals(new String[] {" "}, items(app.choiceDataSet));
		assertEquals(0, app.choiceY.getItemCount() + app.choiceX.getItemCount() + app.choiceG.getItemCount());
		assertEquals(List.of(" Enter/Edit User Data", "Chi-square test"), on());
	}

	@Test
	void datasetDescriptionAndEnabling() throws Exception {
		therapy(null, null, null);
		assertArrayEquals(new String[] {"None selected", "Group", "Sex"}, items(app.choiceG));
		assertArrayEquals(VARS, items(app.choiceY));
		assertArrayEquals(VARS, items(app.choiceX));
		assertEquals("Therapy: mood score of 12 patients in\nweeks 1 to 4 of one of three therapies.\n"
			+ "Group  therapy 1, 2 or 3\nSex    1 = female, 2 = male\nAge    years\nWeek1..Week4  mood score\n",
			app.textAreaDesc.getText());
		// A dataset with no Y turns on anovaAdvanced and buttonRaw but leaves descr off.
		assertTrue(app.anovaAdvanced.isEnabled() && app.buttonRaw.isEnabled());
		assertFalse(app.descr.isEnabled());
		pick(app.choiceY, "Week1");
		// Each button's label is the failure message, so a failure names the button that stayed
		// off.
		for (Button b : new Button[] {app.descr, app.bp, app.buttonT, app.hist, app.stem, app.buttonQQplot})
			assertTrue(b.isEnabled(), b.getLabel());
		// With Y alone, anova stays off until G is picked, and corr stays off while no X is
		// chosen.
		assertFalse(app.anova.isEnabled() || app.corr.isEnabled());
		pick(app.choiceG, "Group");
		assertTrue(app.anova.isEnabled());
		pick(app.choiceDataSet, "Memory");
		assertArrayEquals(new String[] {"None available"}, items(app.choiceG));
		pick(app.choiceDataSet, "None selected");
		// Choosing no dataset sets ds back to null and leaves the same two buttons on as at the
		// start.
		assertEquals(null, app.ds);
		assertEquals(0, app.choiceY.getItemCount() + app.choiceX.getItemCount() + app.choiceG.getItemCount());
		assertEquals(List.of(" Enter/Edit User Data", "Chi-square test"), on());
	}

	@Test
	void rawFileWindow() throws Exception {
		therapy(null, null, null);
		press(app.buttonRaw);
		showRawFrame f = frames(showRawFrame.class).get(0);
		assertEquals("Therapy", f.getTitle());
		assertEquals(java.nio.file.Files.readString(new File("src/main/resources/Sample/Therapy").toPath()),
			f.textArea1.getText());
	}

	@Test
	void nonNumericDataFile() throws Exception {
		Path p = Files.createTempFile("data", "");
		Files.writeString(p, "x y\n1 2\n3 a\n");
		dataReader d = new dataReader();
		// The reader runs on its own gd thread, so the test joins it for up to 30 seconds before
		// reading the message.
		d.getData(p.toUri().toString());
		d.gd.join(30000);
		Files.delete(p);
		// The text after the colon is the NumberFormatException message for the item "a".
		assertEquals("Non-numeric item: For input string: \"a\"", AnalysesTest.lastMessage());
	}

	@Test
	void userData() throws Exception {
		start("CopyInstructions.html");
		press(app.buttonPaste);
		rawDataFrame ed = frames(rawDataFrame.class).get(0);
		// The second data line has one item against two header names, so a message is shown and Y
		// stays empty.
		all(ed, TextArea.class).get(0).setText("x y\n1 2\n2\n");
		press(button(ed, "Accept Data"));
		message m = frames(message.class).get(0);
		assertEquals("Data line 2 has 1 item(s) when it should have 2.\n2", all(m, TextArea.class).get(0).getText());
		assertEquals(0, app.choiceY.getItemCount());

		// Five x, y pairs with means 3 and 4.2 give Sxy 8, Sxx 10 and Syy 8.8.
		String text = "x y\n1 2\n2 4\n3 5\n4 4\n5 6\n";
		all(ed, TextArea.class).get(0).setText(text);
		press(button(ed, "Accept Data"));
		assertArrayEquals(new String[] {"None selected", "x", "y"}, items(app.choiceY));
		assertEquals("User-entered dataset\n\nVariables:\nx\ny\n", app.textAreaDesc.getText());
		pick(app.choiceX, "x");
		pick(app.choiceY, "y");
		press(app.corr);
		scatterFrame s = frames(scatterFrame.class).get(0);
		// The three values match r = 8/sqrt(10*8.8) = 0.8528, slope 8/10 = 0.8 and intercept 4.2 -
		// 0.8*3 = 1.8.
		assertArrayEquals(new String[] {"0.8528", "0.8000", "1.8000"}, List.of(s.stat).subList(6, 9).toArray());
		// Disposes the editor so that the rawDataFrame found after buttonRaw is the new one,
		// showing the entered text.
		ed.dispose();
		press(app.buttonRaw);
		assertEquals(text, all(frames(rawDataFrame.class).get(0), TextArea.class).get(0).getText());
	}

	@Test
	void copyInstructionsPage() throws Exception {
		start("CopyInstructions.html");
		messageCopy mc = new messageCopy("Copy is not allowed.");
		mc.setInformDoc(app);
		mc.show();
		press(button(mc, "Open Instruction"));
		// The proxy recorded the instruction page URL followed by "_open", and the message window
		// closed itself.
		assertEquals(List.of(new File("src/main/resources/CopyInstructions.html").toURI().toURL(), "_open"), shown);
		assertFalse(mc.isDisplayable());

		// A .txt instruction name makes showHtml show a message asking for an HTML file.
		start("CopyInstructions.txt").showHtml();
		assertEquals("Please enter a HTML file to show the copy instruction.",
			all(frames(message.class).get(0), TextArea.class).get(0).getText());
	}
}
