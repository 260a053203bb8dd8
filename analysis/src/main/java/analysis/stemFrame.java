package analysis;

import RVLS.Sort;
import RVLS.closeableFrame;

import java.awt.Font;
import java.awt.TextArea;

/**
 * Stem-and-leaf display. The stem unit is the power of ten at or below the range, the leaf unit a
 * tenth of it; every stem from the lowest to the highest gets a line.
 */
public class stemFrame extends closeableFrame {
	TextArea textArea1;
	double[] y;
	String dv = "";

	public stemFrame() {
		setLayout(null);
		setSize(400, 400);
		setTitle("Stem and Leaf Display");
		textArea1 = new TextArea();
		textArea1.setEditable(false);
		textArea1.setFont(new Font("Monospaced", Font.PLAIN, 12));
		textArea1.setBounds(10, 30, 380, 360);
		add(textArea1);
	}

	public void setData(double[] y) {
		this.y = y.clone();
		Sort.sort(this.y);
		textArea1.setText(text());
	}

	public void setDv(String dv) {
		this.dv = dv;
		textArea1.setText(text());
	}

	String text() {
		int n = y.length;
		double range = y[n - 1] - y[0];
		if (range == 0) range = Math.max(Math.abs(y[0]), Math.abs(y[n - 1]));
		double u = range == 0 ? 1 : Math.pow(10, Math.floor(Math.log10(range)));
		double lu = u / 10;
		// Stems run toward zero, so -2.1 is -2 | 1 and -0.3 is -0 | 3; line numbers order the stems,
		// -0 (line -1) coming between -1 (line -2) and 0.
		long[] line = new long[n];
		int[] leaf = new int[n];
		for (int i = 0; i < n; i++) {
			long v = Math.round(y[i] / lu);
			line[i] = v < 0 ? -(-v / 10) - 1 : v / 10;
			leaf[i] = (int) (Math.abs(v) % 10);
		}
		int width = Math.max(stem(line[0]).length(), stem(line[n - 1]).length());
		StringBuffer s = new StringBuffer("Stem and leaf display of " + dv + "\nStem unit = " + unit(u)
			+ ", leaf unit = " + unit(lu) + "\n\n");
		int i = 0;
		for (long k = line[0]; k <= line[n - 1]; k++) {
			String h = stem(k);
			while (h.length() < width) h = " " + h;
			StringBuffer leaves = new StringBuffer();
			for (; i < n && line[i] == k; i++) leaves.append(leaf[i]);
			// Below zero the sorted values give the leaves in decreasing order.
			s.append(h + " | " + (k < 0 ? leaves.reverse() : leaves) + "\n");
		}
		return s.toString();
	}

	static String stem(long line) {
		return line < 0 ? "-" + (-line - 1) : "" + line;
	}

	static String unit(double u) {
		return u >= 1 ? "" + Math.round(u) : "" + u;
	}
}
