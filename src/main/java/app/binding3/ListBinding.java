/*
 * Base binding for the wishlist suggestion layout, exposing the RecyclerView for the list. No
 * adapter or data is set here, and nothing is observed.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates layout_wishlist_may_we_suggest through the app's binding mapper (the profile package's). */
    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to ListBinding at the call site, so a binding of another type throws
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galdatec.hatch.R.layout.layout_wishlist_may_we_suggest, parent, attachToParent);
    }
    public static final int DEFAULT_ID = 0;
    public final RecyclerView listView;

    public ListBinding(androidx.databinding.DataBindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, 0);
        this.listView = recyclerView;
    }
}
