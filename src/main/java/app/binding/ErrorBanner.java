package app.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Описание ошибок // error descriptor
 */
public final class ErrorBanner {
	/**
	 * Идентификатор сообщения // message id
	 */
    public final int messageRes;
    /**
     * Тип ошибки // error type
     */
	public final ActionType style;
    /**
     * Действие по нажатию // action run on click, may be null
     */
	public final Function0<Unit> onAction;

	// mask bit 1: default message, bit 2: DEFAULT style instead of SERVER_SIDE_ISSUE, bit 4: no action
	public ErrorBanner(int messageRes, int mask, Function0 onAction) {
		ActionType serverSideIssue = ActionType.SERVER_SIDE_ISSUE;
		ActionType resolvedStyle = (mask & 2) != 0 ? ActionType.DEFAULT : serverSideIssue;
		// For example, mask 3 gives the default message and DEFAULT style and keeps onAction. Mask
		// 4 keeps messageRes and SERVER_SIDE_ISSUE but drops onAction.
		int resolvedMessageRes = (mask & 1) != 0 ? 2132017439 : messageRes;
		Function0 resolvedAction = (mask & 4) != 0 ? null : onAction;
		this.messageRes = resolvedMessageRes;
		this.style = resolvedStyle;
		this.onAction = resolvedAction;
	}

	// Only the message given: mask 6, so DEFAULT style and no action.
	public ErrorBanner(int messageRes) {
		this(messageRes, 6, null);
	}
}
