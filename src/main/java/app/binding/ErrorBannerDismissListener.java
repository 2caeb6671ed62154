/*
 * Runs an ErrorBanner's click action when its view is clicked. Unlike ErrorBannerResetListener, it
 * does not clear any container.
 */
package app.binding;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorBannerDismissListener implements View.OnClickListener {
    /**
     * Описание стиля // style descriptor
     */
    public final ErrorBanner banner;

    public ErrorBannerDismissListener(ErrorBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        // A banner built with mask bit 4, or with the single-argument constructor (mask 6), has a
        // null action, so the click does nothing.
        Function0<Unit> onAction = banner.onAction;
        if (onAction != null) {
            onAction.invoke();
        }
    }
}
