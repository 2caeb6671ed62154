/*
 * Declares a binding for a card item with an icon and four text views. It holds the store item
 * shown and the listener a card click is handed to. It has no abstract setters, so its subclass
 * stores mViewModel and mListener directly in setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.flow.ItemViewBinder;
import app.stores.ui.StoresByCategoryStoreItem;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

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

  public CardItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialCardView card,
      ImageView icon, TextView title, TextView subtitle, TextView status, TextView detail) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.status = status;
    this.detail = detail;
  }
}
