/*
 * Binds an ItemKey model to a swipe-refresh layout, an error container and a recycler list of
 * stores. Six observables sit in slots 0 to 5, each with one dirty bit: banner 0x1, refreshing
 * 0x2, enabled 0x4, selected store 0x8, navigation 0x10 and store list 0x20. 0x40 marks a new
 * model and 0x80 a full refresh. executeBindings clears the bits under the lock, reads only the
 * values whose group mask overlaps, then applies each group. The inverse listener writes the
 * recycler's first visible item back into the model's selectedStore.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ErrorLayoutBindingsKt;
import app.binding.NavigationBindingsKt;
import app.binding.RecyclerViewBindingsKt;
import app.commerce.StoreListViewState;
import app.feed.helpers.SelectContentTracker;
import app.feed.spec.RewardFeedItemSpec;
import app.feed.spec.TitleFeedItemSpec;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import transport.cct.CctBackendDispatcher;
import androidx.databinding.ViewDataBinding;
import app.rewards.ItemKey;
import app.feed3.FeedItem;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;
import app.ui.toggle.ToggleableAction;
import app.view2.ProductListBindings;
import address.regions.UserProfile;
import feed.ui.FloatingBannerSpacingFeedItemSpec;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

import java.util.List;

public final class FeedListBindingImpl extends FeedListBinding {
    /**
     * Maps two view ids to mapped slots 4 and 5, for views that have ids but no bindings.
     */
    public static final SparseIntArray includeIds = new SparseIntArray();

    /**
     * Writes the item reported by the recycler view back into the view model's selected store.
     */
    public final InverseBindingListener refreshListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FeedListBinding binding = FeedListBindingImpl.this;
            FeedItem selected = RecyclerViewBindingsKt.getFirstVisibleItem(binding.recyclerView);
            ItemKey model = binding.viewModel;
            // Any link in the model chain may be null, and then the write is dropped.
            if (model != null) {
                StoreListViewState storeListState = model.storeListState;
                if (storeListState != null) {
                    MutableLiveData<FeedItem> selectedStore = storeListState.selectedStore;
                    if (selectedStore != null) {
                        // selectedStore is also observed in slot 3, so this write can return as
                        // bit 0x8 and rebind the list with the new selection.
                        selectedStore.setValue(selected);
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout container;

    static {
        includeIds.put(2131362210, 4);
        includeIds.put(2131362190, 5);
    }
    
    public FeedListBindingImpl(DataBindingComponent rootLayout, View contactView) {
        // Six mapped views and no includes; includeIds supplies the slots found by id.
        this(rootLayout, contactView, ViewDataBinding.mapBindings(rootLayout, contactView, 6, null, includeIds));
    }

    private FeedListBindingImpl(DataBindingComponent rootLayout, View contactView, Object[] mapped) {
        // Mapped slots: 2 is the swipe layout, 5 the filter widget, 3 the recycler, 1 the
        // container and 0 the root frame.
        super(rootLayout, contactView, (SwipeRefreshLayout) mapped[2], (FilterAndSortWidget) mapped[5], (RecyclerView) mapped[3]);
        
        this.refreshLayout.setTag(null);
        ((FrameLayout) mapped[0]).setTag(null);
        this.container = (FrameLayout) mapped[1];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(contactView);
        // Schedules a first full bind with bit 0x80.
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // Only variable id 16 is taken; other ids return false.
        if (16 == variableId) {
            this.setViewModel((ItemKey) value);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(final ItemKey viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long data;
        synchronized (this) {
            data = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ItemKey status = this.viewModel;
        OneShotEvent errorState;
        OneShotEvent<NavigationTarget> navigationEvent;
        FloatingBannerSpacingFeedItemSpec spacing;
        boolean enabled;
        RewardFeedItemSpec rewardSpec;
        SelectContentTracker selectTracker;
        List storeList;
        UserProfile profile;
        TitleFeedItemSpec titleSpec;
        FeedItem selectedStore;
        CctBackendDispatcher refreshCallback;
        boolean refreshing;
        // 0xff is every bit, so this block runs on any change; the else branch only resets the
        // locals.
        if ((0xffL & data) != 0L) {
            // 0xc1 is the banner bit plus the model and full-refresh bits.
            if ((data & 0xc1L) != 0L) {
                ObservableField banner;
                if (status != null) {
                    banner = status.banner;
                } else {
                    banner = null;
                }
                // Re-points slot 0 at the current banner field so its changes call onFieldChange
                // with local field 0.
                updateRegistration(0, banner);
                if (banner != null) {
                    errorState = (OneShotEvent) banner.get();
                } else {
                    errorState = null;
                }
            } else {
                errorState = null;
            }
            // 0xec joins enabled (0x4), selected store (0x8), store list (0x20), model and
            // refresh, all inputs of bindList. Worked case: the enabled flag flips, slot 2 sets
            // 0x4, data is 0x4, and only this block and the bindList call run.
            if ((data & 0xecL) != 0L) {
                ObservableBoolean enabledFlag;
                StoreListViewState storeListState;
                if (status != null) {
                    spacing = status.spacing;
                    enabledFlag = status.enabledFlag;
                    rewardSpec = status.rewardSpec;
                    selectTracker = status.selectTracker;
                    storeListState = status.storeListState;
                    profile = status.profile;
                    titleSpec = status.titleSpec;
                } else {
                    spacing = null;
                    enabledFlag = null;
                    rewardSpec = null;
                    selectTracker = null;
                    storeListState = null;
                    profile = null;
                    titleSpec = null;
                }
                // Slot 2 follows the enabled flag; with no flag, enabled is false.
                updateRegistration(2, enabledFlag);
                if (enabledFlag != null) {
                    enabled = enabledFlag.get();
                } else {
                    enabled = false;
                }
                LiveData<FeedItem> selectedStoreData;
                LiveData<List<FeedItem>> storeListData;
                if (storeListState != null) {
                    selectedStoreData = storeListState.selectedStore;
                    storeListData = storeListState.storeList;
                } else {
                    storeListData = null;
                    selectedStoreData = null;
                }
                // Slots 3 and 5 hold LiveData, which is observed through this binding's lifecycle
                // owner.
                updateLiveDataRegistration(3, selectedStoreData);
                updateLiveDataRegistration(5, storeListData);
                if (selectedStoreData != null) {
                    selectedStore = selectedStoreData.getValue();
                } else {
                    selectedStore = null;
                }
                if (storeListData != null) {
                    storeList = storeListData.getValue();
                } else {
                    storeList = null;
                }
            } else {
                spacing = null;
                enabled = false;
                rewardSpec = null;
                selectTracker = null;
                storeList = null;
                profile = null;
                titleSpec = null;
                selectedStore = null;
            }
            // Worked case: the refreshing flag changes and slot 1 sets 0x2. This block reads the
            // flag, but 0xc0 misses, so refreshCallback stays null and below only setRefreshing
            // runs.
            if ((data & 0xc2L) != 0L) {
                ToggleableAction toggle;
                if (status != null) {
                    toggle = status.toggle;
                } else {
                    toggle = null;
                }
                ObservableBoolean state;
                if (toggle != null) {
                    state = toggle.state;
                } else {
                    state = null;
                }
                updateRegistration(1, state);
                if (state != null) {
                    refreshing = state.get();
                } else {
                    refreshing = false;
                }
                // The callback is a plain field, read again only for a new model or a full
                // refresh.
                if ((data & 0xc0L) != 0L && toggle != null) {
                    refreshCallback = toggle.observer;
                } else {
                    refreshCallback = null;
                }
            } else {
                refreshCallback = null;
                refreshing = false;
            }
            // 0xd0 is navigation bit 0x10 plus the model and refresh bits.
            if ((data & 0xd0L) != 0L) {
                LiveData<OneShotEvent<NavigationTarget>> navigation;
                if (status != null) {
                    navigation = status.navigation;
                } else {
                    navigation = null;
                }
                updateLiveDataRegistration(4, navigation);
                if (navigation != null) {
                    navigationEvent = navigation.getValue();
                } else {
                    navigationEvent = null;
                }
            } else {
                navigationEvent = null;
            }
        } else {
            navigationEvent = null;
            refreshing = false;
            refreshCallback = null;
            errorState = null;
            storeList = null;
            selectTracker = null;
            profile = null;
            titleSpec = null;
            rewardSpec = null;
            selectedStore = null;
            enabled = false;
            spacing = null;
        }
        // Applied only under 0xc0, so the null callback computed for other changes never replaces
        // the listener.
        if ((data & 0xc0L) != 0L) {
            this.refreshLayout.setOnRefreshListener(refreshCallback);
        }
        if ((data & 0xc2L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((data & 0xc1L) != 0L) {
            // Runs on banner, model or full-refresh changes with the current banner event, which
            // may be null.
            ErrorLayoutBindingsKt.updateErrorLayout(this.container, errorState, this.refreshLayout);
        }
        if ((data & 0xd0L) != 0L) {
            NavigationBindingsKt.navigateInActivity(this.recyclerView, navigationEvent);
        }
        if ((0x80L & data) != 0L) {
            // Only a full refresh (0x80) attaches the first-visible observer, so it is attached
            // once per invalidateAll and not on every change.
            RecyclerViewBindingsKt.observeFirstVisiblePosition(this.recyclerView, this.refreshListener);
        }
        if ((data & 0xecL) != 0L) {
            RecyclerView recycler = this.recyclerView;
            // Passes the store list with its tracker, profile, title and reward specs, a string
            // resource, a fixed name, the selection, the enabled flag and the spacing spec; the
            // two null arguments are passed as they are.
            ProductListBindings.bindList(recycler, storeList, selectTracker, profile, null, null, titleSpec, rewardSpec,
                    recycler.getResources().getString(2132017906), "feed_reward", selectedStore, enabled, spacing);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits count.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 on its own is enough because every group mask in executeBindings contains it.
            this.dirtyFlags = 128;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slot n sets bit 1 << n, and only for field id 0; other field ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 5: {
                LiveData value = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                LiveData value = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                LiveData value = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                ObservableBoolean value = (ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                ObservableBoolean value = (ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                ObservableField value = (ObservableField) observable;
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
}
