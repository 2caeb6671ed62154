package app.ui.binding2;

import android.view.View;

/**
 * Binding with no variables: G accepts every id, f() just clears the flags, and n() marks bit 1 as
 * the full-rebind bit.
 */
public final class BaseViewBinding extends BaseBinding {
    public long mDirtyFlags;

    public BaseViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean G(int variableId, Object variable) {
        return true;
    }

    @Override
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        x();
    }

    @Override
    public boolean u(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
