/*
 * On click, posts a one-shot navigation event on the product favorites view model. The event is a
 * CartNavigation wrapping a MainScreenLinkNavigation to the Browse map view.
 */
package app.profile.favorites;

import android.view.View;

import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import app.feed.refresh.ProductFavoritesViewModel;
import app.ui.OneShotEvent;
import feed.navigation.MainScreenLinkNavigation;
import app.ui.NavigationTarget;

public final class OpenFavoritesClickListener
implements View.OnClickListener {

    public final ProductFavoritesFragment owner;

    public OpenFavoritesClickListener(ProductFavoritesFragment productFavoritesFragment) {

        this.owner = productFavoritesFragment;
    }

    @Override
    public final void onClick(View view) {
        ProductFavoritesViewModel viewModel = this.owner.getViewModel();

        // Unlike the share listeners, this posts the event without checking isLoading or the
        // wishlist.
        viewModel.navigationEvents.setValue(new OneShotEvent<>(new NavigationTarget.CartNavigation(new MainScreenLinkNavigation(MainScreenLink.Browse.MapView.INSTANCE))));

    }
}
