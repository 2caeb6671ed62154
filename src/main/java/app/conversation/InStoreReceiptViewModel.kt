package app.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.Banner
import app.chat.ConversationRepository
import app.conversations.InboxLoader
import app.observable.ObservableValue
import app.store3.ConversationPreview
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import kotlinx.coroutines.launch

/**
 * The chat inbox's view model: loads the user's conversations through [repository]
 * (ProductLoadCollector) into [myStoreConversation] and [otherConversations]; a failed load shows
 * [bannerEvent], whose action (ErrorBannerAction) loads again.
 */
class InStoreReceiptViewModel(
    val repository: InboxLoader,
    val conversationRepository: ConversationRepository
) : ViewModel() {

    @JvmField val isLoading = MutableLiveData(false)
    val otherConversations = MutableLiveData<List<ConversationPreview>>(emptyList())
    /** The favourite store's conversation; null when the user has none. */
    val myStoreConversation = MutableLiveData<ConversationPreview?>(null)
    @JvmField val bannerEvent = ObservableValue<OneShotEvent<Banner>>()
    @JvmField val navigationEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()

    /** Loads the conversations; the inbox calls it each time it shows. */
    fun load() {
        isLoading.value = true
        viewModelScope.launch {
            // The user has a conversation with the user's store to write in.
            try {
                conversationRepository.createConversation()
            } catch (e: Exception) {
                // The load below reports the failure.
            }
            ProductLoadCollector(this@InStoreReceiptViewModel).run()
        }
    }
}
