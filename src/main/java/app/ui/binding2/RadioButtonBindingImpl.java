/*
 * Concrete binding for the radio layout. It holds no bound data, so it only records, under the
 * instance lock, whether a rebind is pending.
 */
package app.ui.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

public final class RadioButtonBindingImpl extends RadioButtonBinding  {

    /**
     * Shared static map of four view ids, numbered 1 to 4 in put order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.action_button, 1);
        viewIdMap.put(R.id.text_view, 2);
        viewIdMap.put(R.id.radio_group, 3);
        viewIdMap.put(R.id.second_button, 4);
    }

    public RadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Button firstButton, RadioGroup radios) {
        super(bindingComponent, root, firstButton, radios);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Accepts any id; the value is not stored.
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
            // Setting 0x1 before requestRebind lets hasPendingBindings report true until the
            // scheduled executeBindings runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
