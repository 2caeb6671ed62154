/*
 * Binding for a pair of MaterialButtons that binds no data. setVariable accepts every id,
 * onFieldChange ignores every change, and executeBindings just clears the dirty word that
 * invalidateAll sets to 1, so hasPendingBindings is true only between those two calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class TwoButtonBinding extends ButtonPairBinding {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Maps three view ids to slots 1 to 3; the two buttons are passed to the base directly.
        viewIdMap.put(R.id.margin, 1);
        viewIdMap.put(R.id.primaryButton, 2);
        viewIdMap.put(R.id.secondaryButton, 3);
    }

    public TwoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(bindingComponent, root, primaryButton, secondaryButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int LOCAL_FIELD, Object state, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the word again.
        requestRebind();
    }
}
