package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of layout_choose_my_store_list_states_item.xml: a row of the store list's states entry; it declares no variables.
 */
public final class LayoutChooseMyStoreListStatesItemBindingImpl extends NoVariablesBinding {
    public LayoutChooseMyStoreListStatesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
