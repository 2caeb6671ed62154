package app.binding;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Очищает панель и вызывает основное действие // clears the panel and runs the positive action
 */
public final class CollapseAndRunSecondaryListener implements View.OnClickListener {
	public final ViewGroup container;
	public final InfoDialogParam state;

	public CollapseAndRunSecondaryListener(ViewGroup container, InfoDialogParam state) {
		this.container = container;
		this.state = state;
	}

	@Override
	public final void onClick(View view) {
		InfoDialogBindingsKt.clearViewGroup(container);
		// Same steps as CollapseAndRunListener: clear first, then run positiveAction's onAction if
		// it is not null.
		Function0<Unit> onAction = state.getPositiveButtonAction().onAction;
		if (onAction != null) {
			onAction.invoke();
		}
	}
}
