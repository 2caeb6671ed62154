/*
 * View model subclass that adds no behavior of its own; it passes its five dependencies unchanged
 * to ProductDetailViewModel.
 */
package app.feed.refresh;

import android.net.Uri;

import address.regions.AsyncTask;
import address.regions.FlowUseCase;
import app.commerce.StoreListViewState;
import app.feed.helpers.FavoriteSection;

public final class SearchFeedLoader extends ProductDetailViewModel {
    public SearchFeedLoader(
            FavoriteSection favoriteSection,
            StoreListViewState selectedStoreState,
            FlowUseCase flowUseCase,
            AsyncTask asyncTask,
            Uri savedStateHandle
    ) {
        // Arguments keep the superclass order; fetchProduct and any other loading come from
        // ProductDetailViewModel.
        super(
                favoriteSection,
                selectedStoreState,
                flowUseCase,
                asyncTask,
                savedStateHandle
        );
    }
}
