/*
 * Concrete FrameLayoutBinding that takes its FrameLayout ready-made and binds no data. It keeps
 * only a dirty flag, which invalidateAll sets to 1 and executeBindings resets.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameLayoutOnlyBinding extends FrameLayoutBinding {
    /**
     * Maps two layout view ids to binding slot indexes 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // The first put goes through a local alias and the second through the field, but both name
        // the same array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361892, 1);
        sViewsWithIds.put(2131362395, 2);
    }

    public FrameLayoutOnlyBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
