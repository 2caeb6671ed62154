/*
 * Binds one ImageView to the string in text, set under variable id 9, by passing both to
 * ImageLoader.load. The 1 flag marks a new string and the 2 flag a full invalidation; a pass loads
 * the image when either is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.binding.ImageLoader;

public final class ImageUrlBinding extends StringBindingBase {
    public final ImageView imageView;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public ImageUrlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            // A value that is not a String throws ClassCastException here, before any flag is set.
            this.text = (String) variable;
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textVal = this.text;
        // Mask 3 covers both flags. For example, the first pass has dirtyFlags 2 and loads
        // whatever text holds, which is null if the variable was never set.
        if ((dirtyFlags & 3) != 0) {
            ImageLoader.load(imageView, textVal);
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
    public boolean onFieldChange(int LOCAL_FIELD, Object state, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
