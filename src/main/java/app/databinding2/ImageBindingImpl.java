/*
 * Binding for the image layout with no variables and no observables. invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears the bits, so each pass ends with nothing
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ImageBindingImpl extends ImageBinding {
    public static final SparseIntArray sIncludes = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Maps one view id to mapped slot 1.
        sIncludes.put(2131362278, 1);
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object value) {
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
            return;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0x0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // No observables are registered, so nothing can mark this binding dirty.
        return false;
    }

    public ImageBindingImpl(DataBindingComponent bindingComponent, View contactView, ImageView cardImage) {
        // Hands the image view straight to the base binding.
        super(bindingComponent, contactView, cardImage);
    }
}
