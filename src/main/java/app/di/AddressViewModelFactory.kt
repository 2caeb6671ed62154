/*
 * Builds a StoreSelectionViewModel by resolving its four dependencies from the Koin scope on every
 * call, in constructor order, and ignores the parameters holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.app.Application
import app.profile2.LogoutUseCase
import app.store4.FetchStoresUseCase
import app.store4.UpdateFavoriteStoreUseCase
import app.storelocator.StoreSelectionViewModel

class AddressViewModelFactory : (Scope, ParametersHolder) -> StoreSelectionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreSelectionViewModel {
        // Each get passes no qualifier and no parameters, so each dependency must be registered
        // under its bare class.
        return StoreSelectionViewModel(
            scope.get(FetchStoresUseCase::class, null, null),
            scope.get(UpdateFavoriteStoreUseCase::class, null, null),
            scope.get(Application::class, null, null),
            scope.get(LogoutUseCase::class, null, null)
        )
    }
}
