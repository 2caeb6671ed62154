/*
 * Puts a ScreenState.ContentState's title and message resource ids into two TextViews. setItem
 * records the item and asks for a rebind. executeBindings copies and zeroes the dirty bits inside
 * the lock, then reads both ids from the item and calls setText with them.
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
 * Renders the title and message into two texts. Bit 1 marks a new item and bit 2 a full rebind; either
 * one triggers the update.
 */
public final class TextItemViewBinding extends ItemViewBinding {
    /**
     * Slot 3 comes from this single view-id entry and holds the layout's Button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362153, 3);
    }

    public final TextView firstText;
    public final TextView secondText;
    public long mDirtyFlags = -1;

    public TextItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout and slots 1 and 2 are the two texts, for four slots in
        // all.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        final Button button = (Button) bindings[3];
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        firstText = (TextView) bindings[1];
        firstText.setTag(null);
        secondText = (TextView) bindings[2];
        secondText.setTag(null);
        setRootTag(root);
        // Starts with bit 2 set, so the first pending rebind writes both texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            // Variable id 7 is the item; other ids are refused with false.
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
        // Fires property-change callbacks for id 7, matching setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags while locked keeps a concurrent setItem from being lost:
        // its bit lands in the fresh flags and another rebind is requested.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenState.ContentState item = mItem;
        int messageResId = 0;
        int titleResId = 0;

        // Worked case: setItem leaves flags of 1 (1 & 3 = 1) and invalidateAll leaves 2 (2 & 3 =
        // 2), so both pass; flags of 0 skip the update.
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
