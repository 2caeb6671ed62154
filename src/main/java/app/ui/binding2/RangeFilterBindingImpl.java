/*
 * Concrete binding for the range filter layout. It maps seven layout view ids, binds no variables
 * and ignores field changes, so its only state is the dirty mask that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RangeFilterBindingImpl extends RangeFilterBinding  {

    /**
     * Seven ids are numbered 1 to 7 in put order; value_view has no matching field in the base
     * class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.range_title_view, 1);
        viewIdMap.put(R.id.min_layout, 2);
        viewIdMap.put(R.id.min_input, 3);
        viewIdMap.put(R.id.max_layout, 4);
        viewIdMap.put(R.id.max_input, 5);
        viewIdMap.put(R.id.range_slider, 6);
        viewIdMap.put(R.id.value_view, 7);
    }

    /**
     * The six views go to the base constructor in the same order they arrive.
     */
    public RangeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextInputEditText minInput, TextInputLayout minLayout, TextInputEditText maxInput, TextInputLayout maxLayout, RangeSlider slider, TextView titleView) {
        super(bindingComponent, root, minInput, minLayout, maxInput, maxLayout, slider, titleView);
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
            // 0x1 flags a pending rebind; requestRebind then schedules the pass that clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
