/*
 * Click listener on the store details screen that opens chat. It posts a one-shot navigation event
 * only after the store details have loaded.
 */
package app.flow;

import android.view.View;

import app.storelocator.StoreDetailsViewModel;
import app.ui.OneShotEvent;
import feed.navigation.MainScreenLinkNavigation;
import app.ui.NavigationTarget;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

public final class ChooseStoreDetailsNavigationListener implements View.OnClickListener {
    public final ChooseMyStoreDetailsFragment fragment;

    public ChooseStoreDetailsNavigationListener(ChooseMyStoreDetailsFragment chooseMyStoreDetailsFragment) {
        this.fragment = chooseMyStoreDetailsFragment;
    }

    @Override
    public final void onClick(View view) {

        StoreDetailsViewModel viewModel = fragment.getViewModel();

        // While storeDetails is still null, the click is ignored and no navigation event is
        // posted.
        if (viewModel.storeDetails.getValue() != null) {
            // The main screen chat link is wrapped first in MainScreenLinkNavigation and then in a
            // CartNavigation target.
            MainScreenLinkNavigation link = new MainScreenLinkNavigation(MainScreenLink.Chat.TwilioChat.INSTANCE);

            // The target is wrapped in a OneShotEvent before being set on navigationEvents.
            viewModel.navigationEvents.setValue(new OneShotEvent<>(new NavigationTarget.CartNavigation(link)));
        }
    }
}
