/*
 * Binding for a layout with one TextView and no variables or observables. The dirty word is 1
 * after invalidateAll and 0 after executeBindings, which binds nothing, so hasPendingBindings is
 * true only in between.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.R;

public final class SingleTextBinding extends TextBindingBase {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        // Pairs two margin ids with slots 1 and 2; only the single TextView is passed to the base.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.marginLeft, 1);
        viewIdMap.put(R.id.marginRight, 2);
    }

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView single) {
        super(bindingComponent, root, single);
    }

    /**
     * Returns true for any id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int LOCAL_FIELD, Object state, int fieldId) {
        return false;
    }

    /**
     * Sets bit 1 so hasPendingBindings() reports pending work until the next f() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
