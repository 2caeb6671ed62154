package app.di10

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
class CommerceViewModelDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter index 0 must hold the ProductDetailViewModel.Params; a null or
                // differently typed value fails the cast.
                val viewState = params.a(0, ProductDetailViewModel.Params::class) as ProductDetailViewModel.Params
                // SelectVariantUseCase is resolved by its class but cast to AsyncTask, so its
                // binding must implement AsyncTask.
                ProductDetailViewModel(
                    viewState,
                    scope.b(null, null, ProductDetailsUseCase::class) as ProductDetailsUseCase,
                    scope.b(null, null, AdditionalItemsUseCase::class) as AdditionalItemsUseCase,
                    scope.b(null, null, SelectVariantUseCase::class) as AsyncTask,
                    scope.b(null, null, EventSender::class) as EventSender,
                    scope.b(null, null, ProfileUseCase::class) as ProfileUseCase,
                    scope.b(null, null, AnalyticsTracker::class) as AnalyticsTracker,
                    scope.b(null, null, HostAnalyticsTracker::class) as HostAnalyticsTracker,
                    scope.b(null, null, Application::class) as Application,
                    scope.b(null, null, WishlistRemover::class) as WishlistRemover,
                    scope.b(null, null, WishlistUseCase::class) as WishlistUseCase,
                    scope.b(null, null, StoreSyncTask::class) as StoreSyncTask
                )
            }
            else -> {
                ReceiptEntryViewModel()
            }
        }
    }
}
