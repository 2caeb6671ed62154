package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of layout_load_more.xml, the profile package's load-more row: it declares no variables
 * and binds nothing.
 */
public final class LoadMoreBindingImpl extends NoVariablesBinding {
    public LoadMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
