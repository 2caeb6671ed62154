/*
 * Keeps the feed screen's views in step with a HomeViewModel. setItems() and invalidateAll() set
 * dirty bits and ask for a rebind, and observed fields and LiveData report changes through
 * onFieldChange(), which sets one bit per source. executeBindings() takes and clears the bits
 * under the lock, re-reads only the values whose bits are set, re-registers observers on them, and
 * pushes them into the error layout, swipe refresh, list, header and navigation. The three
 * included bindings (feedHeader, searchBar, appBar) share this binding's lifecycle owner,
 * invalidation and pending state, and run their own passes at the end of each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ErrorLayoutBindingsKt;
import app.binding.NavigationBindingsKt;
import app.binding.RecyclerViewBindingsKt;
import app.feed.card.AbstractStoreDetailBinding;
import app.feed.card.BackButtonViewModel;
import app.commerce.HomeViewModel;
import app.commerce.StoreListViewState;
import app.ui.OneShotEvent;
import app.feed3.FeedItem;
import app.feed3.MyFavoriteStoreFeedItem;
import app.feed.helpers.SelectContentTracker;
import app.feed2.ModelHolder;
import app.ui.NavigationTarget;
import app.view2.ProductListBindings;
import address.regions.UserProfile;
import transport.cct.CctBackendDispatcher;
import feed.ui.FloatingBannerSpacingFeedItemSpec;
import app.ui.state.ButtonState;
import app.ui.toggle.ToggleableAction;
import app.ui.binding2.TwoButtonBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the feed screen. Dirty bits: 0x1 to 0x100 come from onFieldChange() cases 0 to 8, 0x200 from
 * setItems(), and 0x400 from invalidateAll().
 */
@SuppressWarnings("ALL")
public final class FeedBinding2 extends CollapsibleListBinding  {

