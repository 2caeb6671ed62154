/*
 * A concrete label binding that writes nothing into its view. Its cycle only raises a pending
 * marker in invalidateAll and clears it in executeBindings.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

public final class LabelBindingImpl extends LabelBinding {
    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll.
     */
    public long mDirtyFlags;

    public LabelBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) { this.mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0) { return true; } else { return false; } }
    }

    @Override
    public final void invalidateAll() {
        // Setting 1 makes hasPendingBindings() return true until the next f().
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableID, Object obj) { return true; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }
}
