/*
 * Declares a binding for a screen that nests two other bindings, a bottom bar and a button panel,
 * next to a floating action button. It holds a store locator view model that subclasses receive
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.storelocator.StoreLocatorViewModel;

public abstract class FabPanelBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StoreItemBinding2 bottomBar;

  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final FloatingActionButton fab;

  public StoreLocatorViewModel mViewModel;

  public FabPanelBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
      StoreItemBinding2 bottomBar, ButtonPanelBinding buttonPanel, FloatingActionButton fab) {
    // The 4 reserves that many observed-field slots for the subclass's onFieldChange ids.
    super(_bindingComponent, _root, 4);
    this.root = root;
    this.bottomBar = bottomBar;
    this.buttonPanel = buttonPanel;
    this.fab = fab;
  }

  public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);
}
