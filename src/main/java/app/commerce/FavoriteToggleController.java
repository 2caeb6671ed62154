package app.commerce;

import address.regions.AsyncTask;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.catalog.ToggleFavoriteParams;
import app.observable.ParcelableFlag;
import app.stash.ClassNameUtilKtKt;
import app.stash.Logger2;

public final class FavoriteToggleController<ToggleFavoritesUseCase extends AsyncTask<? extends Boolean, ? super ToggleFavoriteParams>> {
    public final ParcelableFlag inProgress;
    public final ToggleFavoritesUseCase useCase;

    /**
     * The new favorite state is the inverse of inProgress.enabled, so that flag holds the current
     * state.
     */
    public static void toggleFavorite(FavoriteToggleController controller, String itemId, AnalyticsEvent event) {
        ParcelableFlag inProgressFlag = controller.inProgress;
        boolean isFavorite = !inProgressFlag.enabled;
        // The event is only tracked when the item becomes a favorite.
        if (!inProgressFlag.enabled) {
            Analytics.INSTANCE.getClass();
            Analytics.trackEvent(event);
        }
        Logger2.INSTANCE.logInfo(ClassNameUtilKtKt.simpleName(controller), "toggleFavorite initiated, item new favorite state: " + isFavorite);
        ToggleFavoriteParams params = new ToggleFavoriteParams(itemId, isFavorite);
        FavoriteToggleHandler handler = new FavoriteToggleHandler(controller);
        controller.useCase.execute2(params, handler);
        // The flag is set once execute2 has returned; nothing here waits for the handler.
        inProgressFlag.setEnabled(isFavorite);
    }

    /** The favourite flag, under the name the views read it by (inProgress holds the current state). */
    public final ParcelableFlag getIsFavorite() {
        return inProgress;
    }

    public FavoriteToggleController(ToggleFavoritesUseCase repositoryFavoriteChangeUseCase) {
        super();
        this.useCase = repositoryFavoriteChangeUseCase;
        // Starts false, so the first toggle requests true and is tracked.
        this.inProgress = new ParcelableFlag(false);
    }
}
