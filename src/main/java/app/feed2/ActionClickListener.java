/*
 * Click listener that hands its fixed MyFavoriteStoreFeedItem to its HomeLinkHandler on each click
 * and ignores the clicked View, so each item needs its own instance.
 */
package app.feed2;

import android.view.View;

import app.feed.listeners.HomeLinkHandler;
import app.feed3.MyFavoriteStoreFeedItem;

public final class ActionClickListener implements View.OnClickListener {
    public final HomeLinkHandler onAction;
    public final MyFavoriteStoreFeedItem data;

    public ActionClickListener(
            final HomeLinkHandler onAction,
            final MyFavoriteStoreFeedItem data
    ) {
        super();

        this.onAction = onAction;
        this.data = data;
    }

    @Override
    public void onClick(final View v) {
        onAction.invoke(data);
    }
}
