/*
 * Binding for a layout with two text views that carries no variables or observed fields.
 * setVariable accepts any id and onFieldChange ignores every change. The only state is a dirty
 * word that invalidateAll sets and executeBindings clears, so hasPendingBindings is true only
 * between those two calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class DualTextBinding extends DualTextBindingBase {
    /**
     * Pairs two view ids with binding slots 1 and 2.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362657, 1);
        viewIdMap.put(2131362481, 2);
    }

    public DualTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           TextView left, TextView right) {
        super(bindingComponent, root, left, right);
    }

    /**
     * Returns true for every id, even one this layout does not declare, and stores nothing.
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
