package chatbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of selected_conversation_list_item.xml. Its views (two images, two texts and a divider,
 * tagged binding_1 to binding_5) have no expressions and no fields here, so there is nothing to
 * bind.
 */
public class SelectedConversationListItemBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * 0x1 means a full rebind; there are no variables.
   */
  public long mDirtyFlags = -1L;

  public SelectedConversationListItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
