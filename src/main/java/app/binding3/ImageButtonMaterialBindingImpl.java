/*
 * A concrete binding for the two-button layout. Nothing is written into the views, so its rebind
 * cycle only raises and clears the mDirtyFlags marker.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonMaterialBindingImpl extends ImageButtonMaterialBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor never sets it, so it starts at 0.
     */
    public long mDirtyFlags;

    public ImageButtonMaterialBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageButton imageButton, MaterialButton materialButton) {
        super(dataBindingComponent, view, imageButton, materialButton);
    }

    @Override
    public final void executeBindings() {
        // Locked so that hasPendingBindings on another thread sees the clear.
        synchronized (this) { this.mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.mDirtyFlags != 0) { return true; } else { return false; } }
    }

    /**
     * Marks the binding dirty with 1 before calling requestRebind(), so hasPendingBindings() reports pending work until f()
     * clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableID, Object obj) { return true; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

    static {
        // Registers two view ids against slots 1 and 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362678, 1);
        sViewsWithIds.put(2131362677, 2);
    }
}
