package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatec.hatch.R;

/**
 * Binding of chat_store_not_working_info_message.xml, the item that tells that the store does not
 * answer chats now. It binds no variable; the chat DataBinderMapperImpl maps its views and builds
 * it.
 */
public class ChatStoreNotWorkingInfoMessageBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.chat_store_not_working_background, 1);
    sViewsWithIds.put(R.id.chat_store_not_working_text, 2);
    sViewsWithIds.put(R.id.chat_store_not_working_close, 3);
  }

  public final ImageView closeButton;

  /** 0x1 is a full rebind. */
  public long mDirtyFlags = -1L;

  public ChatStoreNotWorkingInfoMessageBinding(DataBindingComponent bindingComponent, View root,
      ImageView closeButton) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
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
