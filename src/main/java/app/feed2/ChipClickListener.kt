/*
 * Passes a clicked view to the tracker, along with the item and position given at construction;
 * does nothing when there is no tracker.
 */
package app.feed2

import android.view.View
import app.feed.helpers.SelectContentTracker
import app.feed3.BaseFeedItem

class ChipClickListener(
    private val listener: SelectContentTracker?,
    private val item: BaseFeedItem,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onItemSelected(v!!, item, position)
    }
}
