package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument callback that dismisses the target through ItemKey.dismiss and returns Unit.
 */
public final class DismissAction implements Function0 {
    public final ItemKey target;

    public DismissAction(final ItemKey target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        ItemKey.dismiss(this.target, true, null, 6);
        return Unit.INSTANCE;
    }
}
