/*
 * Holds the state of a promo detail screen and starts loading the promo as soon as it is
 * constructed. The init block asks PromoRepository for params.id with a PromoDetailLoader, whose
 * handlers then fill detailItem, imageUri and isLoading, or post a toast. LiveData and observable
 * fields carry one-shot events for navigation, errors and toasts. The companion's postError lets
 * other handlers, such as ShareDialogOpener, post a fixed error message.
 */
package app.commerce

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.backend.StaticContentLoader
import app.binding.Banner
import app.binding.FormattedMessage
import app.catalog.ShareResult
import app.content.loader.SourceRepository
import app.host.DeepLinkHandler as NavigationMapper
import app.ui.NavigationTarget
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.store3.SortedPromoDetailDto
import app.ui.OneShotEvent
import app.promo.PromoRepository
import address.regions.AsyncTask

class PromoDetailViewModel(
	val params: Params,
	val userRepository: PromoRepository,
	val sourceRepository: SourceRepository,
	val detailRepository: AsyncTask<ShareResult, SortedPromoDetailDto>,
	val navigationMapper: NavigationMapper,
	val itemMapper: StaticContentLoader
) : ViewModel() {

    @JvmField
    val shareResult: MutableLiveData<OneShotEvent<NavigationTarget>> = MutableLiveData()
    val isLoading: ParcelableFlag = ParcelableFlag(false)
    val isRefreshing: ParcelableFlag = ParcelableFlag()
    val errorEvent: ObservableValue<OneShotEvent<FormattedMessage>> = ObservableValue()
    val toastEvent: ObservableValue<OneShotEvent<Banner>> = ObservableValue()
    val detailItem: MutableLiveData<SortedPromoDetailDto> = MutableLiveData()
    val imageUri: MutableLiveData<com.google.firebase.storage.StorageReference> = MutableLiveData()

    init {
        // The loading indicator is shown only when no enter transition is used, but the load
        // itself starts in either case.
        if (!params.isEnterTransitionUsed) {
            isLoading.setEnabled(true)
        }
		// Passing false as the loader's flag lets an Unexpected error take
		// PromoDetailFailureHandler's CommerceLoadContinuation branch.
		userRepository.execute(params.id, PromoDetailLoader(false, this))
	}

	/** A link of the promo resolved to the app's own link, at most four seconds. */
	suspend fun resolveUri(url: String): Uri? = UriResolveTimeoutLoader(this, url)()

	/** What the promo's buttons act on (WeblinkClickListener). */
	class ItemHandler(val viewModel: PromoDetailViewModel)

	data class Params(
		val id: String,
		val itemImageUrl: String?,
		val sourceScreenLinkUri: String?,
		val isEnterTransitionUsed: Boolean,
		val showBackButton: Boolean,
		val onCloseDestinationUri: Uri?,
		val isFromDeepLink: Boolean
	)

	companion object {
		fun postError(viewModel: PromoDetailViewModel) {
			viewModel.errorEvent.set(
                OneShotEvent(
                    FormattedMessage(
                        2132017464,
                        emptyArray<Any>(),
                        null
                    )
                )
            )
		}
	}
}
