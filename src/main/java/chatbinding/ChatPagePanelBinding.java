/*
 * View binding of the chat page's dismissable panel. inflate inflates the layout unattached, adds
 * it to the parent when asked, and passes it to bind. bind finds the close button and the text by
 * id and wraps them with the LinearLayout root. FragmentChatPageBinding calls bind on each of its
 * two panel includes.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdatec.hatch.R;

/**
 * View binding of chat_page_panel.xml, a dismissable notice of the chat page.
 */
public final class ChatPagePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView panelText;

  private ChatPagePanelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView panelText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.panelText = panelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPagePanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves the id of the first view not
    // found, and that id names the error below.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.panel_text;
      TextView panelText = ViewBindings.findChildViewById(rootView, id);
      if (panelText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ChatPagePanelBinding((LinearLayout) rootView, closeButton, panelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view's id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
