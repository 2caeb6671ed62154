/*
 * Binds a tabbed screen to its view model. It keeps the pager's page in step with an
 * ObservableInt, hands navigation LiveData values to the activity, adds the view model's
 * page-change callback, and on an app-bar click clears the search and navigates. Bits come from
 * setViewModel, the initial invalidateAll and onFieldChange; executeBindings clears them and uses
 * masks to redo only the affected work. The three included layouts are nested bindings, and
 * invalidation, pending checks, the lifecycle owner and each pass are passed down to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.NavigationBindingsKt;
import app.binding.ViewPagerBindingsKt;
import app.ui.binding2.EmptyBinding;
import app.ui.binding2.ImageButtonBinding;
import app.generated.callback.OnClickListener;
import app.storelocator.ScreenViewModel;
import app.ui.OneShotEvent;
import app.ui.NavigationTarget;

public final class TabPagerBindingImpl extends TabPagerBinding implements OnClickListener.Listener {
  /**
   * Ten binding slots. setIncludes places the three named layouts, included inside the view at
   * slot 1, into slots 3, 4 and 5, which the constructor casts to appBar, searchBar and
   * searchPanel.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  static {
    String[] layouts = {"layout_close_button", "layout_search_button", "layout_search"};
    sIncludes.setIncludes(1, layouts, new int[] {3, 4, 5}, new int[] {2131558540, 2131558580, 2131558579});
    // Views found by id go to slots 6 to 9. tabs and divider come from 8 and 9; 6 and 7 are not
    // kept.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361899, 6);
    sViewsWithIds.put(2131362841, 7);
    sViewsWithIds.put(2131362794, 8);
    sViewsWithIds.put(2131362795, 9);
  }

  // bits 0-4: included bindings and observed fields, bit 5: view model, bit 6: initial binding
  public long mDirtyFlags = -1L;

  public final OnClickListener mCallback;

  public TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageButtonBinding) bindings[3]
        , (EmptyBinding) bindings[4]
        , (TextFieldBinding) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[8]
        , (View) bindings[9]
        , (ViewPager2) bindings[2]
        );
    // this binding contains the included layouts
    androidx.databinding.ViewDataBinding included = this.appBar;
    if (included != null) {
      // A contained binding forwards its rebind requests to this one, so it runs inside this
      // binding's pass.
      setContainedBinding(included);
    }
    included = this.searchBar;
    if (included != null) {
      setContainedBinding(included);
    }
    included = this.searchPanel;
    if (included != null) {
      setContainedBinding(included);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.root.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 64 is bit 6 alone, the initial bit, and every mask in executeBindings includes it, so the
      // next pass redoes all work.
      mDirtyFlags = 64L;
    }
    this.appBar.invalidateAll();
    this.searchBar.invalidateAll();
    this.searchPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBar.hasPendingBindings()) {
        return true;
    }
    if (searchBar.hasPendingBindings()) {
        return true;
    }
    if (searchPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 16 is the only variable; other ids return false.
      if (16 == variableId) {
        setViewModel((ScreenViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 4 are the included search bar, search panel and app bar. Ids 2 and 3 are
    // the navigation LiveData and the page ObservableInt registered in executeBindings. A true
    // return makes the base binding request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchBar((EmptyBinding) object, fieldId);
      case 1 :
        return onChangeSearchPanel((TextFieldBinding) object, fieldId);
      case 2 :
        return onChangeViewModelNavigation((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelPage((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeAppBar((ImageButtonBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Bits 0x1, 0x2 and 0x10 appear in no mask in f(), so these changes only keep hasPendingBindings() true until the
   * next f().
   */
  private boolean onChangeSearchBar(EmptyBinding SearchBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSearchPanel(TextFieldBinding SearchPanel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Like the other handlers, this one marks its bit only for field id 0; any other id returns
   * false and causes no rebind.
   */
  private boolean onChangeViewModelNavigation(androidx.lifecycle.MutableLiveData ViewModelNavigation, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPage(androidx.databinding.ObservableInt ViewModelPage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeAppBar(ImageButtonBinding AppBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included bindings share this owner, and the navigation LiveData registered in
    // executeBindings is observed under it.
    super.setLifecycleOwner(lifecycleOwner);
    this.appBar.setLifecycleOwner(lifecycleOwner);
    this.searchBar.setLifecycleOwner(lifecycleOwner);
    this.searchPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock keeps changes made during the pass for the next one.
      mDirtyFlags = 0;
    }
    ScreenViewModel viewModel = mViewModel;
    int viewModelPageValue = 0;
    ViewPager2.OnPageChangeCallback viewModelListener = null;
    OneShotEvent<NavigationTarget> viewModelNavigationValue = null;

    // 0x6c joins the view-model bit 0x20, the initial bit 0x40, navigation 0x4 and page 0x8. For
    // example, a page change alone gives 0x8, which passes 0x68 but not 0x64 or 0x60, so only the
    // current item is updated.
    if ((dirtyFlags & 0x6cL) != 0) {

        if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.MutableLiveData<OneShotEvent<NavigationTarget>> viewModelNavigation = null;
                if (viewModel != null) {
                  viewModelNavigation = viewModel.getNavigation();
                }
                // Registers the LiveData under id 2, replacing any earlier one. With a null view
                // model it passes null, which drops the old registration.
                updateLiveDataRegistration(2, viewModelNavigation);

                if (viewModelNavigation != null) {
                  viewModelNavigationValue = viewModelNavigation.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableInt viewModelPage = null;
                if (viewModel != null) {
                  viewModelPage = viewModel.getPage();
                }
                // The page registers the same way under id 3, so its later changes reach
                // onFieldChange and set 0x8.
                updateRegistration(3, viewModelPage);

                if (viewModelPage != null) {
                  viewModelPageValue = viewModelPage.get();
                }
        }
        // Re-read only on the initial pass or a new view model, since no observed field covers the
        // callback.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
          viewModelListener = viewModel.getListener();
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The app bar's click listener is set once, on the initial pass.
      this.appBar.setListener(mCallback);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // The value is null when the view model or its LiveData is null.
      NavigationBindingsKt.navigateInActivity(this.root, viewModelNavigationValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      ViewPagerBindingsKt.addPageChangeCallback(this.pager, viewModelListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // The page value is 0 when the view model or page is null.
      ViewPagerBindingsKt.setCurrentItemIfChanged(this.pager, viewModelPageValue);
    }
    // The included bindings run on every pass, whatever bits were set here.
    executeBindingsOn(this.appBar);
    executeBindingsOn(this.searchBar);
    executeBindingsOn(this.searchPanel);
  }

  @Override
  public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
    // localize variables for thread safety
    // viewModel
    ScreenViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelNotNull = false;

    // With no view model the click does nothing.
    viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {
        // clear the search, then navigate away
        viewModel.getSearchEvents().setValue(ScreenViewModel.SearchEvent.SEARCH_CLEAR);
        viewModel.getNavigation().setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
    }
  }
}
