package app.profile.favorites;

import android.view.View;

/**
 * The item is fixed at creation, so a rebound holder needs a new listener to pass its new data.
 */
public final class ItemSecondaryClickListener
implements View.OnClickListener {

    public final FavoriteRewardsAdapter.ItemViewHolder actions;

    public final BaseBinding.Item item;

    public ItemSecondaryClickListener(FavoriteRewardsAdapter.ItemViewHolder actionHandler, BaseBinding.Item itemModel) {

        this.actions = actionHandler;

        this.item = itemModel;
    }

    @Override
    public final void onClick(View view) {

        this.actions.onSecondaryClick.invoke(this.item.data);

    }
}
