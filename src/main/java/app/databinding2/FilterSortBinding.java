/*
 * Binding for a filter-and-sort layout with no bound variables or observables. The constructor
 * forwards five views to FilterBindingBase, and executeBindings only clears the dirty mask.
 * invalidateAll sets a pending bit and hasPendingBindings reports it until that empty pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

public final class FilterSortBinding extends FilterBindingBase {

    /**
     * Static table from view id to slot index 1 to 5, built once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362657, 1);
        sViewsWithIds.put(2131362481, 2);
        sViewsWithIds.put(2131362192, 3);
        sViewsWithIds.put(2131362667, 4);
        sViewsWithIds.put(2131361884, 5);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted and none is stored, since executeBindings
        // reads nothing.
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
        // No observable is ever registered here, so there is no change to react to and no rebind
        // is requested.
        return false;
    }

    public FilterSortBinding(DataBindingComponent bindingComponent, View root, ChipGroup filterRoot, FilterAndSortWidget parentLayout, TextView filterTitle, TextView filterTitle2, HorizontalScrollView sortRoot) {
        super(bindingComponent, root, filterRoot, parentLayout, filterTitle, filterTitle2, sortRoot);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stays set until the next executeBindings clears it, and
                // hasPendingBindings checks exactly that.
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
