package app.flow;

import android.view.View;

import app.stores.ui.ListEntry;

/**
 * Binds a list entry to a view.
 */
public interface ItemViewBinder {
    /**
     * This base holds no fields, so one instance can bind any number of views.
     */
    public abstract void bind(View view, ListEntry item);
}
