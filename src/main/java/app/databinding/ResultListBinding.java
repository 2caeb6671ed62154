/*
 * Declares a binding for a list page with two buttons and a recycler view inside a constraint
 * layout, holding a store selection view model. A static inflate method builds a concrete binding
 * from the inflated page, and the constructor also looks up a content view by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.storelocator.StoreSelectionViewModel;

public abstract class ResultListBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout root;

  public StoreSelectionViewModel mViewModel;

  /** The page's content, which the navigation bar's insets pad. */
  @NonNull
  public final View contentLayout;

  public ResultListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button primaryButton,
      Button secondaryButton, RecyclerView list, ConstraintLayout root) {
    // Five observed-field slots are reserved for the subclass's onFieldChange ids.
    super(_bindingComponent, _root, 5);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.list = list;
    this.root = root;
    // Found on the inflated root by id, unlike the other views, which are passed in already
    // mapped.
    this.contentLayout = _root.findViewById(com.galdatec.hatch.R.id.content_layout);
  }

  /** The nearby stores page (fragment_find_near_by_stores). */
  public static ResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the caller's parent and attachToRoot flag and wraps the result with no binding
    // component.
    return new storebinding.FragmentFindNearByStoresBindingImpl(null, inflater.inflate(com.galdatec.hatch.R.layout.fragment_find_near_by_stores, root, attachToRoot));
  }

  public abstract void setViewModel(@Nullable StoreSelectionViewModel viewModel);
}
