/*
 * Concrete chip-group row binding. Because it has no variables, its only state is the synchronized
 * dirtyFlags mask: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupRowBindingImpl extends ChipGroupRowBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // title_view gets index 1 and chip_group gets index 2; the order of the put calls fixes
        // these numbers.
        viewIdMap.put(R.id.title_view, 1);
        viewIdMap.put(R.id.chip_group, 2);
    }

    public ChipGroupRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ChipGroup chipGroup, TextView titleView) {
        super(bindingComponent, root, chipGroup, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object data, int fieldId) {
        // Returns false, because there are no observable fields to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
