package galronor;

/**
 * Told when a sample's balls have all landed and when the distribution's block has landed.
 */
public interface Notify1 {
	void animComplete(int id);
	void distComplete(int id);
}
