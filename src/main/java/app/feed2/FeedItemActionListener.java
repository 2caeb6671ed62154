/*
 * Click listener that passes its fixed CommerceFeedItem to a SearchResultHandler on every click
 * and ignores which view was clicked, so each item gets its own instance.
 */
package app.feed2;

import android.view.View;

import feed.items.CommerceFeedItem;
import app.feed.listeners.SearchResultHandler;

public final class FeedItemActionListener implements View.OnClickListener {
    public final SearchResultHandler onItemAction;
    public final CommerceFeedItem item;

    public FeedItemActionListener(
            final SearchResultHandler onItemAction,
            final CommerceFeedItem item
    ) {
        super();

        this.onItemAction = onItemAction;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        onItemAction.invoke(item);
    }
}
