/*
 * Abstract data-binding holder for a layout with a button and a RadioGroup, both kept as final
 * fields. One inflate takes an explicit parent and attach flag; the other builds the layout with
 * no parent and unattached.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

public abstract class RadioButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final Button firstButton;
    public final RadioGroup radioGroup;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RadioButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              Button firstButton, RadioGroup radioGroup) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.radioGroup = radioGroup;
    }

    /** Inflates layout_sort_select_dialog, whose mapper gives a RadioButtonBindingImpl. */
    public static RadioButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_sort_select_dialog, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout params are not resolved against a container, so the caller
     * attaches the returned root view itself.
     */
    public static RadioButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