    /**
     * The first argument of each setIncludes() call is the slot of the parent view; the include
     * ids give the slots where the included bindings land.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to their slots in the bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        String[] _includes_1_2 = new String[]{"layout_feed_header"};
        int[] _includeIds_1_2 = new int[]{6};
        int[] _levelIds_1_2 = new int[]{2131558555};
        // Slot 1 holds one include, whose binding lands in slot 6; the constructor stores it as
        // feedHeader.
        INCLUDES.setIncludes(1, _includes_1_2, _includeIds_1_2, _levelIds_1_2);
        String[] _includes_4_7 = new String[]{"layout_my_favorite_store", "layout_choose_my_store"};
        int[] _includeIds_4_7 = new int[]{7, 8};
        int[] _levelIds_4_7 = new int[]{2131558571, 2131558534};
        // Slot 4 holds two includes, whose bindings land in slots 7 and 8 and are passed to the
        // superclass constructor.
        INCLUDES.setIncludes(4, _includes_4_7, _includeIds_4_7, _levelIds_4_7);
        // Slots 9 and 10 fill out the 11 slots passed to mapBindings(); the constructor casts only slots 0
        // to 8.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131361899, 9);
        VIEWS_WITH_IDS.put(2131362054, 10);
    }
    // Stores the first visible feed item as the selected store
    public final InverseBindingListener viewModelListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // If items, feedViewModel or selectedStore is null, the item is dropped. Otherwise it
            // is passed on exactly as returned, with no null check. executeBindings() attaches this listener
            // only on a pass where bit 0x400 is set.
            CollapsibleListBinding binding = FeedBinding2.this;
            // Looked up on each callback, so it reflects the list as it is when the listener
            // fires.
            FeedItem item = RecyclerViewBindingsKt.getFirstVisibleItem(binding.recyclerView);
            // binding.items is read at call time, so after setItems() swaps the view model the
            // listener writes to the new one, even though it was attached only once.
            HomeViewModel viewModel = binding.items;
            if (viewModel != null) {
                StoreListViewState feedViewModel = viewModel.feedViewModel;
                if (feedViewModel != null) {
                    androidx.lifecycle.MutableLiveData selectedStore = feedViewModel.selectedStore;
                    if (selectedStore != null) {
                        selectedStore.setValue(item);
                    }
                }
            }
        }
    };
    /**
     * Binding of the layout included under slot 1. It is linked as a contained binding, and
     * executeBindings() feeds it items.feedConfig through setState().
     */
    public final TwoButtonBinding feedHeader;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x400 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the inflated view tree into 11 slots using INCLUDES and VIEWS_WITH_IDS, then hands the
     * array to the private constructor, which casts the entries.
     */
    public FeedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slots 0 to 8 are cast to the types the superclass expects; a slot holding another type fails
     * here with ClassCastException.
     */
    private FeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BackButtonViewModel) bindings[8],
                (CollapsingToolbarLayout) bindings[1], (FrameLayout) bindings[5],
                (AbstractStoreDetailBinding) bindings[7], (RecyclerView) bindings[3],
                (CoordinatorLayout) bindings[0], (FrameLayout) bindings[4], (SwipeRefreshLayout) bindings[2]);
        // included bindings report their changes to this binding
        setContainedBinding(appBar);
        // Each bound view's layout tag is cleared once it has been mapped.
        collapsingToolbar.setTag(null);
        emptyContainer.setTag(null);
        this.feedHeader = (TwoButtonBinding) bindings[6];
        setContainedBinding(feedHeader);
        setContainedBinding(searchBar);
        recyclerView.setTag(null);
        coordinator.setTag(null);
        loadingContainer.setTag(null);
        swipeRefresh.setTag(null);
        // invalidateAll() must run after feedHeader is assigned and the included bindings are linked, because
        // it calls invalidateAll() on feedHeader, searchBar and back.
        setRootTag(root);
        // 0x400 is part of every mask in executeBindings(), so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are read under the lock. The included bindings are asked
        // afterwards, outside it, one after another.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole screen.
        if (feedHeader.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. That loses nothing,
                // because 0x400 alone passes every mask in executeBindings().
                dirtyFlags = 1024L;
        }
        // Included bindings are invalidated too, so their next passes also rebind all their
        // values.
        feedHeader.invalidateAll();
        searchBar.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // executeBindings() registers slots 0, 1, 2, 3, 5, 6 and 7; cases 4 and 8 take the types
        // of the searchBar and appBar bindings. An unknown slot returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryLoaderError((ObservableField) object, fieldId);
            case 1 :
                return onChangeRetryLoaderState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBannerEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFeedViewModelStoreList((LiveData<List<FeedItem>>) object, fieldId);
            case 4 :
                return onChangeSearchBar((AbstractStoreDetailBinding) object, fieldId);
            case 5 :
                return onChangeFeedViewModelHomeState((LiveData<MyFavoriteStoreFeedItem>) object, fieldId);
            case 6 :
                return onChangeFeedViewModelSelectedStore((LiveData<FeedItem>) object, fieldId);
            case 7 :
                return onChangeItems((LiveData<OneShotEvent<NavigationTarget>>) object, fieldId);
            case 8 :
                return onChangeBack((BackButtonViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeRetryLoaderError(ObservableField RetryLoaderError, int fieldId) {
        // Any other field id returns false and leaves the bits alone, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 reaches only the swipe refresh indicator, through mask 0x602.
     */
    private boolean onChangeRetryLoaderState(ObservableBoolean RetryLoaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 rebinds the list, because bannerEnabled is one of the values passed to bindList().
     */
    private boolean onChangeBannerEnabled(ObservableBoolean BannerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 feeds only the list block, through mask 0x66c.
     */
    private boolean onChangeFeedViewModelStoreList(LiveData<List<FeedItem>> FeedViewModelStoreList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 lies outside the outer mask 0x6ef and every later mask, so the pass it triggers only
     * runs the included bindings' own passes.
     */
    private boolean onChangeSearchBar(AbstractStoreDetailBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 rebinds the list with the new home state.
     */
    private boolean onChangeFeedViewModelHomeState(LiveData<MyFavoriteStoreFeedItem> FeedViewModelHomeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 rebinds the list with the new selected store. viewModelListener writes that same
     * LiveData, so scrolling the list can lead to a list rebind.
     */
    private boolean onChangeFeedViewModelSelectedStore(LiveData<FeedItem> FeedViewModelSelectedStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 runs only the navigation block, through mask 0x680.
     */
    private boolean onChangeItems(LiveData<OneShotEvent<NavigationTarget>> items1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x10, bit 0x100 lies outside every mask in executeBindings(), so only the included
     * bindings' passes act on it.
     */
    private boolean onChangeBack(BackButtonViewModel Back, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding, so LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        feedHeader.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setItems() runs in the
        // meantime.
        HomeViewModel items = this.items;
        ButtonState feedConfig = null;
        CctBackendDispatcher retryLoaderObserver = null;
        OneShotEvent<NavigationTarget> itemsValueGetContent = null;
        UserProfile searchBar = null;
        boolean bannerEnabledValue = false;
        OneShotEvent retryLoaderErrorValue = null;
        SelectContentTracker itemClickListener = null;
        FeedItem feedViewModelSelectedStoreValue = null;
        MyFavoriteStoreFeedItem feedViewModelHomeStateValue = null;
        FloatingBannerSpacingFeedItemSpec bannerState = null;
        ModelHolder urlClickListener = null;
        List feedViewModelStoreListValue = null;
        boolean retryLoaderStateValue = false;

        // Mask 0x6ef is every bit except 0x10 and 0x100. Each local below stays null or false
        // unless its own block runs, and that default is what reaches the views.
        if ((dirtyFlags & 0x6efL) != 0) {

                // 0x601 covers invalidateAll(), setItems() and error changes.
                if ((dirtyFlags & 0x601L) != 0) {

                        ObservableField retryLoaderError = null;
                        if (items != null) {
                            // read items.errorEvent
                            retryLoaderError = items.errorEvent;
                        }
                        // If items or errorEvent is null, null is registered in slot 0, which
                        // drops the observer an earlier view model's field had there.
                        updateRegistration(0, retryLoaderError);

                        if (retryLoaderError != null) {
                            retryLoaderErrorValue = (OneShotEvent) retryLoaderError.get();
                        }
                }
                // Example: a storeList change leaves flags at 0x8. The outer test passes, only
                // this block reads values, and below only bindList() is called; the header,
                // refresh listener and navigation are left untouched.
                if ((dirtyFlags & 0x66cL) != 0) {

                        ObservableBoolean bannerEnabled = null;
                        StoreListViewState feedViewModel = null;
                        LiveData<MyFavoriteStoreFeedItem> feedViewModelHomeState = null;
                        if (items != null) {
                            // read items.storeInfo
                            searchBar = items.storeInfo;
                            // read items.bannerEnabled
                            bannerEnabled = items.bannerEnabled;
                            // read items.itemClickListener
                            itemClickListener = items.itemClickListener;
                            // read items.feedViewModel
                            feedViewModel = items.feedViewModel;
                            // read items.homeState
                            feedViewModelHomeState = items.homeState;
                            // read items.bannerState
                            bannerState = items.bannerState;
                            // read items.urlClickListener
                            urlClickListener = items.urlClickListener;
                        }
                        updateRegistration(2, bannerEnabled);
                        updateLiveDataRegistration(5, feedViewModelHomeState);

                        if (bannerEnabled != null) {
                            bannerEnabledValue = bannerEnabled.get();
                        }

                        LiveData<List<FeedItem>> feedViewModelStoreList = null;
                        LiveData<FeedItem> feedViewModelSelectedStore = null;
                        if (feedViewModel != null) {
                            // read items.feedViewModel.storeList
                            feedViewModelStoreList = feedViewModel.storeList;
                            // read items.feedViewModel.selectedStore
                            feedViewModelSelectedStore = feedViewModel.selectedStore;
                        }
                        // storeList and selectedStore hang off feedViewModel. If it is null, null
                        // is registered in slots 3 and 6, and null is passed to bindList() for
                        // both.
                        updateLiveDataRegistration(3, feedViewModelStoreList);
                        updateLiveDataRegistration(6, feedViewModelSelectedStore);

                        if (feedViewModelHomeState != null) {
                            feedViewModelHomeStateValue = feedViewModelHomeState.getValue();
                        }
                        if (feedViewModelStoreList != null) {
                            feedViewModelStoreListValue = feedViewModelStoreList.getValue();
                        }
                        if (feedViewModelSelectedStore != null) {
                            feedViewModelSelectedStoreValue = feedViewModelSelectedStore.getValue();
                        }
                }
                // feedConfig is read only when invalidateAll() ran or the view model was replaced. No bit
                // tracks its own changes.
                if ((dirtyFlags & 0x600L) != 0 && items != null) {
                    // read items.feedConfig
                    feedConfig = items.feedConfig;
                }
                // 0x602 covers retry state changes, setItems() and invalidateAll().
                if ((dirtyFlags & 0x602L) != 0) {

                        ToggleableAction retryLoader = null;
                        if (items != null) {
                            // read items.retryLoader
                            retryLoader = items.retryLoader;
                        }
                        ObservableBoolean retryLoaderState = null;
                        if (retryLoader != null) {
                            // read items.retryLoader.state
                            retryLoaderState = retryLoader.state;
                        }
                        // If retryLoader or its state is missing, null is registered here and the
                        // refresh indicator is set to false.
                        updateRegistration(1, retryLoaderState);
                        retryLoaderStateValue = retryLoaderState != null ? retryLoaderState.get() : false;

                        // The observer is re-read only on 0x400 or 0x200, the same bits that call
                        // setOnRefreshListener() below, so a change of state alone leaves the
                        // listener as it was.
                        if ((dirtyFlags & 0x600L) != 0 && retryLoader != null) {
                            // read items.retryLoader.observer
                            retryLoaderObserver = retryLoader.observer;
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        LiveData<OneShotEvent<NavigationTarget>> items1 = null;
                        if (items != null) {
                            // read items.navEvents
                            items1 = items.navEvents;
                        }
                        // items.navEvents is observed in slot 7, and its current value is handed
                        // to navigateInActivity() on every pass that has 0x80, 0x200 or 0x400 set.
                        updateLiveDataRegistration(7, items1);

                        if (items1 != null) {
                            itemsValueGetContent = items1.getValue();
                        }
                }
        }

        if ((dirtyFlags & 0x601L) != 0) {
            // Receives null as the error when items or errorEvent is null.
            ErrorLayoutBindingsKt.updateErrorLayout(this.emptyContainer, retryLoaderErrorValue, this.swipeRefresh);
        }
        // The header state and the refresh listener are replaced only when the view model or the
        // whole binding changed; with items null, both get null.
        if ((dirtyFlags & 0x600L) != 0) {
            this.feedHeader.setState(feedConfig);
            this.swipeRefresh.setOnRefreshListener(retryLoaderObserver);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached on each invalidateAll() pass but not after setItems(); the listener reads
            // items itself when it fires.
            RecyclerViewBindingsKt.observeFirstVisiblePosition(this.recyclerView, viewModelListener);
        }
        if ((dirtyFlags & 0x66cL) != 0) {
            RecyclerView view = this.recyclerView;
            // If items is null, every value here is null or false and bindList() is still called,
            // with a null list. The resource string and the literal "feed_home" are passed on each
            // call.
            ProductListBindings.bindList(view, feedViewModelStoreListValue, itemClickListener, searchBar,
                    feedViewModelHomeStateValue, urlClickListener, null, null,
                    view.getResources().getString(2132017671), "feed_home", feedViewModelSelectedStoreValue,
                    bannerEnabledValue, bannerState);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // navEvents' current value, or null when items or navEvents is null.
            NavigationBindingsKt.navigateInActivity(this.coordinator, itemsValueGetContent);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Receives false when retryLoader or its state is null.
            this.swipeRefresh.setRefreshing(retryLoaderStateValue);
        }
        // Included bindings run their own passes after this binding's views are set, on every pass
        // whatever the bits.
        executeBindingsOn(feedHeader);
        executeBindingsOn(this.searchBar);
        executeBindingsOn(appBar);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 16 is the only variable id handled; any other returns false.
        if (16 == variableId) {
            setItems((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItems(HomeViewModel Items) {
        // Stores the view model without registering anything. The 0x200 bit makes the next pass
        // read and register every value hanging off it, except the first-visible listener, which
        // needs 0x400.
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        // Reports variable id 16 as changed to this binding's property listeners before the rebind
        // is asked for.
        notifyPropertyChanged(16);
        requestRebind();
    }
}
