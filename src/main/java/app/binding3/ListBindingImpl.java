/*
 * A concrete list binding with no variables. invalidateAll raises a pending marker,
 * executeBindings clears it, hasPendingBindings reports it, and nothing is ever written to the
 * RecyclerView.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingImpl extends ListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Begins at 0 because the constructor leaves it unset.
     */
    public long mDirtyFlags;

    public ListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, recyclerView);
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
        // Registers one view id against slot 1.
        sparseIntArray.put(2131362851, 1);
    }
}
