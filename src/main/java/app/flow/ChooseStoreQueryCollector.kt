package app.flow

import app.storelocator.StoreListMapper
import app.store4.SearchStoresUseCase
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment

class ChooseStoreQueryCollector(private val fragment: ChooseMyStoreFragment) {
    suspend operator fun invoke(query: CharSequence) {
        // Returns silently when the pager has not made the list page yet, so a query arriving then starts no
        // search.
        val chooseMyStoreViewPage = fragment.getStoreListContainer() ?: return
        val viewModel = chooseMyStoreViewPage.getStoreListViewModel()
        viewModel.searchStoresUseCase.execute(
            SearchStoresUseCase.Params(query.toString()),
            StoreListMapper(viewModel)
        )
    }
}
