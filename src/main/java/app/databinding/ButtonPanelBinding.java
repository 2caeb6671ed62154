/*
 * Declares a binding for a panel with one button and four text views. It holds the store item the
 * panel shows and the listener that a click is handed to. Subclasses receive both through the two
 * abstract setters and fill the views from the item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.ItemViewBinder;
import app.stores.ui.StoresByCategoryStoreItem;

public abstract class ButtonPanelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView detail;

  public StoresByCategoryStoreItem mViewModel;
  public ItemViewBinder mListener;

  public ButtonPanelBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
      Button button, TextView title, TextView subtitle, TextView status, TextView detail) {
    // The zero gives the base binding no observed-field slots, so no onFieldChange ids are ever
    // registered.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
    this.status = status;
    this.detail = detail;
  }

  public abstract void setViewModel(@Nullable StoresByCategoryStoreItem viewModel);

  public abstract void setListener(@Nullable ItemViewBinder listener);
}
