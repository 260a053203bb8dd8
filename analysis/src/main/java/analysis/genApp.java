package analysis;

/** The applet that the data readers report to: a new list of dataset files, or a parsed dataset. */
public interface genApp extends RVLS.dataFrameInt {
	void dataChanged();
}
