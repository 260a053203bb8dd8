package galronor;

/**
 * Told by each Ball when it has landed, so the next one can start.
 */
public interface Notify {
	void startNewBall();
}
