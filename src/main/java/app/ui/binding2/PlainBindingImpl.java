package app.ui.binding2;

import android.view.View;

/**
 * Unlike the other Impl classes here, this one has no view id map.
 */
public final class PlainBindingImpl extends PlainBinding  {

    public long dirtyFlags;

    public PlainBindingImpl(Object bindingComponent, View root, int _localFieldCount) {
        super(bindingComponent, root, _localFieldCount);
    }

    @Override
    public final boolean k() {
        // dirtyFlags is read and written only under this object's lock.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean G(int id, Object value) {
        return true;
    }

    @Override
    public final boolean u(int sourceId, int fieldId, Object data) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void n() {
        // The lock is released before x runs.
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        x();
    }

}
