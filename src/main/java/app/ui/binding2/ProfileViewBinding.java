/*
 * Concrete ProfileBinding that receives all six views through its constructor and binds no data.
 * invalidateAll sets a dirty flag to 1, executeBindings sets it back to 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ProfileViewBinding extends ProfileBinding {
    /**
     * Maps six layout view ids to binding slot indexes 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362110, 1);
        sViewsWithIds.put(2131362241, 2);
        sViewsWithIds.put(2131362238, 3);
        sViewsWithIds.put(2131361985, 4);
        sViewsWithIds.put(2131362111, 5);
        sViewsWithIds.put(2131362239, 6);
    }

    public long mDirtyFlags;

    public ProfileViewBinding(DataBindingComponent bindingComponent, View root, ImageView avatar, View topDivider, View bottomDivider, TextView title, LinearLayout leftContainer, LinearLayout rightContainer) {
        // Passes the arguments through in the same order ProfileBinding expects.
        super(bindingComponent, root, avatar, topDivider, bottomDivider, title, leftContainer, rightContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, though nothing is stored.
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
        // Returns false whatever field changes, so no rebind follows from a field change.
        return false;
    }
}
