/*
 * Routes one click listener to both a FrameLayout root and the image button inside it. setListener
 * stores the listener and sets bit 1, and invalidateAll sets bit 2. On either bit, executeBindings
 * wraps the listener in a cached ClickHandler and attaches that same handler to both views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameButtonBinding extends ClickListenerBinding {
    public final ImageButton button;
    public final FrameLayout frameLayout;
    /**
     * A reused wrapper: each rebind only swaps its delegate, so both views keep the same handler
     * object when the listener changes.
     */
    public ClickHandler listenerCache;
    public long dirtyFlags;

    public FrameButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root FrameLayout and slot 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FrameButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        button = (ImageButton) bindings[1];
        button.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with bit 2, so the first rebind runs the listener branch.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // Variable id 6 is the listener; any other id returns false.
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
        FrameButtonBinding.ClickHandler listenerBinding = null;
        // For example, flags of 1 after setListener(l) give the cached handler the delegate l, and
        // both views get that handler. Flags of 2 with no listener set leave listenerBinding null.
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
            // A null listenerBinding clears click handling on both views, while listenerCache
            // keeps its last delegate.
            this.frameLayout.setOnClickListener(listenerBinding);
            this.button.setOnClickListener(listenerBinding);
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

    public static final class ClickHandler implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }
}
