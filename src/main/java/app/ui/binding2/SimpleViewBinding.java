/*
 * Concrete SimpleBinding with no bound data. invalidateAll sets its dirty flag to 1, and
 * executeBindings resets it without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleViewBinding extends SimpleBinding {
    /**
     * Maps three layout view ids to binding slot indexes 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // The local alias and the static field refer to the same array, so all three entries land
        // in sViewsWithIds.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361921, 1);
        sViewsWithIds.put(2131362843, 2);
        sViewsWithIds.put(2131362846, 3);
    }

    public long mDirtyFlags;

    public SimpleViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id while ignoring the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
