/*
 * Fills a store row from a StoresByCategoryStoreItem and sends taps to an ItemViewBinder. setItem
 * and setViewModel each set their own dirty bit and request a rebind. executeBindings takes and
 * clears the bits, then runs only the work those bits select. Setting the view model alone changes
 * no view, because the tap listener looks up the current view model and item only when a tap
 * happens.
 */
package storebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.StoreItemBinding2;
import app.flow.ItemViewBinder;
import app.stores.ui.StoresByCategoryStoreItem;
import chatmessages.ChatViewsKt;
import com.galdatec.hatch.R;

/**
 * Binds a store row: its name, its status (else its address) in the store's colour, and a tap on
 * the row to the view model. Dirty bits: 0x1 item, 0x2 view model, 0x4 full rebind.
 */
public class LayoutChooseStoreByCategoryStoreItemBindingImpl extends StoreItemBinding2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // mapBindings fills an array of three entries, and these ids place the name and status
        // views at indices 1 and 2, which the private constructor reads.
        viewsWithIds.put(R.id.store_item_name, 1);
        viewsWithIds.put(R.id.store_item_status, 2);
    }

    private final TextView nameText;
    private final TextView statusText;
    public long dirtyFlags = -1L;

    public LayoutChooseStoreByCategoryStoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LayoutChooseStoreByCategoryStoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.nameText = (TextView) bindings[1];
        this.statusText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both blocks of executeBindings test for it, so
            // the texts and the tap listener are both redone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item type is checked first and variableId is ignored, so a match is made by type
        // alone.
        if (variable instanceof StoresByCategoryStoreItem) {
            setItem((StoresByCategoryStoreItem) variable);
            return true;
        }
        if (variable instanceof ItemViewBinder) {
            setViewModel((ItemViewBinder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable StoresByCategoryStoreItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ItemViewBinder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        StoresByCategoryStoreItem item = mItem;
        // 0x5 is the item bit or the full bit. For example, flags 0x2 from setViewModel alone skip
        // both blocks, and flags 0x1 from setItem redo the texts but keep the existing listener.
        if ((flags & 0x5L) != 0L) {
            nameText.setText(item == null ? null : item.getStoreUiDetails().getTitle());
            String status = item == null ? null : item.getStoreUiDetails().getStatus();
            // A status of "Open" shows "Open". A null status shows the item's address instead.
            // With no item at all, the text is null.
            statusText.setText(status != null || item == null ? status : item.getStoreUiDetails().getAddress());
            // The colour is applied even when the item is null.
            ChatViewsKt.applyStoreStateColor(statusText, item);
        }
        // The listener is set only on full rebinds: the one the constructor schedules and each one
        // after an invalidateAll.
        if ((flags & 0x4L) != 0L) {
            // The tap reads the item and the view model as they are when it happens.
            getRoot().setOnClickListener(view -> {
                ItemViewBinder viewModel = mViewModel;
                // A tap before any view model is set does nothing.
                if (viewModel != null) {
                    viewModel.bind(view, mItem);
                }
            });
        }
    }
}
