package app.feed.listeners;

import android.location.Location;

import androidx.lifecycle.e0_2;

import app.commerce.GeofenceRegistrationAction;
import app.commerce.GeofenceViewModel;

import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import de.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreCheckinLocationHandler implements Function1 {
    public StoreCheckinLocationHandler(StoreCheckinDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final StoreCheckinDetailFragment fragment;

    @Override
    public final Object invoke(Object event) {
        // A null location is ignored; otherwise a GeofenceRegistrationAction coroutine is started
        // for the fragment's current view model with that location.
        Location location = (Location) event;
        if (location != null) {
            GeofenceViewModel viewModel = this.fragment.getViewModel();
            de.i_2.b(e0_2.a(viewModel), c0_2.a, null, new GeofenceRegistrationAction(viewModel, location, null), 2);
        }
        return Unit.INSTANCE;
    }
}
