package app.flow

import app.storelocator.StoreListMapper
import app.store4.SearchStoresUseCase
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment

class ChooseStoreQueryCollector(private val fragment: ChooseMyStoreFragment) {
    suspend operator fun invoke(query: CharSequence) {
        // Returns silently when the fragment has no binding, so a query arriving then starts no
        // search.
        val chooseMyStoreViewPage = fragment.getBinding() ?: return
        val viewModel = chooseMyStoreViewPage.getViewModel()
        viewModel.searchStoresUseCase.execute(
            SearchStoresUseCase.SearchStoresParams(query.toString()),
            StoreListMapper(viewModel)
        )
    }
}
