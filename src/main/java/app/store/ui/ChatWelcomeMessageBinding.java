/*
 * Holds the welcome item's views for data binding. The constructor stores the message text view,
 * and the dirty-flag methods track whether a rebind is due, but executeBindings only clears the
 * flags and writes no view.
 */
package app.store.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatec.hatch.R;

/**
 * Binding of chat_welcome_message.xml, the welcome item at the top of a new conversation. It binds
 * no variable; the chat DataBinderMapperImpl maps its views and builds it.
 */
public class ChatWelcomeMessageBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps six layout view ids to the indices 1 to 6, each id once.
    sViewsWithIds.put(R.id.chat_welcome_image, 1);
    sViewsWithIds.put(R.id.chat_welcome_guideline_top, 2);
    sViewsWithIds.put(R.id.chat_welcome_guideline_start, 3);
    sViewsWithIds.put(R.id.chat_welcome_guideline_end, 4);
    sViewsWithIds.put(R.id.chat_welcome_title, 5);
    sViewsWithIds.put(R.id.chat_welcome_text, 6);
  }

  public final TextView messageText;

  /** 0x1 is a full rebind. */
  public long mDirtyFlags = -1L;

  public ChatWelcomeMessageBinding(DataBindingComponent bindingComponent, View root,
      TextView messageText) {
    // Zero local fields: no observable value is watched, matching onFieldChange, which reports no
    // change.
    super(bindingComponent, root, 0);
    this.messageText = messageText;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is set here, so hasPendingBindings answers true until executeBindings clears
      // it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction, because the flags start at -1 with all bits set, until the first
      // executeBindings, and again after invalidateAll.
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
      // Clearing the flags is the whole binding pass, so text put on messageText elsewhere is
      // kept.
      mDirtyFlags = 0;
    }
  }
}
