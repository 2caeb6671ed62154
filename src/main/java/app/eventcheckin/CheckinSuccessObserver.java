/*
 * Observer callback that calls the event details fragment's onCheckinSuccess when a one-shot event
 * yields true on its not-yet-handled read.
 */
package app.eventcheckin;

import app.ui.OneShotEvent;

import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckinSuccessObserver implements Function1 {

    public final EventCheckinDetailsFragment fragment;

    public CheckinSuccessObserver(EventCheckinDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null result and false both skip the callback; the cast assumes the event carries a
        // Boolean.
        Boolean contentIfNotHandled = (Boolean) ((OneShotEvent) obj).getContentIfNotHandled();
        if (contentIfNotHandled != null && contentIfNotHandled) {
            fragment.onCheckinSuccess();
        }

        return Unit.INSTANCE;
    }
}
