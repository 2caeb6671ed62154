package app.databinding2;

import android.view.View;

import Y1.s_2;

public abstract class EmptyBindingBase extends s_2 {
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    /**
     * The caller's localFieldCount goes to the base constructor unchanged.
     */
    public EmptyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
