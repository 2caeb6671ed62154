/*
 * Concrete ButtonPairBinding that receives its views ready-made through the constructor and binds
 * no data. Its only state is a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ButtonPairViewBinding extends ButtonPairBinding {
    /**
     * Maps layout view ids to binding slot indexes 1 through 5, with one entry per id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362841, 1);
        sViewsWithIds.put(2131362459, 2);
        sViewsWithIds.put(2131362193, 3);
        sViewsWithIds.put(2131361999, 4);
        sViewsWithIds.put(2131361900, 5);
    }

    public long mDirtyFlags;

    public ButtonPairViewBinding(DataBindingComponent bindingComponent, View root, Button firstButton, Button secondButton, LinearLayout container) {
        super(bindingComponent, root, firstButton, secondButton, container);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, so nothing set here ever reaches the
        // views.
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
        // Schedules executeBindings, whose only effect here is to clear the flag again.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
