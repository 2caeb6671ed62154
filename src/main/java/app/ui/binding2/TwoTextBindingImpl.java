/*
 * Concrete binding for the two-text layout. With no variables, its only state is the dirty mask
 * that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TwoTextBindingImpl extends TwoTextBinding  {

    /**
     * Four ids are numbered 1 to 4 in put order; column, textView and textView2 have no field of
     * their own in the base class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.column, 1);
        viewIdMap.put(R.id.textView, 2);
        viewIdMap.put(R.id.textView2, 3);
        viewIdMap.put(R.id.value_view, 4);
    }

    public TwoTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label, TextView value) {
        super(bindingComponent, root, label, value);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Accepts every id and keeps nothing.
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
