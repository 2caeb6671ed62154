/*
 * Passes a tap to the handler, with the banner item and position it was built with; a null handler
 * ignores it.
 */
package app.feed2

import android.view.View
import app.feed.helpers.SelectContentTracker
import app.feed3.BaseFeedItem

class BannerClickListener(val actionHandler: SelectContentTracker?, val banner: BaseFeedItem, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        actionHandler?.onItemSelected(view, banner, position)
    }
}
