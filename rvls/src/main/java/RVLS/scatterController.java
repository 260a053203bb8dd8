package RVLS;

/**
 * Told where a plot was pressed, in data units.
 */
public interface scatterController {
	public void pressed(java.awt.Canvas cv, double x, double y);
}
