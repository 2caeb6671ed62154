package app.binding;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Очищает панель и вызывает второстепенное действие // clears the panel and runs the negative action
 */
public final class PanelCollapseDetailListener implements View.OnClickListener {
	
	public final ViewGroup container;
	
	public final InfoDialogParam state;
	
	public PanelCollapseDetailListener(ViewGroup container, InfoDialogParam state) {
		this.container = container;
		this.state = state;
	}
	
	@Override
	public final void onClick(View view) {
		InfoDialogBindingsKt.clearViewGroup(container);
		// Reads negativeAction, not positiveAction. The panel is cleared even when that action is
		// null.
		Function0<Unit> onAction = state.getNegativeButtonAction().onAction;
		if (onAction != null) {
			onAction.invoke();
		}
	}
}
