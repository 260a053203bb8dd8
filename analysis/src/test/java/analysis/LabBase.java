/*
 * Starts the `analysis` applet with a stub and an AppletContext proxy that serve files from
 * src/main/resources and record showDocument calls. It then acts on the applet as a user would:
 * pressing buttons and picking choices, then waiting for the three reader threads after each step.
 * Static helpers find open frames and walk component trees for buttons and labels. closeAll
 * disposes every frame after each test.
 */
package analysis;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;

/** Starts the lab as the host does and acts on it the way a user would. */
class LabBase {
	analysis app;
	/**
	 * Holds the arguments of each showDocument call in call order, for example the URL followed by
	 * the target string.
	 */
	List<Object> shown = new ArrayList<>();

	analysis start(String copyInstruction) throws Exception {
		URL cb = new File("src/main/resources").toURI().toURL();
		AppletContext ctx = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {AppletContext.class}, (p, m, a) -> {
				if (m.getName().equals("showDocument")) shown.addAll(List.of(a));
				return null;
			});
		analysis a = new analysis();
		a.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return cb; }
			public URL getCodeBase() { return cb; }
			public String getParameter(String n) {
				// Only the parameters L and CopyInstruction have values, and any other name gives
				// null.
				return n.equals("L") ? "Sample" : n.equals("CopyInstruction") ? copyInstruction : null;
			}
			public AppletContext getAppletContext() { return ctx; }
			public void appletResize(int w, int h) {}
		});
		a.init();
		app = a;
		// Waits for the reader threads so the lists they load are in place before a test asserts
		// on them.
		join();
		return a;
	}

	void join() throws InterruptedException {
		// A reader whose gd thread was never started leaves it null and is skipped. Joining a
		// thread that has already finished returns at once.
		for (Thread t : new Thread[] {app.dataFileNameReader1.gd, app.dataReader1.gd, app.dr.gd})
			if (t != null) t.join();
	}

	void pick(Choice c, String item) throws Exception {
		c.select(item);
		// Choice.select fires no item event, so each listener is called directly with a SELECTED
		// event.
		for (ItemListener l : c.getItemListeners())
			l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		join();
	}

	void press(Button b) throws Exception {
		// dispatchEvent delivers the action on the calling thread, and join then waits for any
		// load the action started.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		join();
	}

	/** The lab with Therapy loaded and the given Y, X and G (null leaves one alone). */
	void therapy(String y, String x, String g) throws Exception {
		start("CopyInstructions.html");
		pick(app.choiceDataSet, "Therapy");
		if (y != null) pick(app.choiceY, y);
		if (x != null) pick(app.choiceX, x);
		if (g != null) pick(app.choiceG, g);
	}

	static String[] items(Choice c) {
		String[] s = new String[c.getItemCount()];
		for (int i = 0; i < s.length; i++) s[i] = c.getItem(i);
		return s;
	}

	@SuppressWarnings("unchecked")
	static <T extends Frame> List<T> frames(Class<T> c) {
		List<T> l = new ArrayList<>();
		for (Frame f : Frame.getFrames())
			if (c.isInstance(f) && f.isDisplayable()) l.add((T) f);
		return l;
	}

	static <T extends Component> List<T> all(Container c, Class<T> k) {
		List<T> l = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (k.isInstance(x)) l.add(k.cast(x));
			// Walks depth first, so a matching container comes before its children and is also
			// searched.
			if (x instanceof Container) l.addAll(all((Container) x, k));
		}
		return l;
	}

	static String[] texts(Container c) {
		return all(c, Label.class).stream().map(Label::getText).toArray(String[]::new);
	}

	static Button button(Container c, String label) {
		// get throws when no button has that label, which fails the test at once.
		return all(c, Button.class).stream().filter(b -> b.getLabel().equals(label)).findFirst().get();
	}

	@AfterEach
	void closeAll() {
		// Disposes every frame so that frames() in the next test finds only that test's windows.
		for (Frame f : Frame.getFrames()) f.dispose();
	}
}
