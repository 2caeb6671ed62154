package app.binding;

import android.view.View;

import app.ui.UiExtensionsKtKt;

// скрывает клавиатуру и передает нажатие
// hides the keyboard, then forwards the click with the stored view
public final class ClickForwarder implements View.OnClickListener {
	public final View.OnClickListener listener;
	public final View view;

	public ClickForwarder(View view, View.OnClickListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// Hiding comes first, so the forwarded listener runs with the keyboard already dismissed.
		UiExtensionsKtKt.hideKeyboard(view);
		listener.onClick(view);
	}
}
