/*
 * Binds a StashViewModel to a coordinator layout, an included header button binding and a
 * ViewPager2. executeBindings copies and clears dirtyFlags, then recomputes only the groups whose
 * mask overlaps the copy: header state with page callback, pager position, and a one-shot
 * navigation event. onFieldChange sets the bit of the observable that fired. setViewModel sets 8
 * and invalidateAll sets 16, and every group mask contains both of those bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.NavigationBindingsKt;
import app.binding.ViewPagerBindingsKt;
import app.commerce.StashViewModel;
import androidx.databinding.DataBindingComponent;
import app.observable.IntLiveData;
import androidx.databinding.ViewDataBinding;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;
import app.ui.binding2.ButtonBinding;
import app.ui.state.ButtonState;

public final class CoordinatorPagerBindingImpl extends CoordinatorPagerBinding {
    /**
     * Records one include, the header layout, under view index 1 at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includeLayout = new ViewDataBinding.IncludedLayouts(5);

    /**
     * Maps one view id to mapped slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 is pager position, 2 the header binding, 4 the stash state, 8 the view model and 16 a
     * full refresh.
     */
    public long dirtyFlags;

    static {
        String[] layouts = {"layout_feed_header_stash"};
        includeLayout.setIncludes(1, layouts, new int[]{3}, new int[]{2131558556});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362740, 4);
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            this.setViewModel((StashViewModel) value);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(final StashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long data;
        synchronized (this) {
            data = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        final StashViewModel model = this.viewModel;
        int position = 0;
        OneShotEvent<NavigationTarget> errorState = null;
        ButtonState stashController;
        ViewPager2.OnPageChangeCallback onPageChangeCallback;
        // 0x1d covers every bit except the header-only bit 2, which needs no value read here.
        if ((0x1dL & data) != 0L) {
            // Controller and page callback are plain fields, so only a new model or a full refresh
            // (0x18) reloads them.
            if ((data & 0x18L) != 0L && model != null) {
                stashController = model.stashController;
                onPageChangeCallback = model.pageChangeListener;
            } else {
                stashController = null;
                onPageChangeCallback = null;
            }
            // Worked case: pagerPosition fires, onFieldChange sets bit 1 and data is 1. 0x18
            // misses, so the header is left alone; 0x19 hits, so only the position is read and
            // applied.
            if ((data & 0x19L) != 0L) {
                IntLiveData pagerPositionData;
                if (model != null) {
                    pagerPositionData = model.pagerPosition;
                } else {
                    pagerPositionData = null;
                }
                // Re-points slot 0 at the current model's pagerPosition so its later changes reach
                // onFieldChange as field 0; with a null model nothing is observed in that slot.
                updateRegistration(0, pagerPositionData);
                if (pagerPositionData != null) {
                    // Without a value holder, position stays at 0.
                    position = pagerPositionData.value;
                }
            }
            if ((data & 0x1cL) != 0L) {
                LiveData<OneShotEvent<NavigationTarget>> errorEvent;
                if (model != null) {
                    errorEvent = model.stashState;
                } else {
                    errorEvent = null;
                }
                // Slot 2 follows the stash state as LiveData, which is observed through the
                // lifecycle owner set on this binding.
                updateLiveDataRegistration(2, errorEvent);
                if (errorEvent != null) {
                    errorState = errorEvent.getValue();
                }
            }
        } else {
            stashController = null;
            onPageChangeCallback = null;
        }
        if ((data & 0x1cL) != 0L) {
            // Runs for stash-state, model or full-refresh changes, and a null event is passed
            // through unchanged.
            NavigationBindingsKt.navigateInActivity(this.coordinatorLayout, errorState);
        }
        if ((data & 0x18L) != 0L) {
            this.pagerHeader.setState(stashController);
            ViewPagerBindingsKt.addPageChangeCallback(this.viewPager, onPageChangeCallback);
        }
        if ((data & 0x19L) != 0L) {
            ViewPagerBindingsKt.setCurrentItemIfChanged(this.viewPager, position);
        }
        // Runs the header's own pending bindings after its state was set above.
        executeBindingsOn(this.pagerHeader);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in the included header also counts.
        if (this.pagerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 on its own is enough because every group mask in executeBindings contains it.
            this.dirtyFlags = 16;
        }
        this.pagerHeader.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Each case sets the dirty bit for its slot (0 to 1, 1 to 2, 2 to 4), and only for field
        // id 0, the whole-object change; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 2: {
                LiveData value = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                ButtonBinding value = (ButtonBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                IntLiveData value = (IntLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the header binding observes with the same owner.
        this.pagerHeader.setLifecycleOwner(owner);
    }

    public CoordinatorPagerBindingImpl(DataBindingComponent bindingComponent, View root, CoordinatorLayout pagerCoordinator, ButtonBinding headerButton, ViewPager2 stashPager) {
        // Hands the views straight to the base binding, which reserves the three observable slots.
        super(bindingComponent, root, pagerCoordinator, headerButton, stashPager);
    }
}
