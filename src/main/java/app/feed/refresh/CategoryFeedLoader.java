package app.feed.refresh;

import android.net.Uri;

import address.regions.AsyncTask;
import address.regions.FlowUseCase;
import app.commerce.SelectedStoreState;
import app.feed.helpers.FavoriteSection;

public final class CategoryFeedLoader extends ProductDetailViewModel {
    public CategoryFeedLoader(
            FavoriteSection favoriteSection,
            SelectedStoreState selectedStoreState,
            FlowUseCase flowUseCase,
            AsyncTask asyncTask,
            Uri savedStateHandle
    ) {
        super(
                favoriteSection,
                selectedStoreState,
                flowUseCase,
                asyncTask,
                savedStateHandle
        );
    }
}
