/*
 * Maps inflated views to a ViewDataBinding for a layout id, either from one root view or from an
 * array of sibling views. getDependencies returns an immutable empty list unless a subclass
 * overrides it.
 */
package app.observable;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {
    public List<BindingMapper> getDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding mapBinding(DataBindingComponent bindingComponent, View view, int i);

    public abstract ViewDataBinding mapBindings(DataBindingComponent bindingComponent, View[] viewArr, int i);
}
