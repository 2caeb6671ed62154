/*
 * Forwards a view click to a callback, together with the position fixed when the listener was
 * created.
 */
package app.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback binding;
    /**
     * Captured once; if the item later moves, clicks still report this value.
     */
    public final int position;

    public ItemClickListener(ItemClickCallback binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.binding.onItemClick(view, this.position);
    }

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }
}
