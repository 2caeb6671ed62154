package app.binding;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Очищает панель и вызывает основное действие // clears the panel and runs the positive action
 */
public final class CollapseAndRunListener implements View.OnClickListener {
	public final ViewGroup container;
	public final InfoDialogParam state;
	
	public CollapseAndRunListener(ViewGroup container, InfoDialogParam state) {
		this.container = container;
		this.state = state;
	}
	
	@Override
	public final void onClick(View view) {
		// The panel is cleared before the positive action runs. A null action leaves the click as
		// a plain clear.
		InfoDialogBindingsKt.clearViewGroup(container);
		Function0<Unit> onAction = state.getPositiveButtonAction().onAction;
		if (onAction != null) {
			onAction.invoke();
		}
	}
}
