package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.flow.ItemViewBinder;
import app.stores.ui.StoresByCategoryStoreItem;

/**
 * Binding of layout_choose_store_by_category_store_item: one store row, its item and the view model
 * that a tap on the row is handed to (SearchBarBinding's and FabPanelBinding's included store).
 */
public abstract class StoreItemBinding2 extends androidx.databinding.ViewDataBinding {
  public StoresByCategoryStoreItem mItem;

  public ItemViewBinder mViewModel;

  public StoreItemBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItem(@Nullable StoresByCategoryStoreItem item);

  public abstract void setViewModel(@Nullable ItemViewBinder viewModel);
}
