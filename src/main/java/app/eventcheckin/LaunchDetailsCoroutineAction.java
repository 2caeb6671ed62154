package app.eventcheckin;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment;

import de.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a new LocationStateCheckCoroutine for the fragment to i_2.b, together with the fragment's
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
        // The lifecycle scope ties the work to this fragment's lifecycle rather than to a wider
        // scope.
        i_2.b(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                new EventCheckinDetailsFragment.LocationStateCheckCoroutine(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
