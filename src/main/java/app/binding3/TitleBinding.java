/*
 * Base binding for the wishlist stock section title layout, with one TextView and no observed
 * data.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates layout_wishlish_stock_section_title through the app's binding mapper (the profile package's). */
    public static TitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the concrete class for this layout, and the result is cast to
        // TitleBinding at the call site, so a binding of another type throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galdatec.hatch.R.layout.layout_wishlish_stock_section_title, parent, attachToParent);
    }
    public static final int DEFAULT_ID = 0;
    public final TextView titleView;

    public TitleBinding(androidx.databinding.DataBindingComponent component, View view, TextView textView) {
        super(component, view, 0);
        this.titleView = textView;
    }
}
