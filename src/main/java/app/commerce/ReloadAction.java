/*
 * Callback that, when invoked, calls navigateOnClose on the owning EarnDetailViewModel and returns
 * Unit.
 */
package app.commerce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final EarnDetailViewModel owner;

    @Override
    public Object invoke() {
        owner.navigateOnClose();
        return Unit.INSTANCE;
    }

    public ReloadAction(EarnDetailViewModel owner) {
        super();
        this.owner = owner;
    }
}
