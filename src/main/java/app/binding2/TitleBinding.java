/*
 * Binds the included title layout, which has no variables or observed fields. It keeps only an
 * invalidate flag that executeBindings clears.
 */
package app.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TitleBinding extends TextBaseBinding {

    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title maps to index 1, where HomePagerBinding.bind reads the label.
        sViewsWithIds.put(R.id.title, 1);
    }

    public TitleBinding(DataBindingComponent component, View view, TextView label) {

        super(component, view, label);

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
            // invalidateAll is the only method that sets a flag, so hasPendingBindings is true
            // only after it and before the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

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
            // No views to update; clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

}
