/*
 * Item-click listener with the same behaviour as DropdownItemClickListener. It moves the input's
 * list selection to the clicked row and then passes that index to the IntSelectionCallback.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

// единый интерфейс выбора
// single item selection interface
public final class DropdownItemSelectListener implements AdapterView.OnItemClickListener {
	public final IntSelectionCallback callback;
	public final AutoCompleteTextView view;

	public DropdownItemSelectListener(AutoCompleteTextView view, IntSelectionCallback callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The field named view shadows the clicked-row parameter, so "this." selects the stored
		// input. The callback then receives the adapter position.
		this.view.setListSelection(position);
		callback.select(position);
	}
}
