/*
 * Abstract base for the two-text binding: it keeps the two TextViews it is given and passes
 * ID_BASE, which is 0, as the local field count, so it watches no observables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBindingBase extends ViewDataBinding {
    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    public final TextView firstText;
    public final TextView secondText;

    public DualTextBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView firstText,
            TextView secondText) {
        super(bindingComponent, root, ID_BASE);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
