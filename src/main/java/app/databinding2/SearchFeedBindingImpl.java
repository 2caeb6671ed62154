/*
 * Binds a ProductFeedViewModel to the search screen. Its loading flag sets the loading layout's
 * visibility, and its navigation events are handed to navigateInActivity(). Bits 0x1, 0x2 and 0x4
 * come from onFieldChange() slots 0 to 2, 0x8 from setViewModel() and 0x10 from invalidateAll().
 * executeBindings() takes and clears the bits under the lock, re-reads and re-registers only the
 * LiveData whose bits are set, and ends with the loading layout's own pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.NavigationBindingsKt;
import app.commerce.ProductFeedViewModel;
import app.ui.OneShotEvent;
import app.ui.NavigationTarget;
import app.ui.binding2.SelectableBinding;

import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("ALL")
public final class SearchFeedBindingImpl extends SearchFeedBinding  {

    /**
     * The loading layout include sits under slot 0, and its binding lands in slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        String[] _includes_0_2 = new String[]{"layout_loading"};
        int[] _includeIds_0_2 = new int[]{2};
        int[] _levelIds_0_2 = new int[]{2131558570};
        INCLUDES.setIncludes(0, _includes_0_2, _includeIds_0_2, _levelIds_0_2);
        // Slots 3 to 9 are views found by id; inflate() keeps slots 5, 7, 8 and 9.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362342, 3);
        VIEWS_WITH_IDS.put(2131361919, 4);
        VIEWS_WITH_IDS.put(2131361918, 5);
        VIEWS_WITH_IDS.put(2131362646, 6);
        VIEWS_WITH_IDS.put(2131362645, 7);
        VIEWS_WITH_IDS.put(2131362788, 8);
        VIEWS_WITH_IDS.put(2131362658, 9);
    }
    /**
     * Starts at 0, so until n() or setViewModel() sets a bit, hasPendingBindings() reports only the loading
     * layout's state.
     */
    public long dirtyFlags;

    /**
     * Only passes the views on. Unlike inflate(), it sets no bits, links no included binding and
     * invalidates nothing.
     */
    public SearchFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView icon, SelectableBinding loadingLayout,
            ConstraintLayout headerLayout, TextInputEditText searchInput, ConstraintLayout bodyLayout,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, icon, loadingLayout, headerLayout, searchInput, bodyLayout, recyclerView,
                refreshLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock, then the loading layout's pending
        // state outside it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which is in every mask in executeBindings(), so the next pass
                // reads everything.
                dirtyFlags = 16;
        }
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to the loading layout too, so its LiveData follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 1 and 2 are registered in executeBindings(). Slot 0 takes the loading layout's
        // binding type, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((SelectableBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNavigationEvents((LiveData<OneShotEvent<NavigationTarget>>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeLoadingLayout(SelectableBinding LoadingLayout, int fieldId) {
        // Any other field id returns false and sets nothing. 0x1 lies outside mask 0x1e, so a
        // loading layout change only leads to executeBindingsOn(loadingLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 reaches the visibility block through mask 0x1a.
     */
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 reaches the navigation block through mask 0x1c.
     */
    private boolean onChangeViewModelNavigationEvents(LiveData<OneShotEvent<NavigationTarget>> ViewModelNavigationEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change during the pass lands in
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductFeedViewModel viewModel = this.viewModel;
        LiveData<OneShotEvent<NavigationTarget>> viewModelNavigationEvents = null;
        OneShotEvent<NavigationTarget> viewModelNavigationEventsValueGetContent = null;
        int viewModelLoadingStateValueViewLoadingVISIBLEGONE = 0;
        boolean viewModelLoadingStateValue = false;
        LiveData<Boolean> viewModelLoadingState = null;

        // Mask 0x1e is any bit except the loading layout's 0x1.
        if ((dirtyFlags & 0x1eL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingState
                            viewModelLoadingState = viewModel.loadingState;
                        }
                        // With a null viewModel, null is registered in slot 1, which drops any
                        // earlier observer there.
                        updateLiveDataRegistration(1, viewModelLoadingState);


                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelLoadingStateValue) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.loadingState.getValue() ? View.VISIBLE : View.GONE
                        viewModelLoadingStateValueViewLoadingVISIBLEGONE = ((viewModelLoadingStateValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.navigationEvents
                            viewModelNavigationEvents = viewModel.navigationEvents;
                        }
                        // With a null viewModel, null is registered in slot 2 the same way.
                        updateLiveDataRegistration(2, viewModelNavigationEvents);


                        // If viewModel or navigationEvents is null, null is passed to
                        // navigateInActivity().
                        if (viewModelNavigationEvents != null) {
                            // read viewModel.navigationEvents.getValue()
                            viewModelNavigationEventsValueGetContent = viewModelNavigationEvents.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Applied to the included layout's root view. Example: a loadingState that is null or
            // holds null unboxes to false and gives View.GONE, while true gives View.VISIBLE.
            this.loadingLayout.getRoot().setVisibility(viewModelLoadingStateValueViewLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs from bodyLayout on every pass that has 0x4, 0x8 or 0x10 set, so invalidateAll()
            // hands the current event over again.
            NavigationBindingsKt.navigateInActivity(this.bodyLayout, viewModelNavigationEventsValueGetContent);
        }
        // The loading layout's own pass runs on every pass, whatever the bits.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 16 is the only variable id handled; any other returns false.
        if (16 == variableId) {
            setViewModel((ProductFeedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ProductFeedViewModel ViewModel) {
        // Stores the view model and sets 0x8, which both block masks contain, so the next pass
        // re-reads and re-registers both LiveData. notifyPropertyChanged(16) reports the variable
        // change to this binding's listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
