package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument callback that reloads the target's list from the server and returns Unit.
 */
public final class DismissAction implements Function0 {
    public final ItemKey target;

    public DismissAction(final ItemKey target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        this.target.reload(true);
        return Unit.INSTANCE;
    }
}
