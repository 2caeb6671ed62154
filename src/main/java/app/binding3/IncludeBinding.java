/*
 * Base for a binding of the wishlist no-result layout. It declares no view fields, and its inflate
 * helper returns whatever binding DataBindingUtil builds.
 */
package app.binding3;

import android.view.View;

public abstract class IncludeBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates layout_wishlist_no_result through the app's binding mapper (the profile package's). */
    public static IncludeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to IncludeBinding at the call site, so a binding of another type
        // throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galdatec.hatch.R.layout.layout_wishlist_no_result, parent, attachToParent);
    }
    public static final int DEFAULT_ID = 0;

    public IncludeBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
