/*
 * Concrete binding with no mapped views and no variables, so its work is limited to the dirty
 * mask: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package app.ui.binding2;

import android.view.View;

public final class PlainBindingImpl extends PlainBinding  {

    public long dirtyFlags;

    public PlainBindingImpl(Object bindingComponent, View root, int _localFieldCount) {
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
        // Reports success for every id without keeping the value.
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
