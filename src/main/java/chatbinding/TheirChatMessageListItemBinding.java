/*
 * Holds the views of one incoming chat message row without binding any data to them. inflate
 * always inflates the layout unattached and adds it to the parent by hand if asked. bind has
 * mapBindings collect the root and the five tagged views into an array. The private constructor
 * casts that array into the public fields, clears the tags and requests a first pass.
 * executeBindings only clears the dirty flags.
 */
package chatbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatec.hatch.R;

/**
 * Binding of layout_their_chat_message_list_item.xml, a message from the store. Its views are found
 * by their binding_N tags: 1 message text, 2 avatar, 3 responder line, 4 time, 5 the group of the
 * responder line and time.
 */
public class TheirChatMessageListItemBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group nameTimeGroup;

  @NonNull
  public final TextView actionText;

  /**
   * 0x1 means a full rebind; there are no variables.
   */
  public long mDirtyFlags = -1L;

  /**
   * Takes views already mapped by a DataBinderMapper, which then tags the root and invalidates.
   */
  public TheirChatMessageListItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView avatar, TextView subtitleText, TextView titleText, Group nameTimeGroup,
      TextView actionText) {
    super(bindingComponent, root, 0);
    this.avatar = avatar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.nameTimeGroup = nameTimeGroup;
    this.actionText = actionText;
  }

  private TheirChatMessageListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the ConstraintLayout root, and the other indices follow the binding_N tags, so
    // array order differs from field order: titleText takes index 1 but is the third field.
    this(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1], (Group) bindings[5], (TextView) bindings[4]);
    // Each tag is cleared once its view is mapped, and setRootTag then stores this binding on the
    // root view.
    avatar.setTag(null);
    subtitleText.setTag(null);
    titleText.setTag(null);
    nameTimeGroup.setTag(null);
    actionText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static TheirChatMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still gives the view the parent's layout params; adding it
    // below then needs a non-null root.
    View view = inflater.inflate(R.layout.layout_their_chat_message_list_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TheirChatMessageListItemBinding bind(@NonNull View view) {
    // 6 counts the root plus binding_1 to binding_5; sViewsWithIds is null because no view here is
    // found by id alone.
    return new TheirChatMessageListItemBinding(null, view,
        mapBindings(null, view, 6, null, sViewsWithIds));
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
      // Clearing the flags is the whole rebind, so hasPendingBindings turns false after the first
      // pass.
      mDirtyFlags = 0;
    }
  }
}
