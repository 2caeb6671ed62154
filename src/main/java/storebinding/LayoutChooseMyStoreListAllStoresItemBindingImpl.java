package storebinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_choose_my_store_list_all_stores_item.xml: the row's text, handed in by the
 * store mapper. It declares no variables.
 */
public final class LayoutChooseMyStoreListAllStoresItemBindingImpl extends DirtyFlagsBinding {
    public final TextView itemText;

    public LayoutChooseMyStoreListAllStoresItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView itemText) {
        super(bindingComponent, root, 0);
        this.itemText = itemText;
    }
}
