/*
 * Concrete BaseBinding with no variables and no bound expressions. Its only state is a dirty flag
 * that invalidateAll sets to 1 and executeBindings clears, so hasPendingBindings returns true only
 * between those two calls.
 */
package app.ui.binding2;

import android.view.View;

public final class BaseViewBinding extends BaseBinding {
    public long mDirtyFlags;

    public BaseViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted but stores nothing, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
