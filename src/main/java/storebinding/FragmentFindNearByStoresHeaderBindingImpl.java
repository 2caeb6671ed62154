package storebinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_nearby_stores_header.xml, the nearby stores' title above their list. Its
 * views are found by their binding tags (slots 1 to 3), so no id is mapped; it declares no
 * variables, so a pass only clears the dirty flags.
 */
public final class FragmentFindNearByStoresHeaderBindingImpl extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public FragmentFindNearByStoresHeaderBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount) {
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
