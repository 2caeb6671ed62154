/*
 * Connects a SectionKey model to a list screen that can be refreshed. setModel and the
 * onFieldChange handlers each set a bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, rereads only the model parts whose bits are set, re-registers the
 * observables it read in slots 0 to 5, and pushes the values into the refresh layout, error
 * container, navigation helper and list binder. In the other direction, refreshListener copies the
 * recycler view's first visible item into model.storeListState.selectedStore.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

import java.util.List;

import app.binding.ErrorLayoutBindingsKt;
import app.binding.NavigationBindingsKt;
import app.binding.RecyclerViewBindingsKt;
import app.commerce.SectionKey;
import app.commerce.StoreListViewState;
import app.feed.helpers.SelectContentTracker;
import app.feed.spec.TitleFeedItemSpec;
import app.feed3.FeedItem;
import transport.cct.CctBackendDispatcher;
import app.ui.OneShotEvent;
import app.ui.toggle.ToggleableAction;
import app.view2.ProductListBindings;
import address.regions.UserProfile;
import feed.ui.FloatingBannerSpacingFeedItemSpec;
import app.ui.NavigationTarget;

public final class FeedRefreshBinding extends FeedContentBinding {

    /**
     * Maps view ids to slots 4 and 5 of the array that mapBindings returns. The constructor reads
     * slot 5 as the filter widget.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362210, 4);
        sViewsWithIds.put(2131362190, 5);
    }
    /**
     * Slot 1 of the mapped views. It receives the error-layout update.
     */
    public final FrameLayout container;
    /**
     * Created once in the constructor. It is attached to the recycler view only on a full pass,
     * when bit 0x80 is set.
     */
    public final InverseBindingListener refreshListener;

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 16 is the same id that setModel passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows it was not consumed.
        if (16 == variableId) {
            setModel((SectionKey) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(SectionKey Model) {
        // The field is written outside the lock. If this happens while a pass is running, the bit
        // 0x40 set below schedules another pass that reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is part of every group mask in executeBindings, so a new model rereads and
            // re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long localFieldsSet;
        synchronized(this) {
            // The mask is read and cleared under one lock. A change that arrives while the views
            // are being updated therefore sets a fresh bit for the next pass instead of being
            // lost.
            localFieldsSet = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionKey model = mModel;

        OneShotEvent modelRefreshEventGetValue;
        OneShotEvent<NavigationTarget> modelNavigationEventGetValue;
        FloatingBannerSpacingFeedItemSpec modelBannerSpec;
        boolean booleanModelLoadingFlagEnabled;
        SelectContentTracker modelSelectTracker;
        FeedItem modelStoreListStateSelectedStoreGetValue;
        UserProfile userProfileModelValue;
        TitleFeedItemSpec modelTitleSpec;
        List<FeedItem> modelStoreListStateStoreListViewState;
        CctBackendDispatcher modelToggleActionObserver;
        boolean booleanModelToggleActionStateEnabled;
        // 0xff covers bits 0 to 7. When none is set, every value is reset to its empty default and
        // no view call runs, because each later test uses a subset of these bits.
        if ((localFieldsSet & 0xffL) != 0) {
            if ((localFieldsSet & 0xc1L) != 0) {
                // read model.refreshEvent
                ObservableField modelRefreshEvent = model != null ? model.refreshEvent : null;
                // updateRegistration moves slot 0's observer to the current field, or drops it
                // when the field is null. Later changes then arrive in onFieldChange as local id
                // 0.
                updateRegistration(0, modelRefreshEvent);
                // read model.refreshEvent.value
                modelRefreshEventGetValue = modelRefreshEvent != null ? (OneShotEvent) modelRefreshEvent.get() : null;
            } else {
                modelRefreshEventGetValue = null;
            }
            // 0xdc groups loadingFlag (0x4), stores (0x8), selectedStore (0x10), model and full
            // pass, so any one of them recomputes every bindList argument. Example: if only
            // loadingFlag toggles, the mask is 0x4, so this branch and the list binding run while
            // the refresh, error and navigation blocks are skipped.
            if ((localFieldsSet & 0xdcL) != 0) {
                ObservableBoolean modelLoadingFlag;
                StoreListViewState modelStoreListState;
                if (model != null) {
                    modelBannerSpec = model.bannerSpec;
                    modelLoadingFlag = model.loadingFlag;
                    modelSelectTracker = model.selectTracker;
                    modelStoreListState = model.storeListState;
                    userProfileModelValue = model.userProfile;
                    modelTitleSpec = model.titleSpec;
                } else {
                    modelBannerSpec = null;
                    modelLoadingFlag = null;
                    modelSelectTracker = null;
                    modelStoreListState = null;
                    userProfileModelValue = null;
                    modelTitleSpec = null;
                }
                // Slot 2 tracks loadingFlag. Slots 3 and 4 below track the two LiveData values of
                // storeListState.
                updateRegistration(2, modelLoadingFlag);
                // read model.loadingFlag.enabled
                booleanModelLoadingFlagEnabled = modelLoadingFlag != null ? modelLoadingFlag.get() : false;

                LiveData<List<FeedItem>> modelStoreListStateStores;
                LiveData<FeedItem> modelStoreListStateSelectedStore;
                if (modelStoreListState != null) {
                    modelStoreListStateStores = modelStoreListState.storeList;
                    modelStoreListStateSelectedStore = modelStoreListState.selectedStore;
                } else {
                    modelStoreListStateSelectedStore = null;
                    modelStoreListStateStores = null;
                }
                updateLiveDataRegistration(3, modelStoreListStateStores);
                updateLiveDataRegistration(4, modelStoreListStateSelectedStore);
                // read model.storeListState.stores
                modelStoreListStateStoreListViewState = modelStoreListStateStores != null ? modelStoreListStateStores.getValue() : null;
                // read model.storeListState.selectedStore
                modelStoreListStateSelectedStoreGetValue = modelStoreListStateSelectedStore != null ? modelStoreListStateSelectedStore.getValue() : null;
            } else {
                modelBannerSpec = null;
                booleanModelLoadingFlagEnabled = false;
                modelSelectTracker = null;
                modelStoreListStateSelectedStoreGetValue = null;
                userProfileModelValue = null;
                modelTitleSpec = null;
                modelStoreListStateStoreListViewState = null;
            }
            if ((localFieldsSet & 0xc2L) != 0) {
                // read model.toggleAction
                ToggleableAction modelToggleAction = model != null ? model.toggleAction : null;
                // read model.toggleAction.state
                ObservableBoolean modelToggleActionState = modelToggleAction != null ? modelToggleAction.state : null;
                updateRegistration(1, modelToggleActionState);
                // read model.toggleAction.state.enabled
                booleanModelToggleActionStateEnabled = modelToggleActionState != null ? modelToggleActionState.get() : false;
                // The observer is a plain field with no slot of its own, so it is reread only on a
                // model change or a full pass. On a state-only pass (mask 0x2) it stays null but
                // goes unused, because setOnRefreshListener requires 0xc0.
                if (((localFieldsSet & 0xc0L) != 0) && modelToggleAction != null) {
                    // read model.toggleAction.observer
                    modelToggleActionObserver = modelToggleAction.observer;
                } else {
                    modelToggleActionObserver = null;
                }
            } else {
                modelToggleActionObserver = null;
                booleanModelToggleActionStateEnabled = false;
            }
            if ((localFieldsSet & 0xe0L) != 0) {
                // read model.navigationEvent
                LiveData<OneShotEvent<NavigationTarget>> modelNavigationEvent = model != null ? model.navigationEvent : null;
                updateLiveDataRegistration(5, modelNavigationEvent);
                // read model.navigationEvent.value
                modelNavigationEventGetValue = modelNavigationEvent != null ? modelNavigationEvent.getValue() : null;
            } else {
                modelNavigationEventGetValue = null;
            }
        } else {
            modelNavigationEventGetValue = null;
            booleanModelToggleActionStateEnabled = false;
            modelToggleActionObserver = null;
            modelRefreshEventGetValue = null;
            modelStoreListStateStoreListViewState = null;
            modelSelectTracker = null;
            userProfileModelValue = null;
            modelTitleSpec = null;
            modelStoreListStateSelectedStoreGetValue = null;
            booleanModelLoadingFlagEnabled = false;
            modelBannerSpec = null;
        }
        // Each view update repeats the mask of the group that produced its value, so a view is
        // touched only when one of its inputs changed.
        if ((localFieldsSet & 0xc0L) != 0) {
            this.refreshLayout.setOnRefreshListener(modelToggleActionObserver);
        }
        if ((localFieldsSet & 0xc2L) != 0) {
            this.refreshLayout.setRefreshing(booleanModelToggleActionStateEnabled);
        }
        if ((localFieldsSet & 0xc1L) != 0) {
            ErrorLayoutBindingsKt.updateErrorLayout(this.container, modelRefreshEventGetValue, this.refreshLayout);
        }
        if ((localFieldsSet & 0xe0L) != 0) {
            NavigationBindingsKt.navigateInActivity(this.recyclerView, modelNavigationEventGetValue);
        }
        // Bit 0x80 comes only from invalidateAll and the all-ones initial value. The inverse
        // listener is therefore attached on full passes and never on ordinary field changes.
        if ((localFieldsSet & 0x80L) != 0) {
            RecyclerViewBindingsKt.observeFirstVisiblePosition(this.recyclerView, refreshListener);
        }
        if ((localFieldsSet & 0xdcL) != 0) {
            RecyclerView view = this.recyclerView;
            ProductListBindings.bindList(view, modelStoreListStateStoreListViewState, modelSelectTracker, userProfileModelValue, null, null, modelTitleSpec, null, view.getResources().getString(2132017427), "feed_earn", modelStoreListStateSelectedStoreGetValue, booleanModelLoadingFlagEnabled, modelBannerSpec);
        }
    }

    public FeedRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Finds six views in the inflated tree with mapBindings and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FeedRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Array slots: 0 is the root frame, 1 the error container, 2 the refresh layout, 3 the
        // recycler view and 5 the filter widget.
        super(bindingComponent, root, (SwipeRefreshLayout) mapBindings[2], (FilterAndSortWidget) mapBindings[5], (RecyclerView) mapBindings[3]
        );
        // Clears the binding tags once the views have been mapped.
        this.refreshLayout.setTag(null);
        ((FrameLayout) mapBindings[0]).setTag(null);
        this.container = (FrameLayout) mapBindings[1];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        // Writes the recycler view's first visible item back into the selected store.
        this.refreshListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the model through the outer binding on each call, so the listener always
                // writes into the current model.
                FeedContentBinding binding = FeedRefreshBinding.this;
                FeedItem modelFirstVisibleItem = RecyclerViewBindingsKt.getFirstVisibleItem(binding.recyclerView);
                SectionKey model = binding.mModel;
                // Each link of model.storeListState.selectedStore may be null, and a missing link
                // drops the value without error. Once the binding observes selectedStore, setting
                // it reaches onFieldChange as local id 4, which sets bit 0x10.
                if (model != null) {
                    StoreListViewState modelStoreListState = model.storeListState;
                    if (modelStoreListState != null) {
                        MutableLiveData<FeedItem> modelStoreListStateSelectedStore = modelStoreListState.selectedStore;
                        if (modelStoreListStateSelectedStore != null) {
                            modelStoreListStateSelectedStore.setValue(modelFirstVisibleItem);
                        }
                    }
                }
            }
        };
        // Links the root view to this binding before the first full pass is scheduled.
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. Bit 0x80 alone matches every group
                // mask, so the next pass rebinds everything and attaches refreshListener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings. Each handler sets the bit
        // equal to 1 shifted left by its slot number, for example slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRefreshEvent((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelToggleActionState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelLoadingFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelStoreListStateStores((LiveData) object, fieldId);
            case 4 :
                return onChangeModelStoreListStateSelectedStore((LiveData) object, fieldId);
            case 5 :
                return onChangeModelNavigationEvent((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRefreshEvent(ObservableField ModelRefreshEvent, int fieldId) {
        // Field id 0 means the observable as a whole changed. Any other property id leaves the
        // mask alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelToggleActionState(ObservableBoolean ModelToggleActionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadingFlag(ObservableBoolean ModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStoreListStateStores(LiveData ModelStoreListStateStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStoreListStateSelectedStore(LiveData ModelStoreListStateSelectedStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavigationEvent(LiveData ModelNavigationEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.refreshEvent
        flag 1 (0x2L): model.toggleAction.state
        flag 2 (0x4L): model.loadingFlag
        flag 3 (0x8L): model.storeListState.stores
        flag 4 (0x10L): model.storeListState.selectedStore
        flag 5 (0x20L): model.navigationEvent
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
