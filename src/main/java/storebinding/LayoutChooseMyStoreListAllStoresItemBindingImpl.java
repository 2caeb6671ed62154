package storebinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_choose_my_store_list_all_stores_item.xml: the row's text, handed in by the
 * store mapper. It declares no variables, so a pass only clears the dirty flags.
 */
public final class LayoutChooseMyStoreListAllStoresItemBindingImpl extends ViewDataBinding {
    public final TextView itemText;
    public long dirtyFlags;

    public LayoutChooseMyStoreListAllStoresItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView itemText) {
        super(bindingComponent, root, 0);
        this.itemText = itemText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
