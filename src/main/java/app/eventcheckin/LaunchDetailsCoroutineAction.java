/*
 * Starts the fragment's location-state check as a coroutine when invoked, and returns Unit without
 * waiting for it to finish.
 */
package app.eventcheckin;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a new LocationStateCheckCoroutine for the fragment to BuildersKt.launch, together with the fragment's
 * lifecycle scope.
 */
public final class LaunchDetailsCoroutineAction implements Function0 {

    public final EventCheckinDetailsFragment fragment;

    public LaunchDetailsCoroutineAction(EventCheckinDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        EventCheckinDetailsFragment fragment = this.fragment;
        // The lifecycle scope ties the coroutine to the fragment's lifecycle, so it is cancelled
        // when that lifecycle is destroyed; the empty context and default start schedule it at
        // once on the scope's dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EventCheckinDetailsFragment.LocationStateCheckCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
