/*
 * Passes the item captured at bind time to the callback; the clicked view is ignored.
 */
package app.feed2

import android.view.View
import feed.items.CommerceFeedItem

class ProductItemClickListener(private val function: (CommerceFeedItem) -> Unit,
                               private val item: CommerceFeedItem): View.OnClickListener
{
    override fun onClick(v: View?) {
        function.invoke(this.item)
    }
}
