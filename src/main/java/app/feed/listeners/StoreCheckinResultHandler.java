/*
 * Unwraps each check-in result OneShotEvent and calls the fragment's onCheckinResult only when
 * getContentIfNotHandled returns content. The payload is Unit, so it carries no data and the event
 * itself is the signal.
 */
package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import app.ui.OneShotEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreCheckinResultHandler implements Function1 {
    public StoreCheckinResultHandler(StoreCheckinDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final StoreCheckinDetailFragment fragment;

    public final Object invoke(Object event) {
        if ((Unit) ((OneShotEvent) event).getContentIfNotHandled() != null) {
            this.fragment.onCheckinResult();
        }
        return Unit.INSTANCE;
    }
}
