/*
 * Web banner binding with no variables or observers. invalidateAll() sets one bit and schedules a
 * pass, and executeBindings() only clears it, so hasPendingBindings() is true only between those
 * two calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBindingImpl extends HeaderBinding2  {


    /**
     * Records four view ids, at slots 1 to 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(2131362682, 1);
        VIEWS_WITH_IDS.put(2131362922, 2);
        VIEWS_WITH_IDS.put(2131362681, 3);
        VIEWS_WITH_IDS.put(2131362232, 4);
    }
    public long dirtyFlags;

    public HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root
                 , rootLayout
            );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }


    /**
     * No slots exist, so field changes never set bits.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

}
