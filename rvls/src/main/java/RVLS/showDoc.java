package RVLS;

/**
 * Shows the help page (the copy instructions) in the browser.
 */
public interface showDoc {
	public void showHtml();
}
