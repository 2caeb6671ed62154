package storebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The body of a store layout's binding that the store mapper builds in place (it sets dirtyFlags)
 * and that declares no variables: a pass only clears the dirty flags
 * (layout_choose_my_store_list_all_stores_item.xml, layout_nearby_stores_header.xml).
 */
public abstract class DirtyFlagsBinding extends ViewDataBinding {
    public long dirtyFlags;

    protected DirtyFlagsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
