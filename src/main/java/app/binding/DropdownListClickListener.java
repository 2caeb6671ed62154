/*
 * Click listener for an AutoCompleteTextView backed by a List rather than an array. Each click
 * hands the stored input, list and callback to AutoCompleteBindingsKt.setDropdownItems.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.List;

// упрощение привязки AutoCompleteView к списку предметов
// bind AutoCompleteTextView to list of items
public final class DropdownListClickListener implements View.OnClickListener {
	public final List items;
	public final IntSelectionCallback callback;
	public final AutoCompleteTextView input;

	public DropdownListClickListener(AutoCompleteTextView input, List items, IntSelectionCallback callback) {
		this.input = input;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		// The stored list reference is passed as is, so items added to it after construction are
		// included on the next click.
		AutoCompleteBindingsKt.setDropdownItems(input, items, callback);
	}
}
