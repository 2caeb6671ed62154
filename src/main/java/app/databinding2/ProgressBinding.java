/*
 * Binding for a layout holding a circular progress indicator, with no variables or observables.
 * setVariable accepts any id, onFieldChange ignores all changes, and executeBindings only clears
 * the dirty word that invalidateAll sets to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.R;

public final class ProgressBinding extends ProgressBindingBase {
    /**
     * Pairs the progress indicator's id with binding slot 1.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progressIndicator, 1);
    }

    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           CircularProgressIndicator progress) {
        super(bindingComponent, root, progress);
    }

    /**
     * Answers true for every id without storing anything, so a caller cannot tell a known variable
     * from an unknown one.
     */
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

    /**
     * Sets bit 1 so hasPendingBindings() reports pending work until the next f() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
