package app.ui.binding2;

import android.view.View;

import Y1.s_2;

/**
 * Base for layouts bound to a single click listener, kept in mListener.
 */
public abstract class ClickListenerBinding extends s_2 {
    public View.OnClickListener mListener;

    public ClickListenerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListener(View.OnClickListener listener);
}
