/*
 * Binds one inflated inbox_item row. The inflate overloads inflate the layout and hand it to bind,
 * which finds the four child views and builds the binding around a ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdatec.hatch.R;

/**
 * View binding of inbox_item.xml, one row of the chat inbox.
 */
public final class InboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  /**
   * This is typed only as View, so the layout may use any kind of view for the unread counter.
   */
  @NonNull
  public final View unreadMessagesCounter;

  private InboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lastMessage,
      @NonNull TextView timeText, @NonNull TextView title, @NonNull View unreadMessagesCounter) {
    this.rootView = rootView;
    this.lastMessage = lastMessage;
    this.timeText = timeText;
    this.title = title;
    this.unreadMessagesCounter = unreadMessagesCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind sees the row's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; a missing one throws with the name of its id.
   */
  @NonNull
  public static InboxItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and breaks out of this block on a miss, so the shared
    // code after the block reports the first view that is absent. For example, if last_message is
    // found but time_text is not, id holds R.id.time_text at the break and the exception names
    // that resource. In that case title and unread_messages_counter are never searched.
    missingId: {
      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread_messages_counter;
      View unreadMessagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesCounter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InboxItemBinding((ConstraintLayout) rootView, lastMessage, timeText, title,
          unreadMessagesCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
