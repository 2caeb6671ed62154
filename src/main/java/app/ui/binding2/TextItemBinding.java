/*
 * Shows a ScreenState.ContentState's title and message resource ids in two TextViews. setItem
 * stores the item and requests a rebind. executeBindings takes the dirty bits under the lock and
 * clears them, then reads both ids from the item and sets them as text.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ScreenState;

/**
 * Shows an item's title and message as text. Bit 1 marks a new item and bit 2 a full rebind; f()
 * acts on either.
 */
public final class TextItemBinding extends ItemBinding {
    /**
     * Maps one view id to slot 3, which holds the layout's Button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362153, 3);
    }

    public final TextView firstText;
    public final TextView secondText;
    public long mDirtyFlags = -1;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the texts found from the layout's
        // binding tags, and 3 is the Button found from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        final Button button = (Button) bindings[3];
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        firstText = (TextView) bindings[1];
        firstText.setTag(null);
        secondText = (TextView) bindings[2];
        secondText.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first rebind runs the text update.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // Id 7 selects the item; any other id returns false.
            case 7:
                setItem((ScreenState.ContentState) variable);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void setItem(ScreenState.ContentState item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies callbacks with id 7, the same id that setVariable uses.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setItem arriving during the pass
        // sets a new bit and requests another rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenState.ContentState item = mItem;
        int messageResId = 0;
        int titleResId = 0;

        // Example: after setItem the flags are 1, and 1 & 3 is non-zero; after invalidateAll they
        // are 2, and 2 & 3 is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                messageResId = item.messageResId;
                titleResId = item.titleResId;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // both values are string resource ids
            this.firstText.setText(titleResId);
            this.secondText.setText(messageResId);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
