/*
 * Concrete binding for the checkable row with no bound variables. setVariable accepts every id,
 * field changes are ignored, and a rebind only resets the dirty mask that invalidateAll raised.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public final class CheckableRowBindingImpl extends CheckableRowBinding  {

    /**
     * Static map of the two layout view ids to indices 1 and 2, shared by all instances.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.row_layout, 1);
        viewIdMap.put(R.id.value_view, 2);
    }

    public CheckableRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout rowLayout, CheckBox checkBox) {
        super(bindingComponent, root, rowLayout, checkBox);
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
            // Any nonzero value makes hasPendingBindings true until executeBindings resets the
            // mask to 0.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
