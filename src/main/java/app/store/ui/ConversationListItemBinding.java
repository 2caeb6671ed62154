/*
 * Holds one inbox row's views: title, last message, time and the unread marker. The constructor
 * only stores the views it is given, so filling them is left to whoever holds the binding. The
 * dirty flags start fully set, are reset to 0x1 by invalidateAll and are cleared by
 * executeBindings.
 */
package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatec.hatch.R;

/**
 * Binding of conversation_list_item.xml, one conversation of the inbox: its title, last message,
 * time and unread mark. It binds no variable; the chat DataBinderMapperImpl maps its views and
 * builds it.
 */
public class ConversationListItemBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Six view ids are keyed to the indices 1 to 6; four of these views are also passed to the
    // constructor as fields.
    sViewsWithIds.put(R.id.conversation_unread_messages_counter, 1);
    sViewsWithIds.put(R.id.conversation_store_image, 2);
    sViewsWithIds.put(R.id.conversation_time_text, 3);
    sViewsWithIds.put(R.id.conversation_last_message, 4);
    sViewsWithIds.put(R.id.conversation_title, 5);
    sViewsWithIds.put(R.id.conversation_divider, 6);
  }

  public final TextView lastMessage;
  public final TextView timeText;
  public final TextView title;
  /**
   * A plain View, not a TextView, so the row can show it or hide it but it has no count text of
   * its own.
   */
  public final View unreadMessagesCounter;

  /** 0x1 is a full rebind. */
  public long mDirtyFlags = -1L;

  public ConversationListItemBinding(DataBindingComponent bindingComponent, View root,
      TextView lastMessage, TextView timeText, TextView title, View unreadMessagesCounter) {
    // Zero local fields are passed, so onFieldChange is never told of a change to act on.
    super(bindingComponent, root, 0);
    this.lastMessage = lastMessage;
    this.timeText = timeText;
    this.title = title;
    this.unreadMessagesCounter = unreadMessagesCounter;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The 0x1 bit stands for the whole row; no finer flag exists because no variable is bound.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is read under the same lock as the writes in invalidateAll and executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused with false, so the row cannot be filled through setVariable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to 0 ends the pending rebind without touching the four views.
      mDirtyFlags = 0;
    }
  }
}
