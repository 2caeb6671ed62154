package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of layout_choose_my_store_list_nearby_item.xml: a row of the store list's nearby entry; it declares no variables.
 */
public final class LayoutChooseMyStoreListNearbyItemBindingImpl extends NoVariablesBinding {
    public LayoutChooseMyStoreListNearbyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
