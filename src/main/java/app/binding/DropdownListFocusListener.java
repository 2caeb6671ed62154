/*
 * Focus listener for a List-backed AutoCompleteTextView. On gaining focus it hides the soft
 * keyboard and then hands the input, list and callback to AutoCompleteBindingsKt.setDropdownItems.
 * Losing focus does nothing.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.List;

import app.ui.UiExtensionsKtKt;

// упрощение привязки AutoCompleteView к списку предметов
// bind AutoCompleteTextView to list of items
public final class DropdownListFocusListener implements View.OnFocusChangeListener {
	public final List items;
	public final IntSelectionCallback callback;
	public final AutoCompleteTextView input;

	public DropdownListFocusListener(AutoCompleteTextView input, List items, IntSelectionCallback callback) {
		this.input = input;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Only a focus gain sets up the dropdown. When focus leaves, the field is left untouched.
		if (hasFocus) {
			UiExtensionsKtKt.hideKeyboard(input);
			AutoCompleteBindingsKt.setDropdownItems(input, items, callback);
		}
	}
}
