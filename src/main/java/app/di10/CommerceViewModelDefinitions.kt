/*
 * Builds either a ProductDetailViewModel or a ReceiptEntryViewModel, chosen by kind. Kind 0 takes
 * its Params from the caller and resolves eleven collaborators by class from the scope. Every
 * other kind returns a ReceiptEntryViewModel with no dependencies.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.app.Application
import app.analytics.AnalyticsTracker
import app.commerce.ProductDetailViewModel
import app.conversations.StoreSyncTask
import app.country.ProfileUseCase
import app.network.headers.ConfigProvider
import app.product.ShareProductUseCase
import app.product.AdditionalItemsUseCase
import app.product.ProductDetailsUseCase
import product.SelectVariantUseCase
import product.EventSender
import product.WishlistRemover
import app.receipt.form.ReceiptEntryViewModel

class CommerceViewModelDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter 0 must be a ProductDetailViewModel.Params; a missing or differently
                // typed value fails here, before any dependency is resolved.
                val viewState = params.elementAt(0, ProductDetailViewModel.Params::class) as ProductDetailViewModel.Params
                // Arguments are positional, so their order must follow the constructor. They
                // resolve top to bottom, and the first unbound type stops the build.
                ProductDetailViewModel(
                    viewState,
                    scope.get(ProductDetailsUseCase::class, null, null) as ProductDetailsUseCase,
                    scope.get(AdditionalItemsUseCase::class, null, null) as AdditionalItemsUseCase,
                    scope.get(ShareProductUseCase::class, null, null) as ShareProductUseCase,
                    scope.get(EventSender::class, null, null) as EventSender,
                    scope.get(StoreSyncTask::class, null, null) as StoreSyncTask,
                    scope.get(ProfileUseCase::class, null, null) as ProfileUseCase,
                    scope.get(ConfigProvider::class, null, null) as ConfigProvider,
                    scope.get(Application::class, null, null) as Application,
                    scope.get(SelectVariantUseCase::class, null, null) as SelectVariantUseCase,
                    scope.get(WishlistRemover::class, null, null) as WishlistRemover,
                    scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                )
            }
            else -> {
                // Any kind other than 0, including negative values, lands here.
                ReceiptEntryViewModel()
            }
        }
    }
}
