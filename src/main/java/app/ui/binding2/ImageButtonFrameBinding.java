/*
 * Sends one click listener to an image button and to the FrameLayout root around it. setListener
 * keeps the listener and sets bit 1, and invalidateAll sets bit 2. On either bit, executeBindings
 * puts the listener into a cached ClickHandler and attaches that handler to the button, then to
 * the frame.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageButtonFrameBinding extends ImageButtonBinding {
    /**
     * Kept across rebinds, so changing the listener only updates this wrapper's delegate.
     */
    public ClickHandler listenerCache;
    public long dirtyFlags;

    public ImageButtonFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root FrameLayout and slot 1 is the button, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImageButtonFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[1]);
        dirtyFlags = -1L;
        this.button.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first rebind runs the listener branch even before any setListener
        // call.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // Id 6 selects the listener; any other id is rejected with false.
            case 6:
                setListener((View.OnClickListener) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        mListener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        ImageButtonFrameBinding.ClickHandler listenerBinding = null;
        // Example: setListener(l) followed by a rebind gives flags of 1, so l becomes the delegate
        // of the cached handler. A null listener skips the cache, so listenerBinding stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
                listenerBinding = listenerCache;
                if (listenerBinding == null) {
                    listenerBinding = new ClickHandler();
                    listenerCache = listenerBinding;
                }
                listenerBinding.delegate = listener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes click handling from both views.
            this.button.setOnClickListener(listenerBinding);
            this.frameLayout.setOnClickListener(listenerBinding);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Declared after the methods but assigned in the constructor like the other final views.
     */
    public final FrameLayout frameLayout;

    public static final class ClickHandler implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }
}
