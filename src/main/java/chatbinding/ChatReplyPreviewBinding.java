/*
 * View binding of a link preview row with an image, a title and a URL text. inflate inflates the
 * layout unattached, attaches it if asked, and hands it to bind. bind looks the three views up by
 * id in that order and wraps them with the LinearLayout root. FragmentChatPageBinding uses bind on
 * its link_preview include.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdatec.hatch.R;

/**
 * View binding of chat_reply_preview.xml, the preview of the link in the message being written.
 */
public final class ChatReplyPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urlText;

  private ChatReplyPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the call returns the row's own
    // root. Passing true would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.chat_reply_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, then title, then URL. When more than one view is missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.url_text;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another layout type throws ClassCastException
      // rather than the missing-view error.
      return new ChatReplyPreviewBinding((LinearLayout) rootView, image, titleText, urlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the failing id's full resource name, which is looked up from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
