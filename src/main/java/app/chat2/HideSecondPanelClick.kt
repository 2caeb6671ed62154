/*
 * Click listener that hides the chat page's second panel by setting its root view to GONE,
 * removing it from layout.
 */
package app.chat2

import android.view.View
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment

class HideSecondPanelClick(private val fragment: ChatPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.secondPanel.root.visibility = View.GONE
    }
}
