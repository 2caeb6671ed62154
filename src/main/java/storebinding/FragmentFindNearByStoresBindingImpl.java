/*
 * Keeps the nearby stores page in step with one StoreSelectionViewModel through a single dirty
 * bit. The constructor finds the views and schedules a first pass. A new view model or any change
 * in one of the three watched values marks the binding dirty, and the library then runs
 * executeBindings. That pass re-registers the watched values of the current view model and
 * re-applies every view from their current contents.
 */
package storebinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NavigationBindingsKt;
import app.databinding.ResultListBinding;
import app.storelocator.StoreSelectionViewModel;
import chatmessages.ChatViewsKt;
import com.galdatec.hatch.R;

/**
 * Binds the nearby stores page to StoreSelectionViewModel: the loading view while the location and
 * the stores load (isLoading, registration 0), the store list (storeList, registration 1) with
 * a tap on a store going to the view model's selectionListener, the view model's navigation
 * (navigationEvents, registration 2) and "Set as my store", the view model's submit.
 */
public class FragmentFindNearByStoresBindingImpl extends ResultListBinding {
    private final View loadingView;
    /**
     * Any nonzero value means a pass is pending; invalidateAll in the constructor replaces this
     * with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFindNearByStoresBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (Button) root.findViewById(R.id.nearby_stores_all_button),
                (Button) root.findViewById(R.id.nearby_stores_secondary_button),
                (RecyclerView) root.findViewById(R.id.nearby_stores_list), (ConstraintLayout) root);
        this.loadingView = root.findViewById(R.id.find_nearby_stores_loading);
        setRootTag(root);
        // The first pass can run before a view model is set; it then only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable is matched by its type alone, so variableId is not checked.
        if (variable instanceof StoreSelectionViewModel) {
            setViewModel((StoreSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StoreSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registration sets the same bit, so a change in any one of them redoes the whole
        // page; returning true asks the library for a rebind.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the values are read, so a change that arrives during the pass
        // schedules another one.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        StoreSelectionViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        MutableLiveData<Boolean> isLoading = viewModel.isLoading;
        // Slots 0 to 2 tie a change in each value back to onFieldChange; re-registering on each
        // pass moves the observers to the current view model.
        updateLiveDataRegistration(0, isLoading);
        updateRegistration(1, viewModel.getStoreList());
        updateLiveDataRegistration(2, viewModel.getNavigationEvents());
        // Boolean.TRUE.equals treats a null value like false, so the loading view is hidden until
        // loading is explicitly true.
        loadingView.setVisibility(Boolean.TRUE.equals(isLoading.getValue()) ? View.VISIBLE : View.GONE);
        ChatViewsKt.bindMessages(list, viewModel.getStoreList().get(), viewModel.getSelectionListener(), false);
        NavigationBindingsKt.navigateFromView(root, viewModel.getNavigationEvents().getValue());
        // The click listener is replaced on every pass and captures the view model that this pass
        // read.
        secondaryButton.setOnClickListener(view -> viewModel.submitSelectedStore());
    }
}
