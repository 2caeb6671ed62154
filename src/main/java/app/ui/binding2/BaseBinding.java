package app.ui.binding2;

import android.view.View;

import Y1.s_2;

/**
 * Base that adds nothing; the local field count comes from the subclass.
 */
public abstract class BaseBinding extends s_2 {

    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
