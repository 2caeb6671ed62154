package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import Y1.f_2;

/**
 * Has no variables: G accepts any id, f() only clears the flags, and bit 1 is the full-rebind bit
 * set by n().
 */
public final class FrameLayoutOnlyBinding extends FrameLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361892, 1);
        sViewsWithIds.put(2131362395, 2);
    }

    public FrameLayoutOnlyBinding(f_2 bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    @Override
    public boolean G(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        x();
    }

    @Override
    public boolean u(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
