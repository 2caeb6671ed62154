/*
 * Abstract base holding one String field, text, for subclasses to bind; the local field count goes
 * straight to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringBindingBase extends ViewDataBinding {
    public String text;

    public StringBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
