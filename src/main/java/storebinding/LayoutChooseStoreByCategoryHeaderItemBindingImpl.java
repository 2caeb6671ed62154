package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import morebinding.NoVariablesBinding;

/**
 * Binding of layout_choose_store_by_category_header_item.xml: a category title row of the store list; it declares no variables.
 */
public final class LayoutChooseStoreByCategoryHeaderItemBindingImpl extends NoVariablesBinding {
    public LayoutChooseStoreByCategoryHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
