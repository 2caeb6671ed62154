/*
 * Click listener for an AutoCompleteTextView. Every click hands the stored input, item array and
 * selection callback to AutoCompleteBindingsKt.setDropdownArray, whatever view was clicked.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

// упрощение привязки AutoCompleteView к массиву строк
// bind AutoCompleteTextView to string array
public final class DropdownClickListener implements View.OnClickListener {
	public final IntSelectionCallback callback;
	public final AutoCompleteTextView input;
	public final Object[] items;

	public DropdownClickListener(AutoCompleteTextView input, Object[] items, IntSelectionCallback callback) {
		this.input = input;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view is ignored. The array is the one passed at construction, stored without
		// a copy.
		AutoCompleteBindingsKt.setDropdownArray(input, items, callback);
	}
}
