package app.binding3;

import android.view.View;

/**
 * Unlike the other bindings here, forwards the caller's localFieldCount instead of a fixed count.
 */
public abstract class IncludeBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public IncludeBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
