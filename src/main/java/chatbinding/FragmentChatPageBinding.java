/*
 * View binding of the conversation screen. bind finds eight views by id in a fixed order. It turns
 * the two panel includes into ChatPagePanelBinding and the link preview include into
 * ChatReplyPreviewBinding, then builds the binding with the LinearLayout root. The first id that
 * cannot be found stops the search and throws NullPointerException naming that id. A nested bind
 * throws the same way when a view inside an include is missing. inflate inflates unattached, adds
 * the view to the parent only when asked, then binds it.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdatec.hatch.R;

/**
 * View binding of fragment_chat_page.xml, the screen of one conversation.
 */
public final class FragmentChatPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * firstPanel and secondPanel share one panel layout. They are told apart only by their include
   * ids.
   */
  @NonNull
  public final ChatPagePanelBinding firstPanel;

  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar inputLoading;

  @NonNull
  public final ChatReplyPreviewBinding linkPreview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChatPagePanelBinding secondPanel;

  @NonNull
  public final ImageButton sendButton;

  private FragmentChatPageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ChatPagePanelBinding firstPanel, @NonNull EditText input,
      @NonNull ProgressBar inputLoading, @NonNull ChatReplyPreviewBinding linkPreview,
      @NonNull RecyclerView recyclerView, @NonNull ChatPagePanelBinding secondPanel,
      @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstPanel = firstPanel;
    this.input = input;
    this.inputLoading = inputLoading;
    this.linkPreview = linkPreview;
    this.recyclerView = recyclerView;
    this.secondPanel = secondPanel;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.first_panel;
      // The include is found by its include id, which replaces the panel layout's root id. Its
      // children are then found by the panel's own bind.
      View firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }
      // A panel without its close button or text throws from inside this call. The message then
      // names that panel child's id, not one of this screen's ids.
      ChatPagePanelBinding bindingFirstPanel = ChatPagePanelBinding.bind(firstPanel);

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_loading;
      ProgressBar inputLoading = ViewBindings.findChildViewById(rootView, id);
      if (inputLoading == null) {
        break missingId;
      }

      id = R.id.link_preview;
      View linkPreview = ViewBindings.findChildViewById(rootView, id);
      if (linkPreview == null) {
        break missingId;
      }
      // A preview missing its image, title or URL text throws from ChatReplyPreviewBinding.bind,
      // before the remaining views of this screen are searched.
      ChatReplyPreviewBinding bindingLinkPreview = ChatReplyPreviewBinding.bind(linkPreview);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_panel;
      View secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }
      // The same bind as the first panel, on a separate view, gives a separate binding instance.
      ChatPagePanelBinding bindingSecondPanel = ChatPagePanelBinding.bind(secondPanel);

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Execution reaches this point only after every lookup above has succeeded, so every field
      // matches its non-null annotation.
      return new FragmentChatPageBinding((LinearLayout) rootView, backButton, bindingFirstPanel, input,
          inputLoading, bindingLinkPreview, recyclerView, bindingSecondPanel, sendButton);
    }
    // id still holds the last id tried, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
