package app.commerce

import android.net.Uri
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import address.regions.AppError
import app.binding.Banner
import app.binding.FormattedMessage
import app.catalog.ShareResult
import app.stash.DispatchLambda
import app.stash.Logger2
import app.stash.simpleName
import app.store3.CardData
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.google.firebase.storage.StorageReference

/**
 * The store card's detail screen: the card named by params comes from shareStore
 * (StoreDetailResultHandler), its buttons open their links and the action button shares it.
 */
class ShareViewModel(
    val params: Params,
    val shareStore: ShareStore
) : ViewModel() {

    val isLoadingFlag = ObservableBoolean(false)
    /** Swaps the action button for the progress bar while a share is being built. */
    val isSharing = ObservableBoolean(false)
    @JvmField val navEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    /** The loaded card. */
    val finishEvents = MutableLiveData<CardData>()
    val formattedDetailText = MutableLiveData<CharSequence>()
    val messageEvents = ObservableField<OneShotEvent<FormattedMessage>>()
    val stateEvents = ObservableField<OneShotEvent<Banner>>()
    /** The card's image. */
    val shareResult = MutableLiveData<StorageReference>()
    val textFormatter = HtmlTextFormatter

    init {
        // The card named by params loads as the screen opens.
        DispatchLambda(this, 1).invoke(Unit)
    }

    /** A card button opens the link that it carries. */
    val ctaCallback: (CardData.CardButtonData) -> Unit = { button ->
        navEvents.value = OneShotEvent(NavigationTarget.OpenUrlNavigation(Uri.parse(button.data)))
    }

    fun openShareDialog(result: ShareResult) {
        navEvents.value = OneShotEvent(NavigationTarget.ShareNavigation(result.title, result.description))
        isSharing.set(false)
    }

    fun shareFailure(error: AppError) {
        Logger2.logWarning(simpleName, "share store failure: $error", null)
        postErrorMessage()
        isSharing.set(false)
    }

    fun postErrorMessage() {
        messageEvents.set(OneShotEvent(FormattedMessage(2132017464, emptyArray<Any>(), null)))
    }

    /** The card's description is HTML. */
    object HtmlTextFormatter {
        fun format(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    data class Params(
        val onCloseDestinationUri: Uri?,
        val storeId: String,
        val itemImageUrl: String?,
        val sourceScreen: String?,
        val isEnterTransitionUsed: Boolean,
        val showBackButton: Boolean,
        val isFromDeepLink: Boolean
    )
}
