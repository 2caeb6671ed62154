/*
 * Binding with no views or variables of its own: setVariable accepts any id and field changes are
 * ignored. invalidateAll sets the dirty word to 1, and executeBindings binds nothing and only
 * clears it.
 */
package app.databinding2;

import android.view.View;

public final class EmptyBinding extends EmptyBindingBase {

    public long mDirtyFlags;

    /**
     * size is passed through as the local field count, although this class registers no
     * observables.
     */
    public EmptyBinding(Object bindingComponent, View root, int size) {
        super(bindingComponent, root, size);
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
