/*
 * Concrete action-row binding with no variables and no observed fields; its only state is
 * dirtyFlags, guarded by a lock on the instance, which invalidateAll sets and executeBindings
 * clears.
 */
package app.profile.address;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ActionRowBindingImpl extends ActionRowBinding {

    public ActionRowBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton actionButton, LinearLayout actionLayout) {
        super(bindingComponent, root, actionButton, actionLayout);
    }

    // Layout views with ids, mapped to their index.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tokenPanel, 1);
        VIEW_IDS.put(R.id.menuButton, 2);
    }

    /**
     * Zero means no rebind is pending; the methods here only ever store 0 or 1.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings just marks the row
            // clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so any other pending bits are replaced by 1. requestRebind()
            // runs after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int flag) {
        // With no local fields registered, no field change can call for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object binding) {
        // Returns true for every index without storing anything.
        return true;
    }
}
