package RVLS;

/**
 * Owner of a data entry frame: receives the parsed data set and the text it came from.
 */
public interface dataFrameInt {
	public void newData(dataSet ds);
	public void description(String text, int code);
}
