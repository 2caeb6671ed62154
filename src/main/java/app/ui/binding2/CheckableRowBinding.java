/*
 * Abstract data-binding holder for a row that pairs a LinearLayout with a CheckBox, keeping both
 * as final fields. inflate creates the row from its layout with the default binding component, and
 * CheckableRowBindingImpl supplies the binding behaviour.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public abstract class CheckableRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final CheckBox checkBox;
    public final LinearLayout rowLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CheckableRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                               LinearLayout rowLayout, CheckBox checkBox
    ) {
        // The 0 declares no observable local fields, so nothing is registered for change
        // notifications.
        super(_bindingComponent, _root, 0);
        this.rowLayout = rowLayout;
        this.checkBox = checkBox;
    }
    /** Inflates layout_filter_dialog_group_option, whose mapper gives a CheckableRowBindingImpl. */
    public static CheckableRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_filter_dialog_group_option, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
