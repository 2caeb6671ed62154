/*
 * Holds the state of a chat screen with one store and decides how it starts. init uses the given
 * sid when there is neither a product preview nor a wishlist URL; otherwise it looks the sid up,
 * and an AppError.Unexpected result means starting with none. loadConversation then either
 * collects repository results through ConversationResultHandler or, with no sid, runs the
 * first-load send and the store details load. sendMessage, updateLinkPreview and their helpers
 * share linkPreview, linkRanges and the loading flags. ConversationResultHandler and
 * ConversationSendJob read and write the internal fields directly.
 */
package app.conversation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.Banner
import app.binding.ErrorBanner
import app.conversations.ConversationSyncHandler
import app.conversations.CreateConversationUseCase
import app.conversations.GetMyFavStoreConversationUseCase
import app.conversations.GetProductLinkPreviewUseCase
import app.conversations.SdkInstance
import app.conversations.SendMessageUseCase
import app.host.AnalyticsTracker
import app.network.api.OrderApi
import app.store3.ConversationSummary
import app.store3.ConversationUiModel
import app.store3.LinkPreviewModel
import app.store3.UserFavoriteStoreChatDetails
import app.store4.GetUserFavoriteStoreUseCase
import app.ui.NavigationTarget
import app.ui.web.UrlFragmentArgs
import app.observable.ObservableValue
import app.ui.OneShotEvent
import kotlinx.coroutines.launch
import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile
import kotlin.text.MatchResult
import kotlin.text.Regex

