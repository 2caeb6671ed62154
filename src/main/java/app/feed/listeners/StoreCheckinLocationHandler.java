/*
 * Receives location updates for the store check-in screen and, for each non-null location,
 * launches a GeofenceRegistrationAction for the fragment's view model on the IO dispatcher.
 */
package app.feed.listeners;

import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import app.commerce.GeofenceRegistrationAction;
import app.commerce.StoreCheckinViewModel;

import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreCheckinLocationHandler implements Function1 {
    public StoreCheckinLocationHandler(StoreCheckinDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final StoreCheckinDetailFragment fragment;

    @Override
    public final Object invoke(Object event) {
        Location location = (Location) event;
        // A null location is skipped, so no registration starts for it.
        if (location != null) {
            StoreCheckinViewModel viewModel = this.fragment.getViewModel();
            // The viewModelScope is cancelled when the view model is cleared, which also cancels a
            // registration still running, and Dispatchers.IO keeps the work off the main thread.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GeofenceRegistrationAction(viewModel, location, null));
        }
        return Unit.INSTANCE;
    }
}
