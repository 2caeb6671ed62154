package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of fragment_store_details.xml: the store details screen declares no variables of its own; its details panel is StoreInfoBinding, set by ChooseStoreDetailsBinding.
 */
public final class FragmentStoreDetailsBindingImpl extends NoVariablesBinding {
    public FragmentStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
