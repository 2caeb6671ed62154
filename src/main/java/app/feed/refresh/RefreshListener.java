/*
 * Swipe-to-refresh callback that calls fetchProduct(true) on the view model each time the layout
 * reports a refresh.
 */
package app.feed.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProductDetailViewModel loader;

    public RefreshListener(ProductDetailViewModel viewModel) {
        this.loader = viewModel;
    }

    @Override
    public final void onRefresh() {
        this.loader.fetchProduct(true);
    }
}
