/*
 * Abstract binding with no views or variables of its own; its static inflate builds the binding
 * for a fixed layout using the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Inflates layout_error_rooted_device, whose mapper gives a SimpleViewBinding. */
    public static SimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This return type casts the generic result to SimpleBinding. With a null root and
        // attachToRoot false, the caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.uicommon.R.layout.layout_error_rooted_device, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
