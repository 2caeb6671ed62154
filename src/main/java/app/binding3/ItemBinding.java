/*
 * Declares the views and two variables, a RewardHistoryItem and an ItemHandler, for a
 * reward-history row. A subclass binds the item into the views and routes the icon button's click
 * to the handler.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.profile2.RewardHistoryItem;
import app.profile3.ItemHandler;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    public ItemHandler handler;
    public final ImageButton iconButton;
    public RewardHistoryItem item;
    public final TextView textView;

    public abstract void setHandler(ItemHandler itemHandler);

    public abstract void setItem(RewardHistoryItem rewardHistoryItem);

    public ItemBinding(androidx.databinding.DataBindingComponent component, View view, ImageButton imageButton, TextView textView2) {
        super(component, view, 0);
        this.iconButton = imageButton;
        this.textView = textView2;
    }
}
