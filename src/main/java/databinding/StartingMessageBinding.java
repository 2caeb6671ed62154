/*
 * Gives typed access to an inflated starting_message notice. inflate creates the layout and passes
 * it to bind, which is also the entry point for a view inflated elsewhere. bind requires a
 * FrameLayout root with a message_text child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdatec.hatch.R;

/**
 * View binding of starting_message.xml, a one-line notice in the chat message list.
 */
public final class StartingMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  private StartingMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only adds the root to parent after inflation, so parent must not be null when
    // it is true. The one-argument overload passes null with false.
    View root = inflater.inflate(R.layout.starting_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartingMessageBinding bind(@NonNull View rootView) {
    int id = R.id.message_text;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    // When the child is missing, the exception message carries the resource name of the id rather
    // than its number.
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new StartingMessageBinding((FrameLayout) rootView, messageText);
  }
}
