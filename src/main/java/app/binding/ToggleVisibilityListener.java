/*
 * Click handler that clears an error container and then retries. It hides the container, removes
 * its children, shows the content panel and then calls the ContentState's retry handler.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Обработчик сокрытия ошибок // error hiding handler
 */
public final class ToggleVisibilityListener implements android.view.View.OnClickListener {
	public final ViewGroup container;
	public final ViewGroup panel;
	public final ScreenState.ContentState state;

	public ToggleVisibilityListener(ViewGroup container, ViewGroup panel, ScreenState.ContentState state) {
		this.container = container;
		this.panel = panel;
		this.state = state;
	}

	@Override
	public final void onClick(View view) {
		// 8 is the platform's GONE value. The check avoids setting a visibility the container
		// already has.
		if (container.getVisibility() != 8) {
			container.setVisibility(8);
		}
		if (container.getChildCount() != 0) {
			container.removeAllViews();
		}
		View panelView = panel;
		// 0 is the platform's VISIBLE value. The panel is shown only if it was GONE.
		if (panelView.getVisibility() == 8) {
			panelView.setVisibility(0);
		}
		// onRetry is called without a null check, so every ContentState used here needs a retry
		// handler.
		state.onRetry.invoke();
	}
}
