/*
 * Used on the chat reminder's hours card; it passes a tap, item and position to the handler, or
 * ignores a null handler.
 */
package app.feed2

import android.view.View
import app.feed.helpers.SelectContentTracker
import app.feed3.BaseFeedItem

class CounterClickListener(val actionHandler: SelectContentTracker?, val banner: BaseFeedItem, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        actionHandler?.onItemSelected(view, banner, position)
    }
}
