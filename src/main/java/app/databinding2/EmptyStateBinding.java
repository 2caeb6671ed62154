/*
 * Binds a layout with no bound variables or observables, and hands its one text view to the base
 * class. executeBindings only clears the dirty mask, so invalidateAll schedules a pass that
 * changes no view. hasPendingBindings reports whether that pass is still owed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class EmptyStateBinding extends SingleTextBinding2 {

    /**
     * Static table from view id to binding slot index 1 to 4, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362653, 1);
        sViewsWithIds.put(2131362783, 2);
        sViewsWithIds.put(2131361903, 3);
        sViewsWithIds.put(2131362109, 4);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted but keeps none of them, because executeBindings
        // reads no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit. While it is set, hasPendingBindings returns true,
                // and the next executeBindings clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}
