package app.binding;

// единый интерфейс выбора
// single choice interface
public interface IntSelectionCallback {
	/**
	 * Receives the adapter position of the chosen dropdown row.
	 */
	void select(int position);
}
