package app.binding3;

import android.view.View;

/**
 * Unlike the other bindings here, forwards the caller's localFieldCount instead of a fixed count.
 */
public abstract class IncludeBinding extends Y1.s_2 {
    public static final int DEFAULT_ID = 0;

    public IncludeBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
