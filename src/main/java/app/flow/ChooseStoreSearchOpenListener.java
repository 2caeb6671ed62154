/*
 * Click listener that opens store search unless the fragment is in store-selection mode. When
 * search opens, it sets the search state to SEARCH_OPEN and resets the page counter to 1.
 */
package app.flow;

import android.view.View;

import app.storelocator.ScreenViewModel;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment;

import kotlin.Lazy;

public final class ChooseStoreSearchOpenListener implements View.OnClickListener {
    public final ChooseMyStoreFragment fragment;

    public ChooseStoreSearchOpenListener(ChooseMyStoreFragment chooseMyStoreFragment) {
        this.fragment = chooseMyStoreFragment;
    }

    @Override
    public final void onClick(View view) {
        ChooseMyStoreFragment fragment = this.fragment;
        boolean isChooseStoreMode = fragment.isSelectionMode();
        // In selection mode the click is ignored, so the search state and page stay unchanged.
        if (!isChooseStoreMode) {
            ScreenViewModel viewModel = (ScreenViewModel) ((Lazy) fragment.screenViewModel).getValue();

            viewModel.getSearchState().setValue(ScreenViewModel.SearchState.SEARCH_OPEN);
            // Setting the page to 1 makes the new search start from the first page rather than
            // where an earlier search stopped.
            viewModel.getPage().set(1);
        }
    }
}
