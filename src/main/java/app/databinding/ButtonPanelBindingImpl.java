/*
 * Fills a button panel from a store item and forwards button clicks to a listener. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views they cover. The
 * click listener is installed once, on the pass after invalidateAll. It reads mListener and
 * mViewModel when the click happens, so a new listener needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.ItemViewBinder;
import app.generated.callback.OnClickListener;
import app.stores.ui.StoreUiItem;
import app.stores.ui.StoresByCategoryStoreItem;

import chatmessages.ChatViewsKt;

public final class ButtonPanelBindingImpl extends ButtonPanelBinding implements OnClickListener.Listener {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362774, 6);
    sViewsWithIds.put(2131362758, 7);
  }

  // bit 0: view model, bit 1: listener, bit 2: initial binding
  public long mDirtyFlags = -1L;

  public final OnClickListener mCallback;

  public ButtonPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills eight slots: the tagged views at 0 to 5, and at 6 and 7 two views found by
    // id through sViewsWithIds, which no field keeps.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ButtonPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]
        , (Button) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // The tags were needed only for mapBindings to find these views, so they are cleared once the
    // fields hold them.
    this.root.setTag(null);
    this.button.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.status.setTag(null);
    this.detail.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this);
    // Replaces the starting -1 with 4, the initial bit, so the first pass sets the click listener
    // and all texts.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Ids 10 and 1 go through the typed setters. Any other id returns false, which tells the
      // caller this layout has no such variable.
      if (10 == variableId) {
        setViewModel((StoresByCategoryStoreItem) variable);
      }
      else if (1 == variableId) {
        setListener((ItemViewBinder) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable StoresByCategoryStoreItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  @Override
  public final void setListener(@Nullable ItemViewBinder Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    // Bit 1 is in neither mask that executeBindings tests, so this rebind only clears the flag.
    // The new listener takes effect at the next click.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags in one locked step means a setter that runs during the pass
      // sets fresh bits and requests another pass instead of being lost.
      mDirtyFlags = 0;
    }
    StoresByCategoryStoreItem viewModel = mViewModel;
    String viewModelName = null;
    String viewModelAddress = null;
    String viewModelStatus = null;
    String viewModelClosesAt = null;
    boolean addressMissing = false;
    boolean statusMissing = false;
    boolean closesAtMissing = false;
    String titleText = null;
    String subtitleText = null;
    String statusText = null;
    // Mask 0x5 is the view-model bit plus the initial bit. For example, after setViewModel the
    // flags are 1; 1 & 5 is non-zero, so the texts are rebuilt, while 1 & 4 is zero, so the click
    // listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
        StoreUiItem viewModelStoreUiDetails = null;
        if (viewModel != null) {
          viewModelStoreUiDetails = viewModel.getStoreUiDetails();
        }
        // A null view model or null details leaves all four strings null. The three texts below
        // then take the fallback, and the detail view gets null.
        if (viewModelStoreUiDetails != null) {
          viewModelName = viewModelStoreUiDetails.getTitle();
          viewModelAddress = viewModelStoreUiDetails.getAddress();
          viewModelStatus = viewModelStoreUiDetails.getStatus();
          viewModelClosesAt = viewModelStoreUiDetails.getClosesAt();
        }
        addressMissing = viewModelAddress == null;
        statusMissing = viewModelStatus == null;
        closesAtMissing = viewModelClosesAt == null;
        // record which fallback each text takes
        dirtyFlags |= addressMissing ? 0x100L : 0x80L;
        dirtyFlags |= statusMissing ? 0x40L : 0x20L;
        dirtyFlags |= closesAtMissing ? 0x10L : 0x8L;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // missing fields fall back to a string resource
        subtitleText = closesAtMissing ? subtitle.getResources().getString(2132017280) : viewModelClosesAt;
        statusText = statusMissing ? status.getResources().getString(2132017280) : viewModelStatus;
        titleText = addressMissing ? title.getResources().getString(2132017280) : viewModelAddress;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusText);
      ChatViewsKt.applyStoreStateColor(this.status, viewModel);
      // The detail view shows the item's title, which has no fallback.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, viewModelName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
    // localize variables for thread safety
    // listener
    ItemViewBinder listener = mListener;
    // viewModel
    StoresByCategoryStoreItem viewModel = mViewModel;

    // With no listener the click is ignored. The view model may be null and is passed on as it is.
    if (listener != null) {
      listener.bind(callbackArg_0, viewModel);
    }
  }
}
