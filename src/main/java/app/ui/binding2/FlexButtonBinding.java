/*
 * Abstract data-binding holder for a layout with a FlexboxLayout and an action button, both kept
 * as final fields. Its single inflate always builds the layout without a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final Button actionButton;
    public final FlexboxLayout flexLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FlexButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                             FlexboxLayout flexLayout, Button actionButton) {
        super(_bindingComponent, _root, 0);
        this.flexLayout = flexLayout;
        this.actionButton = actionButton;
    }

    /** Inflates layout_size_dialog unattached; its mapper gives a FlexButtonBindingImpl. */
    public static FlexButtonBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container, so the
        // caller must attach the returned root view itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_size_dialog, null, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
