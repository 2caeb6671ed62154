/*
 * Abstract binding that holds the single text view of its layout and reserves no observable slots,
 * since it passes a count of 0 to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView titleView;

    public SingleTextBinding2(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public final static int DEFAULT_INDEX = 0;
}
