/*
 * Click handler shared by two fragments, selected by kind. For kind 0 the fragment is a
 * ProductFavoritesFragment; when no load is running and a wishlist with a share URL exists,
 * onShareWishlist(true) is called and a one-shot CartNavigation event carrying that URL in a
 * ConversationDestination is posted. Any other kind launches a MapClickTask in the MapController's
 * lifecycle scope.
 */
package app.profile.favorites;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.feed.refresh.ProductFavoritesViewModel;
import app.map.MapClickTask;
import app.map.MapController;
import app.recommendations.WishlistItemsResult;
import app.ui.OneShotEvent;
import app.coroutines.CoroutineLauncher;
import feed.navigation.ConversationDestination;
import app.ui.NavigationTarget;

public final class FragmentClickListener
implements View.OnClickListener {

    public final int kind;

    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {

        this.kind = kind;

        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:

                ProductFavoritesViewModel viewModel = ((ProductFavoritesFragment) this.fragment).getViewModel();
                Boolean loading = viewModel.isLoading.getValue();
                // A null loading value counts as idle. A running load makes the click a no-op.
                if (loading != null && loading) {

                    return;
                }

                WishlistItemsResult wishlistItemsResult = viewModel.wishlist;
                // No wishlist loaded yet, so there is nothing to share and the click is ignored.
                if (wishlistItemsResult == null) {

                    return;
                }

                String shareUrl = wishlistItemsResult.getShareUrl();

                if (shareUrl != null) {

                    // Called before the navigation event is posted, the reverse of the order in
                    // ShareWishlistClickListener.
                    viewModel.onShareWishlist(true);

                    viewModel.navigationEvents.setValue(new OneShotEvent<>(new NavigationTarget.CartNavigation(
                            new ConversationDestination("", null, null, null, null, false, shareUrl, 30))));
                }

                return;
            default:
                MapController mapController = (MapController) this.fragment;

                // The scope belongs to the fragment's lifecycle and is cancelled when that
                // lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mapController), null, null, new MapClickTask(mapController, null), 3);
                return;
        }
    }
}
