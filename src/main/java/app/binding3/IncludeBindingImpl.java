/*
 * A concrete no-variable binding that passes the caller's local field count through and only
 * raises and clears a pending marker.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

public final class IncludeBindingImpl extends IncludeBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * localFieldCount comes from the caller rather than being fixed. No observer is registered
     * here, so onFieldChange still returns false.
     */
    public IncludeBindingImpl(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) { this.mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0) { return true; } else { return false; } }
    }

    @Override
    public final void invalidateAll() {
        // Setting 1 makes hasPendingBindings() return true until the next f().
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableID, Object obj) { return true; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Registers two view ids against slots 1 and 2.
        sparseIntArray.put(2131362841, 1);
        sViewsWithIds.put(2131362271, 2);
    }
}
