/*
 * Fills a store card from a store item and forwards clicks on the whole card to a listener.
 * setVariable stores the view model or listener itself, sets a dirty bit under the lock and
 * requests a rebind. executeBindings takes and clears the bits, rebuilds the texts when the
 * view-model or initial bit is set, and installs the card's click listener only on the initial
 * pass. Clicks read the current listener and item when they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.flow.ItemViewBinder;
import app.generated.callback.OnClickListener;
import app.stores.ui.StoreUiItem;
import app.stores.ui.StoresByCategoryStoreItem;

import chatmessages.ChatViewsKt;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBindingImpl extends CardItemBinding implements OnClickListener.Listener {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131361964, 5);
    sViewsWithIds.put(2131362249, 6);
    sViewsWithIds.put(2131362774, 7);
    sViewsWithIds.put(2131362758, 8);
  }

  // bit 0: view model, bit 1: listener, bit 2: initial binding
  public long mDirtyFlags = -1L;

  public final OnClickListener mCallback;

  public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots: tagged views at 0 to 4, and views found by id through sViewsWithIds at 5 to 8.
    // Of those found by id, only slot 6, the icon, is kept.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[0]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // These tags served only to let mapBindings find the views.
    this.card.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.status.setTag(null);
    this.detail.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this);
    // Sets the flags to 4, the initial bit, so the first pass installs the click listener and
    // fills every text.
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
      // Id 10 stores the view model and sets bit 0; id 1 stores the listener and sets bit 1. Each
      // then notifies and requests a rebind. Other ids return false.
      if (10 == variableId) {
        this.mViewModel = (StoresByCategoryStoreItem) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
      }
      else if (1 == variableId) {
        this.mListener = (ItemViewBinder) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Bit 1 lies outside both masks tested in executeBindings, so this pass only clears the
        // flags; clicks read mListener directly.
        requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock means changes made during the pass
      // set new bits for a later pass.
      dirtyFlags = mDirtyFlags;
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
    // For example, on the first pass the flags are 4: 4 & 5 is non-zero, so the texts are built,
    // and 4 & 4 is non-zero, so the card listener is set.
    if ((dirtyFlags & 0x5L) != 0) {
        StoreUiItem viewModelStoreUiDetails = null;
        if (viewModel != null) {
          viewModelStoreUiDetails = viewModel.getStoreUiDetails();
        }
        // With no view model or no details, all strings stay null. The title, subtitle and status
        // then use the string resource, and the detail view gets null.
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
      // The whole card is the click target.
      this.card.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusText);
      ChatViewsKt.applyStoreStateColor(this.status, viewModel);
      // The detail view shows the item's title, with no fallback.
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

    // A click with no listener does nothing; a null view model is still passed through.
    if (listener != null) {
      listener.bind(callbackArg_0, viewModel);
    }
  }
}
