package app.profile.address;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import Y1.f_2;

public final class ActionRowBindingImpl extends ActionRowBinding {

    public ActionRowBindingImpl(f_2 bindingComponent, View root, ImageButton actionButton, LinearLayout actionLayout) {
        super(bindingComponent, root, actionButton, actionLayout);
    }

    // Layout views with ids, mapped to their index.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tokenPanel, 1);
        VIEW_IDS.put(R.id.menuButton, 2);
    }

    /**
     * Any nonzero value means a rebind is pending. Every read and write of it holds this object's
     * lock.
     */
    public long dirtyFlags;

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // This overwrites rather than ORs, so any other pending bits are replaced by 1. x()
            // runs after the lock is released.
            dirtyFlags = 1L;
        }
        x();
    }

    @Override
    public final boolean u(int index, int flag, Object binding) {
        // Always false, whatever the arguments.
        return false;
    }

    @Override
    public final boolean G(int index, Object binding) {
        // Always true, whatever the arguments.
        return true;
    }
}
