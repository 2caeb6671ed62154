package app.databinding2;

import android.view.View;

import Y1.s_2;

public abstract class StringBindingBase extends s_2 {
    /**
     * Set through variable id 9 in ImageUrlBinding. May be null.
     */
    public String text;

    public StringBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
