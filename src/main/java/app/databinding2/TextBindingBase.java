/*
 * Abstract base that stores the single TextView it is given and passes ID_BASE, which is 0, to the
 * superclass as its local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public final TextView textView;

    public TextBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView textView) {
        super(bindingComponent, root, ID_BASE);
        this.textView = textView;
    }
}
