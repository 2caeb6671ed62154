package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import address.regions.AsyncTask
import android.app.Application
import analytics.AnalyticsTracker
import app.commerce.ProductDetailViewModel
import app.conversations.StoreSyncTask
import app.country.ProfileUseCase
import host.HostAnalyticsTracker
import app.product.AdditionalItemsUseCase
import app.product.ProductDetailsUseCase
import product.SelectVariantUseCase
import product.EventSender
import product.WishlistRemover
import wishlist.WishlistUseCase
import app.receipt.form.ReceiptEntryViewModel

/**
 * Kind 0 needs parameters and eleven scope bindings; every other kind builds
 * ReceiptEntryViewModel, which reads neither scope nor parameters.
 */
class CommerceViewModelDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter index 0 must hold the ProductDetailViewModel.Params; a null or
                // differently typed value fails the cast.
                val viewState = params.elementAt(0, ProductDetailViewModel.Params::class) as ProductDetailViewModel.Params
                // SelectVariantUseCase is resolved by its class but cast to AsyncTask, so its
                // binding must implement AsyncTask.
                ProductDetailViewModel(
                    viewState,
                    scope.get(ProductDetailsUseCase::class, null, null) as ProductDetailsUseCase,
                    scope.get(AdditionalItemsUseCase::class, null, null) as AdditionalItemsUseCase,
                    scope.get(SelectVariantUseCase::class, null, null) as AsyncTask,
                    scope.get(EventSender::class, null, null) as EventSender,
                    scope.get(ProfileUseCase::class, null, null) as ProfileUseCase,
                    scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope.get(HostAnalyticsTracker::class, null, null) as HostAnalyticsTracker,
                    scope.get(Application::class, null, null) as Application,
                    scope.get(WishlistRemover::class, null, null) as WishlistRemover,
                    scope.get(WishlistUseCase::class, null, null) as WishlistUseCase,
                    scope.get(StoreSyncTask::class, null, null) as StoreSyncTask
                )
            }
            else -> {
                ReceiptEntryViewModel()
            }
        }
    }
}
