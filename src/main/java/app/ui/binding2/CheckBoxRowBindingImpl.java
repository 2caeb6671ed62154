/*
 * Concrete binding for the checkbox row. It binds no variables, so executeBindings only clears the
 * dirty mask. That mask alone decides what hasPendingBindings reports, and invalidateAll sets it
 * and schedules a rebind.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxRowBindingImpl extends CheckBoxRowBinding  {

    /**
     * Static map of four layout view ids, numbered 1 to 4 in put order and shared by every
     * instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.check_box, 1);
        viewIdMap.put(R.id.label_layout, 2);
        viewIdMap.put(R.id.description_view, 3);
        viewIdMap.put(R.id.detail_view, 4);
    }

    public CheckBoxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialCheckBox check, TextView label, TextView detail) {
        super(bindingComponent, root, check, label, detail);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Returns true for any id and ignores the value.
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
            // Bit 0x1 is set before requestRebind, so a pending-bindings check made before the
            // rebind runs sees true.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
