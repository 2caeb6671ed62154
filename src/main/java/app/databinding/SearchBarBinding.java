/*
 * Declares a binding that pairs a button and a title with two constraint layouts and a nested
 * bottom-sheet binding. It holds a store detail view model that subclasses receive through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.storelocator.StoreDetailViewModel;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final StoreItemBinding2 bottomSheet;

  public StoreDetailViewModel mViewModel;

  public SearchBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button button, TextView title,
      ConstraintLayout content, ConstraintLayout footer, StoreItemBinding2 bottomSheet) {
    // Two observed-field slots are reserved for the subclass's onFieldChange ids.
    super(_bindingComponent, _root, 2);
    this.button = button;
    this.title = title;
    this.content = content;
    this.footer = footer;
    this.bottomSheet = bottomSheet;
  }

  public abstract void setViewModel(@Nullable StoreDetailViewModel viewModel);
}
