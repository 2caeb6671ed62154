/*
 * Abstract binding with no view fields; its inflate builds the button layout unattached, with the
 * default binding component.
 */
package app.ui.binding2;

import android.view.View;

public abstract class PlainBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The observable field count comes from the caller rather than being fixed at 0 as in the row
     * bindings.
     */
    public PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates layout_size_button unattached; its mapper gives a PlainBindingImpl. */
    public static PlainBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_size_button, null, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
