/*
 * Base type for binding one ListItem to its view.
 */
package app.flow;

import android.view.View;

import app.stores.ui.ListItem;

public abstract class ViewBinder {
    public abstract void bind(View view, ListItem item);
}
