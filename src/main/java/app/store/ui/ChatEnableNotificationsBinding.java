package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.galdatec.hatch.R;

/**
 * Binding of chat_enable_notifications.xml, the item that asks to turn notifications on, so that
 * the store's answers are seen. It binds no variable; the chat DataBinderMapperImpl maps its views
 * and builds it.
 */
public class ChatEnableNotificationsBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.chat_enable_notifications_background, 1);
    sViewsWithIds.put(R.id.chat_enable_notifications_text, 2);
    sViewsWithIds.put(R.id.chat_enable_notifications_close, 3);
    sViewsWithIds.put(R.id.chat_enable_notifications_button, 4);
  }

  public final ImageView closeButton;
  public final MaterialButton enableButton;

  /** 0x1 is a full rebind. */
  public long mDirtyFlags = -1L;

  public ChatEnableNotificationsBinding(DataBindingComponent bindingComponent, View root,
      ImageView closeButton, MaterialButton enableButton) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.enableButton = enableButton;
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
