/*
 * Binding for a layout with one mapped view, body_view. It accepts a single variable id and
 * otherwise only tracks whether a rebind is pending.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;

public final class EmptyBindingImpl extends EmptyBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.body_view, 1);
    }

    public EmptyBindingImpl(Object bindingComponent, View root, int _localFieldCount) {
        super(bindingComponent, root, _localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Only id 6 is accepted and returns true. Any other id returns false, which tells the
        // caller the variable does not belong to this binding.
        switch (id) {
            // variable 6 takes a click listener
            case 6: {
                // A non-null value of another type passed under id 6 throws ClassCastException at
                // this cast.
                android.view.View.OnClickListener clickListener = (android.view.View.OnClickListener) value;
                return true;
            }
            default:
                return false;
        }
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
            // Sets bit 0x2 rather than 0x1. Any nonzero mask makes hasPendingBindings true until
            // executeBindings zeroes it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

}
