/*
 * Forwards a click to the view holder's onActionClick callback, passing the item captured when the
 * listener was created.
 */
package app.profile.favorites;

import android.view.View;

import app.feed4.CarouselChildFeedItem;

public final class ItemActionClickListener
implements View.OnClickListener {

    public final CarouselChildAdapter.ItemViewHolder actions;

    public final CarouselChildFeedItem item;

    public ItemActionClickListener(CarouselChildAdapter.ItemViewHolder actionHandler, CarouselChildFeedItem itemModel) {

        this.actions = actionHandler;

        this.item = itemModel;
    }

    @Override
    public final void onClick(View view) {

        // The item is fixed at construction, so a rebound holder needs a new listener to report
        // its new item.
        this.actions.onActionClick.invoke(this.item);

    }
}
