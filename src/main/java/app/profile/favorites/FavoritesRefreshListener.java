/*
 * Swipe-to-refresh handler that asks the product favorites view model to reload, unless a load is
 * already running.
 */
package app.profile.favorites;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.refresh.ProductFavoritesViewModel;

public final class FavoritesRefreshListener
implements SwipeRefreshLayout.OnRefreshListener {

    public final ProductFavoritesFragment owner;

    public FavoritesRefreshListener(ProductFavoritesFragment productFavoritesFragment) {

        this.owner = productFavoritesFragment;
    }

    @Override
    public final void onRefresh() {
        ProductFavoritesViewModel viewModel = this.owner.getViewModel();
        Boolean loading = viewModel.isLoading.getValue();
        // A null isLoading value, meaning nothing has been posted yet, counts as not loading, so
        // the refresh goes ahead.
        if (loading != null && loading) {

            return;
        }
        viewModel.refresh();
    }
}
