/*
 * Runs one of two callbacks, chosen by kind. Kind 0 sets up a Koin application for the
 * HatchApplication target with its Android context, a properties file, the module list and no
 * logging. Any other kind fills the ChatInboxFragment's favorite-store card from a
 * ConversationPreview. The target and the argument are cast to the types the chosen branch needs,
 * so a kind that does not match them throws ClassCastException.
 */
package app.host

import android.content.ComponentCallbacks
import android.view.View
import app.di.modules.ModuleList
import app.store3.ConversationPreview
import formatting.formatWithPattern
import com.galdatec.hatch.HatchApplication
import com.galdatec.hatch.R
import com.galdatec.hatch.chat.ui.view.ChatInboxFragment
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class HostCallback(
    val target: ComponentCallbacks,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as KoinApplication).run {
                    val application = target as HatchApplication
                    androidContext(application)
                    androidFileProperties("koin.properties")
                    modules(ModuleList.modules)
                    androidLogger(Level.NONE)
                }
            }
            else -> with(p1 as ConversationPreview?) {
                (target as ChatInboxFragment).binding.run {
                    // A non-null preview hides the back button and shows the favorite-store item.
                    // A null preview does the reverse and leaves the texts as they were.
                    backButton.root.visibility = if (this@with != null) View.GONE else View.VISIBLE
                    myFavoriteStoreItem.visibility = if (this@with != null) View.VISIBLE else View.GONE
                    if (this@with != null) {
                        emptyText.text = conversationName
                        subtitleText.text = lastMessage
                        unreadMessagesCounter.visibility = if (hasUnreadMessages) View.VISIBLE else View.INVISIBLE
                        // A timeUpdated of 0 shows an empty string instead of a formatted time.
                        messageText.text = if (timeUpdated == 0L)
                            ""
                        else
                            formatWithPattern(timeUpdated, root.context.getString(R.string.time_format_messages))
                    }
                }
            }
        }
    }
}
