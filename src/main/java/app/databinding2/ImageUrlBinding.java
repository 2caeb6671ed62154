package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.binding.ImageLoader;

public final class ImageUrlBinding extends StringBindingBase {
    public final ImageView imageView;

    /**
     * Bit 1 is a new text value. Bit 2 is the full rebind set by n() in the constructor.
     */
    public long mDirtyFlags = -1;

    public ImageUrlBinding(Y1.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, with no included layouts or id map. Slot 0 is cast to the ImageView.
        Object[] bindings = Y1.s_2.s(bindingComponent, root, 1, null, null);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        A(root);
        n();
    }

    @Override
    public boolean G(int variableId, Object variable) {
        if (9 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            e(9);
            x();
            return true;
        }
        return false;
    }

    @Override
    public void f() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textVal = this.text;
        // Mask 3 covers both bits, so the first pass loads even before text is set, handing a null
        // text to ImageLoader.load.
        if ((dirtyFlags & 3) != 0) {
            ImageLoader.load(imageView, textVal);
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int LOCAL_FIELD, int fieldId, Object state) {
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        x();
    }
}
