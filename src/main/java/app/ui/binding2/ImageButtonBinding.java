/*
 * Abstract binding over one image button that holds a click listener; each subclass decides
 * through setListener how the listener reaches its views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageButton button;
    public View.OnClickListener mListener;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root, ImageButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setListener(View.OnClickListener listener);
}
