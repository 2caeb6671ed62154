/*
 * Clears the selected group on click, rebuilds the list through refreshItems, hides the back
 * button and resets the empty view to the uppercased swipe_to_search text.
 */
package app.filter

import com.galdatec.hatch.R
import android.view.View

class BackButtonListener(
    private val owner: FilterPanelState
) : View.OnClickListener {

    override fun onClick(view: View) {
        val state = owner
        state.selectedGroup = null
        state.refreshItems()
        val screen = state.binding
        screen.backButton.visibility = View.INVISIBLE
        screen.emptyView.text = state.context.getString(R.string.swipe_to_search).uppercase()
    }
}
