/*
 * Abstract binding that holds a View.OnClickListener, which each subclass routes to its views
 * through setListener.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickListenerBinding extends ViewDataBinding {
    public View.OnClickListener mListener;

    public ClickListenerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListener(View.OnClickListener listener);
}
