/*
 * Click listener that hides the chat page's first panel by setting its root view to GONE, removing
 * it from layout.
 */
package app.chat2

import android.view.View
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment

class HideFirstPanelClick(private val fragment: ChatPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.firstPanel.root.visibility = View.GONE
    }
}
