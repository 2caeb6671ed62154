/*
 * Dialog button handler that confirms the store shown on the details screen as the favorite. It
 * dismisses the dialog, marks the view model as updating and runs the favorite-store use case with
 * the view model's store. A FavoriteResultHandler bound to the same view model receives the
 * outcome.
 */
package app.flow;

import android.content.DialogInterface;

import app.storelocator.FavoriteResultHandler;
import app.storelocator.StoreDetailsViewModel;
import app.store4.UpdateFavoriteStoreParams;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment;

public final class ChooseStoreDetailsConfirmListener implements DialogInterface.OnClickListener {
    public final ChooseMyStoreDetailsFragment fragment;

    public ChooseStoreDetailsConfirmListener(ChooseMyStoreDetailsFragment chooseMyStoreDetailsFragment) {
        this.fragment = chooseMyStoreDetailsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        StoreDetailsViewModel viewModel = fragment.getViewModel();
        // The updating flag is set before the request starts, so observers see progress while the
        // use case runs.
        viewModel.isFavoriteUpdating.setValue(Boolean.TRUE);
        // The store comes from viewModel.params. FavoriteResultHandler is bound to this same
        // view model.
        UpdateFavoriteStoreParams params = new UpdateFavoriteStoreParams(viewModel.params.storeModel);

        FavoriteResultHandler handler = new FavoriteResultHandler(viewModel);
        // The handler and the params come from the same view model instance, so the result is
        // delivered back to the screen that started it.
        viewModel.favoriteStoreUseCase.execute(params, handler);
    }
}
