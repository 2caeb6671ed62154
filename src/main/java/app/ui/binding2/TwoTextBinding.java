/*
 * Abstract data-binding holder for a layout with a label text view and a value text view. inflate
 * builds the expandable group layout with the default binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView labelView;
    public final TextView valueView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The label comes before the value; both are TextViews, so swapped arguments still compile.
     */
    public TwoTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                          TextView labelView, TextView valueView) {
        // 0 observable local fields.
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /** Inflates layout_filter_expandable_group, whose mapper gives a TwoTextBindingImpl. */
    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_filter_expandable_group, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
