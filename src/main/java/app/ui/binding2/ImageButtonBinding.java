package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import Y1.f_2;
import Y1.s_2;

/**
 * Base for a layout with one bound ImageButton and a click listener set through setListener.
 */
public abstract class ImageButtonBinding extends s_2 {
    public final ImageButton button;
    public View.OnClickListener mListener;

    public ImageButtonBinding(f_2 bindingComponent, View root, ImageButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setListener(View.OnClickListener listener);
}
