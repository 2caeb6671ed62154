/*
 * Abstract data-binding holder for a row with a label, a MaterialSwitch and a description text
 * view, all kept as final fields. inflate builds the toggle row with the default binding
 * component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SwitchRowBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView labelView;
    public final TextView descriptionView;
    public final MaterialSwitch switchView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Takes the label, the switch and the description in that order. The two TextViews share a
     * type, so swapping them still compiles.
     */
    public SwitchRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                            TextView labelView, MaterialSwitch switchView, TextView descriptionView) {
        // 0 observable local fields.
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
        this.switchView = switchView;
        this.descriptionView = descriptionView;
    }

    /** Inflates layout_filter_toggle_item, whose mapper gives a SwitchRowBindingImpl. */
    public static SwitchRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_filter_toggle_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
