package app.di

import android.app.Application
import app.profile2.LogoutUseCase
import app.store4.FetchStoresUseCase
import app.store4.UpdateFavoriteStoreUseCase
import app.storelocator.StoreSelectionViewModel

/**
 * Each argument is looked up by class alone through scope.b. The order must match
 * StoreSelectionViewModel's constructor, and params is ignored.
 */
class AddressViewModelFactory : (df.a_2, af.a_2) -> StoreSelectionViewModel {
    override fun invoke(scope: df.a_2, params: af.a_2): StoreSelectionViewModel {
        return StoreSelectionViewModel(
            scope.b(null, null, FetchStoresUseCase::class),
            scope.b(null, null, UpdateFavoriteStoreUseCase::class),
            scope.b(null, null, Application::class),
            scope.b(null, null, LogoutUseCase::class)
        )
    }
}
