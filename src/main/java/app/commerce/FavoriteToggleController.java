/*
 * Flips an item's favourite flag optimistically. The static toggleFavorite reads the current
 * ObservableBoolean and tracks an analytics event when the item is being favourited. It then
 * starts the use case with the new state and a FavoriteToggleHandler bound to this controller, and
 * sets the flag. The flag starts false at construction, and views read it through getIsFavorite.
 */
package app.commerce;

import address.regions.AsyncTask;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.catalog.ToggleFavoriteParams;
import androidx.databinding.ObservableBoolean;
import app.stash.ClassNameUtilKtKt;
import app.stash.Logger2;

public final class FavoriteToggleController<ToggleFavoritesUseCase extends AsyncTask<? extends Boolean, ? super ToggleFavoriteParams>> {
    public final ObservableBoolean isFavorite;
    public final ToggleFavoritesUseCase useCase;

    /**
     * The new favorite state is the inverse of isFavorite.get(), the current
     * state.
     */
    public static void toggleFavorite(FavoriteToggleController controller, String itemId, AnalyticsEvent event) {
        ObservableBoolean favoriteFlag = controller.isFavorite;
        boolean isFavorite = !favoriteFlag.get();
        // The event fires only when the current state is false, that is, when the item is becoming
        // a favourite; removing a favourite tracks nothing.
        if (!favoriteFlag.get()) {
            Analytics.INSTANCE.getClass();
            Analytics.trackEvent(event);
        }
        Logger2.INSTANCE.logInfo(ClassNameUtilKtKt.simpleName(controller), "toggleFavorite initiated, item new favorite state: " + isFavorite);
        ToggleFavoriteParams params = new ToggleFavoriteParams(itemId, isFavorite);
        FavoriteToggleHandler handler = new FavoriteToggleHandler(controller);
        controller.useCase.execute2(params, handler);
        // The flag is flipped after the request is dispatched, so the view shows the new state
        // without waiting on the handler; for example, false becomes true here while the params
        // already carry true.
        favoriteFlag.set(isFavorite);
    }

    /** The favourite flag, under the name the views read it by. */
    public final ObservableBoolean getIsFavorite() {
        return isFavorite;
    }

    public FavoriteToggleController(ToggleFavoritesUseCase repositoryFavoriteChangeUseCase) {
        super();
        this.useCase = repositoryFavoriteChangeUseCase;
        // Starts false, so the first toggle sends true and fires the analytics event.
        this.isFavorite = new ObservableBoolean(false);
    }
}
