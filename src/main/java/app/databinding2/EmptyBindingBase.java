/*
 * Abstract ViewDataBinding that adds nothing and passes the component, root and local field count
 * straight to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public EmptyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
