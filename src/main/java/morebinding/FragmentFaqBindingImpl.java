package morebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_faq.xml: it declares no variables and binds nothing.
 */
public final class FragmentFaqBindingImpl extends NoVariablesBinding {
    public FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
