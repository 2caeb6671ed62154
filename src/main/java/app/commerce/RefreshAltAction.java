/*
 * Callback that, when invoked, asks the owning HomeViewModel to refresh and then returns Unit.
 */
package app.commerce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAltAction implements Function0 {
    public final HomeViewModel owner;

    @Override
    public Object invoke() {
        owner.refresh();
        return Unit.INSTANCE;
    }

    public RefreshAltAction(HomeViewModel homeViewModel) {
        super();
        this.owner = homeViewModel;
    }
}
