/*
 * Click listener that closes store search. It resolves the fragment's lazily created
 * ScreenViewModel and sets its search state to SEARCH_CLOSED.
 */
package app.flow;

import android.view.View;

import app.storelocator.ScreenViewModel;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment;

import kotlin.Lazy;

public final class ChooseStoreSearchCloseListener implements View.OnClickListener {
    public final ChooseMyStoreFragment fragment;

    public ChooseStoreSearchCloseListener(ChooseMyStoreFragment chooseMyStoreFragment) {
        this.fragment = chooseMyStoreFragment;
    }

    @Override
    public final void onClick(View listener) {
        ChooseMyStoreFragment fragment = this.fragment;

        // Reading the Lazy's value creates the view model on first access. Later clicks reuse the
        // same instance.
        ScreenViewModel viewModel = (ScreenViewModel) ((Lazy) fragment.screenViewModel).getValue();

        viewModel.getSearchState().setValue(ScreenViewModel.SearchState.SEARCH_CLOSED);
    }
}
