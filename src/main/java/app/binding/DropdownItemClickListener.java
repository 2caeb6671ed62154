/*
 * Item-click listener for an AutoCompleteTextView dropdown. It moves the input's list selection to
 * the clicked row and then reports that row's index to the IntSelectionCallback.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

// единый интерфейс выбора
// single item selection interface
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	public final IntSelectionCallback callback;
	public final AutoCompleteTextView view;

	public DropdownItemClickListener(AutoCompleteTextView view, IntSelectionCallback callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The field is named view, like the clicked row parameter, so "this." is needed to reach
		// the stored input.
		this.view.setListSelection(position);
		// The callback gets the adapter position, for example 2 for the third row, not the row's
		// text.
		callback.select(position);
	}
}
