/*
 * Abstract data-binding holder for a row with a Material checkbox, a label and a detail text view.
 * The constructor stores those views as final fields for direct access, and inflate builds the row
 * from its layout with the default binding component. CheckBoxRowBindingImpl supplies the variable
 * and rebind handling.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final MaterialCheckBox checkBox;
    public final TextView detailView;
    public final TextView labelView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CheckBoxRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              MaterialCheckBox checkBox, TextView labelView, TextView detailView) {
        // Passing 0 tells ViewDataBinding that this binding has no observable fields to listen to.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    /** Inflates layout_search_filter_group_option, whose mapper gives a CheckBoxRowBindingImpl. */
    public static CheckBoxRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_search_filter_group_option, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
