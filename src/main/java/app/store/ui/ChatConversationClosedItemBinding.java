package app.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of chat_conversation_closed_item.xml, the line in a conversation that tells that the
 * store closed it. It binds no variable; the chat DataBinderMapperImpl maps its views and builds
 * it.
 */
public class ChatConversationClosedItemBinding extends ViewDataBinding {
  public final TextView messageText;

  /** 0x1 is a full rebind. */
  public long mDirtyFlags = -1L;

  public ChatConversationClosedItemBinding(DataBindingComponent bindingComponent, View root,
      TextView messageText) {
    super(bindingComponent, root, 0);
    this.messageText = messageText;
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
