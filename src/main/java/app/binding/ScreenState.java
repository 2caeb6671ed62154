package app.binding;

import app.ui.ThemeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ScreenState {

	public static final class ContentState extends ScreenState {
		public final int titleResId;
		public final int messageResId;
		/**
		 * Обработчик повторного обновления // retry handler
		 */
		public final Function0<Unit> onRetry;
		/**
		 * Стиль // style
		 */
		public final ThemeStyle style;

		public ContentState(int titleResId, int messageResId, Function0<Unit> onRetry, ThemeStyle style) {
			this.titleResId = titleResId;
			this.messageResId = messageResId;
			this.onRetry = onRetry;
			this.style = style;
		}

		public ContentState(int titleResId, int messageResId, Function0 onRetry) {
			// Defaults the style to ThemeStyle.DARK when only title, message and retry handler are given.
			this(titleResId, messageResId, onRetry, ThemeStyle.DARK);
		}
	}
	
	public static final class EmptyState extends ScreenState {
		/**
		 * EmptyState has no fields, so one shared instance serves every use.
		 */
		public static final EmptyState INSTANCE = new EmptyState();
	}

}
