package galronor;

/**
 * Shown when a sample is asked of a population that has no data.
 */
public class Message extends RVLS.message {
	public Message() {
		super("The population has no data yet. Draw one with the mouse first.");
	}
}
