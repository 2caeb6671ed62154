/*
 * Kotlin no-argument callback that asks its RewardDetailViewModel2 to post its deep-link
 * navigation, then returns Unit as Function0 requires.
 */
package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final RewardDetailViewModel2 target;

    public RefreshAction(final RewardDetailViewModel2 target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        this.target.postDeepLinkNavigation();
        return Unit.INSTANCE;
    }
}
