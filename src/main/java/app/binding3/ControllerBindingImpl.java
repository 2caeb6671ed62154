/*
 * Binds a DeleteAccountViewModel to a layout with an included loading view and two buttons.
 * Setting the controller, a change in its deleteLoading or deleteResult LiveData, or invalidateAll
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-registers the LiveData observers, shows or hides the loading view and hands the
 * latest result event to navigateFromView. The included layout's own bindings run at the end of
 * every pass, so parent and child refresh together.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.NavigationBindingsKt;
import app.profile3.DeleteAccountViewModel;
import app.ui.OneShotEvent;
import app.ui.binding2.SelectableBinding;
import app.ui.NavigationTarget;

public final class ControllerBindingImpl extends ControllerBinding {
    /**
     * Tells mapBindings which of the 8 binding slots holds an included layout, and which layout it
     * is.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Dirty flag bits: 1 = included layout, 2 = loading state, 4 = delete result, 8 = controller, 16 = full rebind.
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public ControllerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns 8 slots, indexed as set up in the
        // static block; slot 0 is the root.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ControllerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 7 is passed as the first button and slot 6 as the second.
        super(dataBindingComponent, view, (SelectableBinding) bindings[1], (Button) bindings[7], (Button) bindings[6]);
        this.mDirtyFlags = -1;
        androidx.databinding.ViewDataBinding containedBinding = this.includedLayout;
        if (containedBinding != null) {
            // Registers the included binding as contained in this one, but only when slot 1
            // actually held a binding.
            setContainedBinding(containedBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets bit 16 so the first pass binds everything; this replaces the -1 assigned above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a bit set by another thread during
        // the pass stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeleteAccountViewModel deleteAccountViewModel = this.controller;
        int loadingVisibility = 0;
        OneShotEvent<NavigationTarget> oneShotEvent = null;
        // 0x1e covers bits 2, 4, 8 and 16, so a change only in the included layout (bit 1) skips
        // the LiveData reads.
        if ((dirtyFlags & 0x1e) != 0) {
            long loadingFlags = dirtyFlags & 0x1a;
            if (loadingFlags != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = deleteAccountViewModel != null ? deleteAccountViewModel.deleteLoading : null;
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null into false, so with no controller or no value the loading
                // view is hidden: false gives visibility 8 (GONE), and true keeps 0 (VISIBLE).
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 64 : 32;
                }
                if (!loading) {
                    loadingVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {
                androidx.lifecycle.MutableLiveData<OneShotEvent<NavigationTarget>> liveData2 = deleteAccountViewModel != null ? deleteAccountViewModel.deleteResult : null;
                // Slot 2 matches the localFieldId 2 branch of onFieldChange, which sets bit 4.
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    oneShotEvent = liveData2.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1a) != 0) {
            this.includedLayout.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // Also runs on a controller change or a full rebind, even when the event is null.
            NavigationBindingsKt.navigateFromView(this.rootLayout, oneShotEvent);
        }
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone makes every mask in executeBindings
            // match.
            this.mDirtyFlags = 16;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's observers follow the same lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 16 is handled; an object of the wrong type throws ClassCastException.
        if (16 != variableId) {
            return false;
        }
        setController((DeleteAccountViewModel) obj);
        return true;
    }

    @Override
    public final void setController(DeleteAccountViewModel deleteAccountViewModel) {
        this.controller = deleteAccountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // For fieldId 0, the whole-object change, each observed slot maps to one bit: slot 0 to
        // bit 1, slot 1 to bit 2 and slot 2 to bit 4. Returning true asks for a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2 && fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        String[] layouts = new String[1];
        layouts[0] = "layout_loading";
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Include index 0 places layout_loading in slot 1, using the given layout id.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{2131558570});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 6 and 7 supply the
        // two buttons.
        sViewsWithIds.put(2131361920, 2);
        sViewsWithIds.put(2131362841, 3);
        sViewsWithIds.put(2131362091, 4);
        sViewsWithIds.put(2131361957, 5);
        sViewsWithIds.put(2131362555, 6);
        sViewsWithIds.put(2131362458, 7);
    }
}
