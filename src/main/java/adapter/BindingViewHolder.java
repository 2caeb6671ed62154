/*
 * Wraps a generated ItemBinding in a RecyclerView view holder. The binding's root view goes to the
 * superclass as the item view, and the binding itself stays reachable for later binding calls.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.card.ItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);

        this.binding = itemBinding;
    }
}
