package app.binding;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// обработчик повторных ошибок // clears the banner container and runs the banner action
public final class ErrorBannerResetListener implements View.OnClickListener {

    /**
     * Панель отображения ошибки // container with error
     */
    public final ViewGroup container;

    /**
     * Описание стиля // style descriptor
     */
    public final ErrorBanner banner;

    public ErrorBannerResetListener(ViewGroup container, ErrorBanner banner) {
        this.container = container;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        // The container is cleared first, whatever onAction is. When ErrorBanner mask bit 4 makes
        // the action null, the click only clears.
        BannerBindingsKt.clearViewGroup(container);
        Function0<Unit> onAction = banner.onAction;
        if (onAction != null) {
            onAction.invoke();
        }
    }
}
