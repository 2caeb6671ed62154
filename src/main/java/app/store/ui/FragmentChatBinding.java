/*
 * Declares the chat screen binding's views: the message list, input, send and back controls,
 * header texts, progress and content group. It also holds three included bindings, for the
 * notifications prompt, the store-not-working notice and the link preview. The constructor stores
 * each view once. The view model lives in a public field that only a subclass fills, through
 * setViewModel.
 */
package app.store.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.conversation.ConversationViewModel;
import app.ui.binding2.ClickListenerBinding;
import chatbinding.LinkPreviewLayoutBinding;

/**
 * Base of ChatBinding, the binding of fragment_active_chat: the conversation's views and its
 * included layouts, and the ConversationViewModel that ChatBinding binds.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  /**
   * These included bindings are full bindings of their own, so their views are reached through
   * them, for example notificationsLayout.enableButton.
   */
  public final ChatEnableNotificationsBinding notificationsLayout;
  public final ClickListenerBinding backButton;
  public final EditText input;
  public final ConstraintLayout linkPreviewLayout;
  public final Group contentGroup;
  public final CircularProgressIndicator progress;
  /**
   * linkPreview is the included layout's binding, while linkPreviewLayout is a separate
   * ConstraintLayout field, so the two are set independently.
   */
  public final LinkPreviewLayoutBinding linkPreview;
  public final TextView statusView;
  public final TextView storeView;
  public final ConstraintLayout rootLayout;
  public final ImageView sendButton;
  public final ChatStoreNotWorkingInfoMessageBinding storeNotWorkingLayout;
  public final TextView titleView;
  /**
   * It stays null after construction, since this class never assigns it, so code reading it before
   * setViewModel gets null.
   */
  public ConversationViewModel mViewModel;

  public FragmentChatBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, ChatEnableNotificationsBinding notificationsLayout,
      ClickListenerBinding backButton, EditText input, ConstraintLayout linkPreviewLayout,
      Group contentGroup, CircularProgressIndicator progress, LinkPreviewLayoutBinding linkPreview,
      TextView statusView, TextView storeView, ConstraintLayout rootLayout, ImageView sendButton,
      ChatStoreNotWorkingInfoMessageBinding storeNotWorkingLayout, TextView titleView) {
    // 11 local fields: the observed values of ChatBinding.onFieldChange, ids 0 to 10.
    super(_bindingComponent, _root, 11);
    // Each parameter is stored as given, with no null check, so a null here surfaces only when
    // that view is used.
    this.recyclerView = recyclerView;
    this.notificationsLayout = notificationsLayout;
    this.backButton = backButton;
    this.input = input;
    this.linkPreviewLayout = linkPreviewLayout;
    this.contentGroup = contentGroup;
    this.progress = progress;
    this.linkPreview = linkPreview;
    this.statusView = statusView;
    this.storeView = storeView;
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
    this.storeNotWorkingLayout = storeNotWorkingLayout;
    this.titleView = titleView;
  }

  /**
   * A subclass implements this, so it decides how mViewModel is set and which rebinds follow.
   */
  public abstract void setViewModel(ConversationViewModel viewModel);
}
