/*
 * Concrete binding for the switch row with no bound variables. A rebind only resets dirtyFlags,
 * which invalidateAll sets to 0x1 and hasPendingBindings reads, all under the instance lock.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchRowBindingImpl extends SwitchRowBinding  {

    /**
     * label_view, switch_view and description_view get indices 1, 2 and 3 in put order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.label_view, 1);
        viewIdMap.put(R.id.switch_view, 2);
        viewIdMap.put(R.id.description_view, 3);
    }

    /**
     * Parameters are forwarded in the same order that the base constructor declares them.
     */
    public SwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label, MaterialSwitch switchView, TextView description) {
        super(bindingComponent, root, label, switchView, description);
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
        // Returns false, so a field change never requests a rebind here.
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
