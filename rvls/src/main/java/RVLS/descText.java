package RVLS;

import java.awt.Label;
import java.awt.Panel;

/**
 * A column of left-aligned text rows sharing the panel's height equally, so two columns of the same
 * height and row count line up row for row. The caller sets the bounds before setData.
 */
public class descText extends Panel {

	public descText() {
		setLayout(null);
	}

	public void setData(String[] rows) {
		removeAll();
		int p = getSize().height / rows.length;
		for (int i = 0; i < rows.length; i++) {
			Label l = new Label(rows[i], Label.LEFT);
			l.setBounds(0, i * p, getSize().width, p);
			add(l);
		}
	}
}
