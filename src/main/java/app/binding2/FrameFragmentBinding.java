/*
 * Binds a frame layout that holds a fragment container to a DeepLinkViewModel, passing the model's
 * current deep-link event to navigateInActivity on the frame. setItem and LiveData changes set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * registers the item's deepLinkEvents LiveData as local field 0, and navigates. onFieldChange
 * turns later changes of that LiveData into another dirty bit, so every new event leads to another
 * navigate call.
 */
package app.binding2;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import app.binding.NavigationBindingsKt;
import app.deeplink.DeepLinkViewModel;
import app.ui.NavigationTarget;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.OneShotEvent;

public final class FrameFragmentBinding extends FragmentContainerBinding {

    /**
     * Bits: 0x1 the LiveData changed, 0x2 the item was set, 0x4 everything was invalidated; the -1
     * start is replaced with 0x4 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout frame;

    static {
        // The fragment container maps to binding index 1; the constructor reads the root frame
        // from index 0.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
    }

    public FrameFragmentBinding(
            DataBindingComponent component, View view) {

        // The array has two slots, index 0 for the frame and index 1 for the fragment container.
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 2, null, sViewsWithIds));
    }

    private FrameFragmentBinding(
            DataBindingComponent component, View view, Object[] bindings) {

        super(component, view, (FragmentContainerView) bindings[1]);

        frame = (FrameLayout) bindings[0];
        frame.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any earlier bits are replaced; 0x4 still falls inside
            // executeBindings' 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            // Field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeItemLiveData((MutableLiveData<OneShotEvent<NavigationTarget>>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeItemLiveData(MutableLiveData<OneShotEvent<NavigationTarget>> itemLiveData, int fieldId) {

        // 0 stands for BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
            // 16 is the item variable's id, the same id setItem passes to notifyPropertyChanged.
            case 16:
                setItem((DeepLinkViewModel) variable);
                return true;
        }

        return false;
    }

    @Override
    public final void setItem(DeepLinkViewModel item) {
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DeepLinkViewModel item = this.item;
        MutableLiveData<OneShotEvent<NavigationTarget>> itemLiveData = null;
        OneShotEvent<NavigationTarget> itemLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {

                itemLiveData = item.deepLinkEvents;
            }

            // Runs even when the item or its LiveData is null, so slot 0 then stops observing the
            // old LiveData.
            updateLiveDataRegistration(0, itemLiveData);

            if (itemLiveData != null) {

                itemLiveDataGetValue = itemLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits reaches here; with no item the event passed is null. Example:
            // setItem gives flags 0x2, 0x2 & 0x7 is nonzero, so the LiveData is re-registered and
            // its current value navigated.
            NavigationBindingsKt.navigateInActivity(this.frame, itemLiveDataGetValue);
        }
    }

}
