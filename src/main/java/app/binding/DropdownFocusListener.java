/*
 * Focus listener for an AutoCompleteTextView that acts only when the field gains focus. It hides
 * the soft keyboard and then hands the stored input, item array and callback to
 * AutoCompleteBindingsKt.setDropdownArray.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.UiExtensionsKtKt;

// упрощение привязки AutoCompleteView к массиву строк
// bind AutoCompleteTextView to string array
public final class DropdownFocusListener implements View.OnFocusChangeListener {
	public final IntSelectionCallback callback;
	public final AutoCompleteTextView input;
	public final Object[] items;

	public DropdownFocusListener(AutoCompleteTextView input, Object[] items, IntSelectionCallback callback) {
		this.input = input;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Losing focus does nothing, so the dropdown is set up only on entry.
		if (hasFocus) {
			// The keyboard is hidden before the dropdown is set up, so the field opens as a picker
			// rather than for typing.
			UiExtensionsKtKt.hideKeyboard(input);
			AutoCompleteBindingsKt.setDropdownArray(input, items, callback);
		}
	}
}
