package commonbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that a screen includes (the header of fragment_this_could_be_you).
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public IncludedLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
