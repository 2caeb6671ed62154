/*
 * Abstract data-binding base for a screen layout that keeps final references to a store-choice
 * include, a close-button include, a list, title, subtitle, empty and message texts, two
 * constraint containers and a divider. A concrete subclass maps the inflated views and passes them
 * to this constructor. It also implements setViewModel, which stores the model and schedules a
 * rebind.
 */
package app.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.InStoreReceiptViewModel;
import app.feed.card.LayoutChooseMyStoreBinding;
import app.ui.binding2.ImageButtonBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatBaseBinding extends ViewDataBinding {
  /**
   * Public and mutable; a subclass's setViewModel writes it and that subclass's executeBindings
   * reads it on each pass.
   */
  public InStoreReceiptViewModel mViewModel;
  public final LayoutChooseMyStoreBinding chooseStoreLayout;
  public final ImageButtonBinding closeButton;
  public final RecyclerView recyclerView;
  public final TextView subtitleText;
  public final TextView titleText;
  public final ConstraintLayout contentLayout;
  public final TextView emptyText;
  public final ConstraintLayout notificationLayout;
  public final TextView messageText;
  public final View divider;

  public ChatBaseBinding(DataBindingComponent _bindingComponent, View _root, LayoutChooseMyStoreBinding chooseStoreLayout,
      ImageButtonBinding closeButton, RecyclerView recyclerView, TextView subtitleText,
      TextView titleText, ConstraintLayout contentLayout, TextView emptyText,
      ConstraintLayout notificationLayout, TextView messageText, View divider) {
    // The 5 is the number of observable slots a subclass may register, numbered 0 to 4 in its
    // onFieldChange.
    super(_bindingComponent, _root, 5);
    this.chooseStoreLayout = chooseStoreLayout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.notificationLayout = notificationLayout;
    this.messageText = messageText;
    this.divider = divider;
  }

  /**
   * Implementations must store the model in mViewModel and mark it dirty so the next bindings pass
   * reads the new model.
   */
  public abstract void setViewModel(InStoreReceiptViewModel viewModel);
}