class ConversationViewModel(
    val params: Params,
    val repository: ConversationSyncHandler,
    val messageSender: SendMessageUseCase,
    val analytics: SdkInstance,
    val sessionManager: CreateConversationUseCase,
    val application: Application,
    val linkPreviewLoader: GetUserFavoriteStoreUseCase,
    val wishlistStore: UserProfile,
    val eventTracker: OrderApi,
    val connectivity: AnalyticsTracker,
    val conversationStore: GetProductLinkPreviewUseCase,
    val userRepository: GetMyFavStoreConversationUseCase,
) : ViewModel() {

    /**
     * Gates the automatic preview fetch in updateLinkPreview.
     */
    private var autoPreviewEnabled = true

    /**
     * Replaced whole by ConversationResultHandler on each successful emission.
     */
    internal val messages = MutableLiveData<List<ConversationSummary>>(emptyList())

    val isSending = MutableLiveData(false)
    @JvmField val isOpen = MutableLiveData(true)
    @JvmField val isLoading = MutableLiveData(false)
    /** A send that waits for the conversation, its items, and whether it has ended (reset by the send's result handlers). */
    val pendingAction = MutableLiveData<Any?>(null)
    val pendingItems = mutableListOf<Any>()
    var isFinished = false
    @JvmField val hasError = MutableLiveData(false)
    /** Shows the item that asks to turn notifications on (ChatBinding). */
    @JvmField val showEnableNotifications = MutableLiveData(false)
    val isRetrying = MutableLiveData(false)
    @JvmField val dialogEvent = ObservableValue<OneShotEvent<Banner>>()
    @JvmField val navigationEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val snackbarMessage = MutableLiveData<OneShotEvent<String>>()
    /**
     * While this is empty, store details are requested on load.
     */
    @JvmField val previewEvent = ObservableValue<UserFavoriteStoreChatDetails>()

    internal val linkPreview = MutableLiveData<LinkPreviewModel?>(null)
    /**
     * Inclusive start and end indexes of each link in the current input text, rebuilt on every
     * updateLinkPreview call.
     */
    private val linkRanges = mutableListOf<Pair<Int, Int>>()
    /**
     * Set by ConversationResultHandler once it has launched the opened event.
     */
    internal var openEventSent = false
    /**
     * Cleared by sendMessage.
     */
    internal var isFirstLoad = true
    /**
     * A blank value means no conversation exists yet; ConversationSendJob creates one when
     * sending.
     */
    internal var conversationSid = ""

    init {
        // With no product preview and a blank wishlist URL, the given sid is used directly;
        // otherwise the sid is looked up first.
        if (params.productLinkPreviewModel == null && params.wishlistUrl.isNullOrBlank()) {
            conversationSid = params.conversationSid
            loadConversation()
        } else {
            viewModelScope.launch {
                isLoading.value = true
                when (val result = userRepository.fetch(Unit)) {
                    is Either.Left -> {
                        // AppError.Unexpected counts as having no conversation, so loading goes on
                        // with an empty sid. Any other error ends loading and shows the banner.
                        if (result.value == AppError.Unexpected) {
                            conversationSid = ""
                            loadConversation()
                        } else {
                            isLoading.value = false
                            showError()
                        }
                    }
                    is Either.Right -> {
                        conversationSid = result.value
                        loadConversation()
                    }
                }
            }
        }
    }

    internal fun loadConversation() {
        // Set before the launch so the loading state shows at once.
        isLoading.value = true
        viewModelScope.launch {
            if (conversationSid.isNotBlank()) {
                val handler = ConversationResultHandler(this@ConversationViewModel)
                // collect suspends as long as the flow emits, handling each result in order.
                repository.start(conversationSid).collect {
                    handler.invoke(it)
                }
            } else {
                // With no conversation no result arrives to trigger the first-load send, so it
                // runs here.
                if (isFirstLoad) {
                    sendMessage()
                }
                if (previewEvent.value == null) {
                    linkPreviewLoader.execute2(
                        wishlistStore.stashId ?: "",
                        StateUpdateHandler(this@ConversationViewModel, null),
                    )
                }
            }
        }
    }

    /**
     * Sends the pending product question, or puts the wishlist link or product question
     * into the input when it should not be sent right away.
     */
    internal fun sendMessage() {
        // Cleared first so neither loadConversation nor the result handler calls this again.
        isFirstLoad = false
        val wishlistUrl = params.wishlistUrl
        if (wishlistUrl.isNullOrBlank()) {
            val askAboutMessage = params.productAskAboutMessage
            if (!askAboutMessage.isNullOrBlank()) {
                val productLink = params.productLinkPreviewModel
                if (productLink != null) {
                    val url = productLink.url
                    val text = url + "\n" + askAboutMessage
                    val links = findLinks(text)
                    val ranges = links?.map { match -> match.range.first to match.range.last } ?: emptyList()
                    val title = productLink.title
                    val imageUrl = productLink.imageUrl
                    // A preview is attached only when both the title and the image URL are
                    // present.
                    val preview = if (!title.isNullOrBlank() && !imageUrl.isNullOrBlank()) {
                        LinkPreviewModel(title, url, imageUrl)
                    } else {
                        null
                    }
                    // When not sending right away, the text goes out as a snackbarMessage event
                    // and its links are parsed; nothing is sent.
                    if (!params.sendImmediately) {
                        snackbarMessage.value = OneShotEvent(text)
                        updateLinkPreview(text)
                        isLoading.value = false
                        return
                    }
                    // isLoading stays true until ConversationSendJob clears it.
                    viewModelScope.launch {
                        ConversationSendJob(this@ConversationViewModel, text, preview, ranges).invoke()
                    }
                    return
                }
            }
            // Nothing to send, so loading simply ends.
            isLoading.value = false
            return
        }
        // A wishlist URL takes precedence over any product question and is never sent
        // automatically.
        snackbarMessage.value = OneShotEvent(wishlistUrl)
        updateLinkPreview(wishlistUrl)
        isLoading.value = false
    }

    fun close() {
        navigationEvent.value = OneShotEvent(NavigationTarget.EmptyMediaItem)
    }

    fun updateLinkPreview(value: String) {
        // Blank input clears both the preview and the ranges.
        if (value.isBlank()) {
            linkPreview.value = null
            linkRanges.clear()
            return
        }
        val links = findLinks(value)
        if (links != null) {
            if (linkPreview.value == null && autoPreviewEnabled) {
                val link = links.first().value
                viewModelScope.launch { fetchLinkPreview(link) }
            }
            linkRanges.clear()
            links.forEach { match ->
                linkRanges.add(match.range.first to match.range.last)
            }
        } else {
            // Text without links drops any preview shown earlier.
            linkPreview.value = null
            linkRanges.clear()
        }
    }

    private suspend fun fetchLinkPreview(value: String) = FetchStoreDetails(this, value)()

    internal suspend fun sendConversationOpenedEvent(conversation: ConversationUiModel) = OpenStoreConversation(this, conversation)()

    fun openLink(link: String) {
        navigationEvent.value = OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(link)))
    }

    fun showError() {
        // The banner's action calls close, which emits the navigation event.
        dialogEvent.set(
            OneShotEvent(
                Banner.ActionBanner(
                    application.applicationContext.getString(2132017250),
                    ErrorBanner(0, 3) { close() },
                    application.applicationContext.getString(2132017251),
                )
            )
        )
    }

    data class Params(
        val conversationSid: String,
        val productLinkPreviewModel: LinkPreviewModel?,
        val productAskAboutMessage: String?,
        val sendImmediately: Boolean,
        val wishlistUrl: String?,
    )

    companion object {
        /** Returns the web links found in [value], or null when there are none. */
        fun findLinks(value: String): List<MatchResult>? {
            val links = Regex("(https?://\\S+|www\\.\\S+)").findAll(value)
                .filter { it.value.isNotBlank() }
                .toList()
            // Callers test for null rather than for an empty list.
            return if (links.isEmpty()) null else links
        }
    }
}
