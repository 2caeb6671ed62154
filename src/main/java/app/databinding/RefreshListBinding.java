/*
 * Declares a binding for a list screen with a swipe refresh layout, two recycler views, a
 * constraint Group and a retry button. It holds a feed view model that subclasses receive through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.storelocator.FeedViewModel;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {
  public static final int sNoId = 0;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView recyclerList;

  public FeedViewModel mViewModel;

  public RefreshListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, SwipeRefreshLayout refreshLayout,
      RecyclerView list, Group emptyGroup, Button retryButton, RecyclerView recyclerList) {
    // Nine observed-field slots are reserved for the subclass to register observables under.
    super(_bindingComponent, _root, 9);
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.emptyGroup = emptyGroup;
    this.retryButton = retryButton;
    this.recyclerList = recyclerList;
  }

  public abstract void setViewModel(@Nullable FeedViewModel viewModel);
}
