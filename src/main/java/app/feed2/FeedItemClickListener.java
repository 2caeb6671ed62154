/*
 * On every click, sends the CommerceFeedItem captured at construction to a ProductClickHandler;
 * the View argument is unused, so one instance is bound per item.
 */
package app.feed2;

import android.view.View;

import app.feed.listeners.ProductClickHandler;
import feed.items.CommerceFeedItem;

public final class FeedItemClickListener implements View.OnClickListener {
    public final ProductClickHandler onItemClick;
    public final CommerceFeedItem item;

    public FeedItemClickListener(
            final ProductClickHandler onItemClick,
            final CommerceFeedItem item
    ) {
        super();

        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        onItemClick.invoke(item);
    }
}
