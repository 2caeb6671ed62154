package app.ui.listeners;

import app.observable.ItemBindingImpl;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemBindingImpl binding;
    public final int position;

    public ItemClickListener(ItemClickCallback binding, int position) {
        // Any callback that is not an ItemBindingImpl fails here with a ClassCastException.
        this.binding = (ItemBindingImpl) binding;
        // The position is fixed when the listener is built, not read at click time.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((ItemClickCallback) this.binding).onItemClick(view, this.position);
    }

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }
}
