package chatbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatInboxBindingTest {

    /**
     * The inbox binding holds the favourite store's conversation preview row (name, last message,
     * time, unread marker), hidden until there is a preview, and the back button as a binding root.
     */
    @Test
    fun inboxBindingHoldsTheConversationPreviewRow() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(android.R.style.Theme_DeviceDefault)
        val binding = ChatInboxBinding.inflate(LayoutInflater.from(context), null, false)

        assertEquals(View.GONE, binding.myFavoriteStoreItem.visibility)
        for (view in listOf(binding.emptyText, binding.subtitleText, binding.messageText, binding.unreadMessagesCounter)) {
            assertSame(binding.myFavoriteStoreItem, view.parent)
        }
        assertTrue(binding.backButton.root is ImageButton)
        assertSame(binding.root, binding.recyclerView.parent)
        binding.executePendingBindings()
        assertTrue(!binding.hasPendingBindings())
    }
}
