/*
 * Declares a binding for a store details panel made of three buttons and six labels. It also holds
 * the store details view model that a subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storelocator.StoreDetailsViewModel;

public abstract class ListPanelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button first;

  @NonNull
  public final Button second;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView label6;

  public StoreDetailsViewModel mViewModel;

  public ListPanelBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button first, Button second,
      TextView label1, TextView label2, TextView label3, TextView label4, TextView label5,
      Button action, TextView label6) {
    // Zero observed-field slots, so the base binding registers no observables for this layout.
    super(_bindingComponent, _root, 0);
    this.first = first;
    this.second = second;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.action = action;
    this.label6 = label6;
  }

  /**
   * Callers hand over the view model here, and mViewModel keeps it for the subclass to read when
   * it binds.
   */
  public abstract void setViewModel(@Nullable StoreDetailsViewModel viewModel);
}
