/*
 * Callback that, when invoked, posts a one-shot EmptyMediaItem navigation event to the owning
 * PromoDetailViewModel's shareResult and returns Unit.
 */
package app.commerce;

import app.ui.NavigationTarget;
import app.ui.OneShotEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStoreAction implements Function0 {
    public final PromoDetailViewModel owner;

    public ClearStoreAction(PromoDetailViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // LiveData.setValue must run on the main thread, so this callback must be invoked there.
        owner.shareResult.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
        return Unit.INSTANCE;
    }
}
