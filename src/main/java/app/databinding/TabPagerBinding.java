/*
 * Declares a binding for a tabbed screen: three nested bindings for an app bar, a search bar and a
 * search panel, plus a tab layout, a divider and a view pager. It holds a screen view model that
 * subclasses receive through setViewModel. Five observed-field slots are reserved, which the
 * subclass fills with the nested bindings and two of the view model's observables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding2.EmptyBinding;
import app.ui.binding2.ImageButtonBinding;
import app.storelocator.ScreenViewModel;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  public ScreenViewModel mViewModel;

  @NonNull
  public final ImageButtonBinding appBar;

  @NonNull
  public final EmptyBinding searchBar;

  @NonNull
  public final TextFieldBinding searchPanel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButtonBinding appBar,
      EmptyBinding searchBar, TextFieldBinding searchPanel, ConstraintLayout root, TabLayout tabs,
      View divider, ViewPager2 pager) {
    super(_bindingComponent, _root, 5);
    this.appBar = appBar;
    this.searchBar = searchBar;
    this.searchPanel = searchPanel;
    this.root = root;
    this.tabs = tabs;
    this.divider = divider;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable ScreenViewModel viewModel);
}
