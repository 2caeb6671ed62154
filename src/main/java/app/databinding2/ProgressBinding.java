package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.R;

public final class ProgressBinding extends ProgressBindingBase {
    /**
     * The progress indicator id maps to slot 1. A repeated put for the same id would replace the
     * slot.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progressIndicator, 1);
    }

    public ProgressBinding(Y1.f_2 bindingComponent, View root,
                           CircularProgressIndicator progress) {
        super(bindingComponent, root, progress);
    }

    @Override
    public boolean G(int variableId, Object variable) {
        return true;
    }

    @Override
    public void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int LOCAL_FIELD, int fieldId, Object state) {
        return false;
    }

    /**
     * Sets bit 1 so k() reports pending work until the next f() clears it.
     */
    @Override
    public void n() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        x();
    }
}
