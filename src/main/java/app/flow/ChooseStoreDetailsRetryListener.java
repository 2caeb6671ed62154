/*
 * Click listener on the store details screen that posts NavigationTarget.EmptyMediaItem as a
 * one-shot event to the view model's navigation events. It has no other effect.
 */
package app.flow;

import android.view.View;

import app.ui.OneShotEvent;
import app.ui.NavigationTarget;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment;

public final class ChooseStoreDetailsRetryListener implements View.OnClickListener {
    public final ChooseMyStoreDetailsFragment fragment;

    public ChooseStoreDetailsRetryListener(ChooseMyStoreDetailsFragment chooseMyStoreDetailsFragment) {
        this.fragment = chooseMyStoreDetailsFragment;
    }

    @Override
    public final void onClick(View view) {

        // The event carries the shared EmptyMediaItem instance, so every click posts an equal
        // target.
        fragment.getViewModel().navigationEvents.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
    }
}
