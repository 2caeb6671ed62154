/*
 * Callback that, when invoked, posts a one-shot EmptyMediaItem navigation event to the owning
 * ShareViewModel's navEvents and returns Unit.
 */
package app.commerce;

import app.ui.NavigationTarget;
import app.ui.OneShotEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final ShareViewModel owner;

    public ClearSelectionAction(ShareViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // LiveData.setValue must run on the main thread, so this callback must be invoked there.
        owner.navEvents.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
        return Unit.INSTANCE;
    }
}
