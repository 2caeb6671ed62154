package app.commerce;

import address.regions.AsyncTask;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.catalog.ToggleFavoriteParams;
import androidx.databinding.ObservableBoolean;
import app.stash.ClassNameUtilKtKt;
import app.stash.Logger2;

public final class FavoriteToggleController<ToggleFavoritesUseCase extends AsyncTask<? extends Boolean, ? super ToggleFavoriteParams>> {
    public final ObservableBoolean inProgress;
    public final ToggleFavoritesUseCase useCase;

    /**
     * The new favorite state is the inverse of inProgress.get(), so that flag holds the current
     * state.
     */
    public static void toggleFavorite(FavoriteToggleController controller, String itemId, AnalyticsEvent event) {
        ObservableBoolean inProgressFlag = controller.inProgress;
        boolean isFavorite = !inProgressFlag.get();
        // The event is only tracked when the item becomes a favorite.
        if (!inProgressFlag.get()) {
            Analytics.INSTANCE.getClass();
            Analytics.trackEvent(event);
        }
        Logger2.INSTANCE.logInfo(ClassNameUtilKtKt.simpleName(controller), "toggleFavorite initiated, item new favorite state: " + isFavorite);
        ToggleFavoriteParams params = new ToggleFavoriteParams(itemId, isFavorite);
        FavoriteToggleHandler handler = new FavoriteToggleHandler(controller);
        controller.useCase.execute2(params, handler);
        // The flag is set once execute2 has returned; nothing here waits for the handler.
        inProgressFlag.set(isFavorite);
    }

    /** The favourite flag, under the name the views read it by (inProgress holds the current state). */
    public final ObservableBoolean getIsFavorite() {
        return inProgress;
    }

    public FavoriteToggleController(ToggleFavoritesUseCase repositoryFavoriteChangeUseCase) {
        super();
        this.useCase = repositoryFavoriteChangeUseCase;
        // Starts false, so the first toggle requests true and is tracked.
        this.inProgress = new ObservableBoolean(false);
    }
}
