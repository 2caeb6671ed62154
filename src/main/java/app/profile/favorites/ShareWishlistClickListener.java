/*
 * On click, shares the loaded wishlist's URL. When no load is running and a wishlist with a share
 * URL exists, it posts a ShareNavigation event titled "My wishlist" and then calls
 * onShareWishlist(false).
 */
package app.profile.favorites;

import android.view.View;

import app.feed.refresh.ProductFavoritesViewModel;
import app.recommendations.WishlistItemsResult;
import app.ui.OneShotEvent;
import strings.MessageFormatter;
import app.ui.NavigationTarget;

public final class ShareWishlistClickListener
implements View.OnClickListener {

    public final ProductFavoritesFragment owner;

    public ShareWishlistClickListener(ProductFavoritesFragment productFavoritesFragment) {
        this.owner = productFavoritesFragment;
    }

    @Override
    public final void onClick(View view) {
        ProductFavoritesViewModel viewModel = this.owner.getViewModel();
        Boolean loading = viewModel.isLoading.getValue();
        // A null loading value counts as idle. A running load makes the click a no-op.
        if (loading != null && loading) {

            return;
        }

        WishlistItemsResult wishlistItemsResult = viewModel.wishlist;

        if (wishlistItemsResult == null) {

            // No wishlist loaded yet, so there is no URL to share.
            return;
        }

        String shareUrl = wishlistItemsResult.getShareUrl();
        if (shareUrl != null) {


            // The share text is assembled by MessageFormatter.format from "Check my wishlist at ",
            // the URL and a trailing space.
            viewModel.navigationEvents.setValue(new OneShotEvent<>(new NavigationTarget.ShareNavigation("My wishlist", MessageFormatter.format("Check my wishlist at ", shareUrl, " "))));
            // Called after the event is posted, the reverse of the order in
            // FragmentClickListener's kind 0 branch.
            viewModel.onShareWishlist(false);
        }
    }
}
