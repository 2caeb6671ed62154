package morebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_more.xml: it declares no variables and binds nothing.
 */
public final class FragmentMoreBindingImpl extends NoVariablesBinding {
    public FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
