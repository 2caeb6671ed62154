/*
 * Binding with no variables and no observed fields, keeping only an invalidate flag.
 * executeBindings clears that flag without touching any view.
 */
package app.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBinding extends ContentBinding {

    /**
     * Only invalidateAll sets this, to 0x1.
     */
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The home screen container and bottom navigation map to binding indexes 1 and 2.
        sViewsWithIds.put(R.id.fragment_container_view_home_screen, 1);
        sViewsWithIds.put(R.id.bottom_navigation_home, 2);
    }

    /**
     * The constructor does not invalidate, so the flags stay 0 until invalidateAll is called.
     */
    public ListItemBinding(Object component, View view, int localFieldCount) {

        super(component, view, localFieldCount);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observed fields, so every change reports false.
        switch (localFieldId) {
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag ends hasPendingBindings' true result.
            this.dirtyFlags = 0;
        }
    }

}
