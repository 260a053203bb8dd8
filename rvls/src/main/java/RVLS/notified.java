package RVLS;

/**
 * Told by a data panel or figure when its data changed; id names the sender.
 */
public interface notified {
	public void dataChanged(int id);
}
