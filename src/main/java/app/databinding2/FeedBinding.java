/*
 * Binds the commerce feed screen: a FeedViewModel set under variable id 16 drives a
 * swipe-to-refresh layout, an error frame, a product list, navigation events and an included
 * two-button header. Each observable it reads is registered under a local field id n from 0 to 5,
 * and a change to it sets bit 1 << n of mDirtyFlags. Bit 6 marks a new view model and bit 7 a full
 * invalidation. executeBindings snapshots and clears these bits, re-reads only the sources whose
 * mask is hit, then applies views under the same masks, so a change to one source redraws just the
 * views that depend on it. The list's first visible item flows back into the model's selected
 * store through firstVisibleListener, which re-enters this cycle as local field 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import address.regions.UserProfile;
import app.R;
import app.binding.ErrorLayoutBindingsKt;
import app.binding.NavigationBindingsKt;
import app.binding.RecyclerViewBindingsKt;
import app.commerce.FeedViewModel;
import app.commerce.StoreListViewState;
import app.feed.helpers.SelectContentTracker;
import app.feed3.FeedItem;
import app.ui.OneShotEvent;
import app.ui.binding2.TwoButtonBinding;
import app.ui.state.ButtonState;
import app.ui.toggle.ToggleableAction;
import app.view2.ProductListBindings;
import feed.ui.FloatingBannerSpacingFeedItemSpec;
import transport.cct.CctBackendDispatcher;
import app.ui.NavigationTarget;

public final class FeedBinding extends FeedBindingBase {
    /**
     * Nine binding slots; the view in slot 1 includes the header layout, whose binding lands in
     * slot 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Finds two views by id: slot 7 becomes the AppBarLayout and slot 8 becomes fragmentContainer.
     */
    public static final SparseIntArray viewIdMap;

    public final TwoButtonBinding headerBinding;

    /**
     * Slot 5 is a separate frame from fragmentContainer in slot 8; this is the one that receives
     * the error layout.
     */
    public final FrameLayout fragmentContainer2;

    /**
     * Instance initializers run right after the super call, so this -1 is in place before the
     * constructor body runs. The body's invalidateAll then replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[] { "layout_feed_header" }, new int[] { 6 }, new int[] { R.layout.layout_feed_header });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361899, 7);
        viewIdMap.put(R.id.fragmentContainer, 8);
    }

    public FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    /**
     * Slot layout: 0 coordinator, 1 collapsing toolbar, 2 content layout, 3 refresh layout, 4
     * list, 5 error frame, 6 header binding, 7 app bar, 8 fragment container.
     */
    private FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CollapsingToolbarLayout) bindings[1], (SwipeRefreshLayout) bindings[3],
                (FrameLayout) bindings[8], (RecyclerView) bindings[4], (ConstraintLayout) bindings[2],
                (CoordinatorLayout) bindings[0]);
        AppBarLayout appBar = (AppBarLayout) bindings[7];
        // Clears the tags that mapBindings used to find these views.
        this.collapsingToolbar.setTag(null);
        this.refreshLayout.setTag(null);
        this.headerBinding = (TwoButtonBinding) bindings[6];
        if (this.headerBinding != null)
            setContainedBinding(this.headerBinding);
        this.fragmentContainer2 = (FrameLayout) bindings[5];
        this.fragmentContainer2.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Sets 0x80 and schedules the first pass, which binds every view.
        invalidateAll();
    }

    /**
     * 16 is the feedViewModel variable; any other id returns false, so the caller knows it was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            setFeedViewModel((FeedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFeedViewModel(FeedViewModel feedViewModel) {
        this.feedViewModel = feedViewModel;
        synchronized (this) {
            // Bit 6 is in every mask except the 0x80-only one, so a new model re-reads all
            // sources, but the first-visible listener is not re-attached.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model even if setFeedViewModel runs meanwhile.
        FeedViewModel feedViewModel = this.feedViewModel;
        OneShotEvent dialogEvent;
        ButtonState buttonState;
        OneShotEvent<NavigationTarget> uiEvent;
        FloatingBannerSpacingFeedItemSpec bannerItem;
        boolean listFlagValue;
        FeedItem selectedStore;
        UserProfile useCase;
        SelectContentTracker selectContentTracker;
        List<FeedItem> storeList;
        CctBackendDispatcher refreshListener;
        boolean refreshing;

        // 0xFF covers bits 0 to 7; when none is set, every value stays null or false and no gated
        // write below runs.
        if ((0xFFL & dirtyFlags) != 0L) {
            // 0xC1 is bits 0, 6 and 7, so the dialog source is re-read when it fires, when the
            // model changes, or when everything is invalidated.
            if ((dirtyFlags & 0xC1L) != 0L) {
                app.observable.ObservableValue<OneShotEvent<app.binding.ScreenState>> dialogEvents;
                if (feedViewModel != null) {
                    dialogEvents = feedViewModel.getDialogEvents();
                } else {
                    dialogEvents = null;
                }
                // The ids passed to updateRegistration() and updateLiveDataRegistration(), 0 to 5, must match the switch in u(), which turns
                // id n into bit 1 << n.
                updateRegistration(0, dialogEvents);
                if (dialogEvents != null) {
                    dialogEvent = (OneShotEvent) dialogEvents.get();
                } else {
                    dialogEvent = null;
                }
            } else {
                dialogEvent = null;
            }
            // 0xDC is bits 2, 3, 4, 6 and 7. A new store list sets 0x08, and 0x08 & 0xDC = 0x08,
            // so the list inputs are re-read, while 0x08 & 0xC1 = 0 leaves the dialog alone.
            if ((dirtyFlags & 0xDCL) != 0L) {
                app.observable.ParcelableFlag listFlag;
                StoreListViewState storeListViewState;
                if (feedViewModel != null) {
                    bannerItem = feedViewModel.getBannerItem();
                    listFlag = feedViewModel.getStateHolder();
                    storeListViewState = feedViewModel.getFeedViewModel();
                    useCase = feedViewModel.getUseCase();
                    selectContentTracker = feedViewModel.getItemClickListener();
                } else {
                    bannerItem = null;
                    listFlag = null;
                    storeListViewState = null;
                    useCase = null;
                    selectContentTracker = null;
                }
                updateRegistration(2, listFlag);
                if (listFlag != null) {
                    listFlagValue = listFlag.enabled;
                } else {
                    listFlagValue = false;
                }
                androidx.lifecycle.MutableLiveData<List<FeedItem>> storeListData;
                androidx.lifecycle.MutableLiveData<FeedItem> selectedStoreData;
                if (storeListViewState != null) {
                    storeListData = storeListViewState.storeList;
                    selectedStoreData = storeListViewState.selectedStore;
                } else {
                    selectedStoreData = null;
                    storeListData = null;
                }
                // Both LiveData are registered before they are read, so a later change to either
                // reaches onFieldChange as id 3 or 4.
                updateLiveDataRegistration(3, storeListData);
                updateLiveDataRegistration(4, selectedStoreData);
                if (storeListData != null) {
                    storeList = storeListData.getValue();
                } else {
                    storeList = null;
                }
                if (selectedStoreData != null) {
                    selectedStore = selectedStoreData.getValue();
                } else {
                    selectedStore = null;
                }
            } else {
                bannerItem = null;
                listFlagValue = false;
                selectedStore = null;
                useCase = null;
                selectContentTracker = null;
                storeList = null;
            }
            // Bits 6 and 7 only: values that change only with the model itself are taken just
            // then.
            long viewModelFlags = dirtyFlags & 0xC0L;
            buttonState = viewModelFlags != 0L && feedViewModel != null ? feedViewModel.adapter : null;
            // 0xC2 is bits 1, 6 and 7. refreshing is re-read when the ObservableBoolean fires, but
            // the listener is taken only with bit 6 or 7, which matches the 0xC0 block that
            // applies it.
            if ((dirtyFlags & 0xC2L) != 0L) {
                ToggleableAction refreshTrigger;
                if (feedViewModel != null) {
                    refreshTrigger = feedViewModel.getRefreshTrigger();
                } else {
                    refreshTrigger = null;
                }
                androidx.databinding.ObservableBoolean refreshState;
                if (refreshTrigger != null) {
                    refreshState = refreshTrigger.state;
                } else {
                    refreshState = null;
                }
                updateRegistration(1, refreshState);
                if (refreshState != null) {
                    refreshing = refreshState.get();
                } else {
                    refreshing = false;
                }
                if (viewModelFlags != 0L && refreshTrigger != null) {
                    refreshListener = refreshTrigger.observer;
                } else {
                    refreshListener = null;
                }
            } else {
                refreshListener = null;
                refreshing = false;
            }
            // 0xE0 is bits 5, 6 and 7, the bits for the navigation event LiveData.
            if ((dirtyFlags & 0xE0L) != 0L) {
                androidx.lifecycle.MutableLiveData<OneShotEvent<NavigationTarget>> uiState;
                if (feedViewModel != null) {
                    uiState = feedViewModel.getUiState();
                } else {
                    uiState = null;
                }
                updateLiveDataRegistration(5, uiState);
                if (uiState != null) {
                    uiEvent = uiState.getValue();
                } else {
                    uiEvent = null;
                }
            } else {
                uiEvent = null;
            }
        } else {
            uiEvent = null;
            refreshing = false;
            refreshListener = null;
            dialogEvent = null;
            buttonState = null;
            storeList = null;
            useCase = null;
            selectContentTracker = null;
            selectedStore = null;
            listFlagValue = false;
            bannerItem = null;
        }
        // Runs only on a new model or a full invalidation. A refresh toggle alone gives 0x02 &
        // 0xC0 = 0, so the null refreshListener computed above is never applied over the real one.
        if ((dirtyFlags & 0xC0L) != 0L) {
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.headerBinding.setState(buttonState);
        }
        if ((dirtyFlags & 0xC2L) != 0L)
            this.refreshLayout.setRefreshing(refreshing);
        if ((dirtyFlags & 0xC1L) != 0L)
            ErrorLayoutBindingsKt.updateErrorLayout(this.fragmentContainer2, dialogEvent, this.refreshLayout);
        // Runs only on bit 7: the first-visible listener is attached after invalidateAll, not on
        // each model change.
        if ((dirtyFlags & 0x80L) != 0L)
            RecyclerViewBindingsKt.observeFirstVisiblePosition(this.recyclerView, this.firstVisibleListener);
        if ((dirtyFlags & 0xDCL) != 0L) {
            RecyclerView view = this.recyclerView;
            // Besides the model's inputs, the list gets a label read from resources on every call
            // and the literal "feed_commerce"; the four nulls are passed as they are.
            ProductListBindings.bindList(view, storeList, selectContentTracker, useCase, null, null, null, null,
                    view.getResources().getString(2132017343), "feed_commerce", selectedStore, listFlagValue, bannerItem);
        }
        if ((dirtyFlags & 0xE0L) != 0L) {
            NavigationBindingsKt.navigateInActivity(this.contentLayout, uiEvent);
            NavigationBindingsKt.navigateInActivity(this.coordinator, uiEvent);
        }
        // Runs on every pass, even with no dirty bits. The header is contained in this binding, so it
        // runs here directly: its executePendingBindings would ask this binding to run again.
        executeBindingsOn(this.headerBinding);
    }

    /**
     * Pending if this binding has dirty bits or the header has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough: 0x80 is in every mask, so any bits it drops are rebound
        // anyway.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        // The header is invalidated too, so its own next pass also rebinds everything.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field id n maps to the flag 1 << n; ids outside 0 to 5 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            default:
                return false;
        }
        // Only fieldId 0 marks the flag; any other property id is ignored and reported as
        // unhandled. For example, id 4 with fieldId 0 sets 0x10, which the next pass sees in 0xDC
        // and so rebinds the list.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's LiveData follow the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Writes the first visible list item back into the selected store.
    public final androidx.databinding.InverseBindingListener firstVisibleListener = new androidx.databinding.InverseBindingListener() {
        // Walks from the model to its state to selectedStore and stops quietly at the first null.
        // setValue must run on the main thread, and it fires local field 4, so the next pass feeds
        // the new selection back into the list.
        @Override
        public final void onChange() {
            FeedBindingBase binding = FeedBinding.this;
            FeedItem feedItem = RecyclerViewBindingsKt.getFirstVisibleItem(binding.recyclerView);
            FeedViewModel feedViewModel = binding.feedViewModel;
            if (feedViewModel != null) {
                StoreListViewState storeListViewState = feedViewModel.getFeedViewModel();
                if (storeListViewState != null) {
                    androidx.lifecycle.MutableLiveData<FeedItem> selectedStore = storeListViewState.selectedStore;
                    if (selectedStore != null)
                        selectedStore.setValue(feedItem);
                }
            }
        }
    };
}
