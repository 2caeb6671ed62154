/*
 * Binds fragment_chat_inbox.xml by data binding with no variables. A static table gives each view
 * id a slot, mapBindings fills an array of eight views from the inflated tree, and the private
 * constructor copies the slots into final fields. The dirty flag starts at -1, invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings clears it, so hasPendingBindings stays true
 * from construction until the first binding pass has run.
 */
package chatbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galdatec.hatch.R;

/**
 * Binding of fragment_chat_inbox.xml. The layout has no binding expressions, so every view is
 * found by its id: 1 back button, 2 favourite store row, 3 its conversation name, 4 its last
 * message, 5 its time, 6 its unread marker, 7 the list of conversations.
 */
public class ChatInboxBinding extends ViewDataBinding {

  /**
   * Each value is an index into the array that mapBindings returns. Slot 0 is the root, which has
   * no entry here, so a new view needs both an entry and a larger count than 8 in the public
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.my_favorite_store_item, 2);
    sViewsWithIds.put(R.id.empty_text, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.message_text, 5);
    sViewsWithIds.put(R.id.unread_messages_counter, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  /**
   * The back button, as a binding whose root is the button.
   */
  @NonNull
  public final ViewBinding backButton;

  @NonNull
  public final ConstraintLayout myFavoriteStoreItem;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View unreadMessagesCounter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 0x1 means a full rebind; there are no variables.
   */
  public long mDirtyFlags = -1L;

  public ChatInboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ChatInboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ImageButton backButtonView = (ImageButton) bindings[1];
    // The lambda serves as the ViewBinding whose getRoot returns the button. It captures the local
    // variable, not the array.
    this.backButton = () -> backButtonView;
    this.myFavoriteStoreItem = (ConstraintLayout) bindings[2];
    this.emptyText = (TextView) bindings[3];
    this.subtitleText = (TextView) bindings[4];
    this.messageText = (TextView) bindings[5];
    this.unreadMessagesCounter = (View) bindings[6];
    this.recyclerView = (RecyclerView) bindings[7];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding as the root's tag, so the binding can be found again from the view.
    setRootTag(root);
    // Marks the binding fully dirty, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @NonNull
  public static ChatInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated unattached so that the call returns the layout's root and not the
    // parent. The view is added by hand below.
    View view = inflater.inflate(R.layout.fragment_chat_inbox, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ChatInboxBinding(null, view);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; it does not run it now.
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
    // There are no observable fields, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to set, so clearing the flag is all that ends a pending rebind.
      mDirtyFlags = 0;
    }
  }
}
