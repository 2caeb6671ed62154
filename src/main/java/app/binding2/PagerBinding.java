/*
 * Abstract binding holding a LoadingViewModel item, an included text binding and a ViewPager2,
 * which subclasses fill in.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.deeplink.LoadingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public LoadingViewModel item;

  public final TextBaseBinding includedBinding;

  public final ViewPager2 pager;

  public PagerBinding(DataBindingComponent component, View view, TextBaseBinding includedBinding, ViewPager2 pager) {

    // Three observable slots; HomePagerBinding uses 1 and 2 for the item's pageIndex and
    // loadingActive.
    super(component, view, 3);

    this.includedBinding = includedBinding;
    this.pager = pager;
  }

  public abstract void setItem(LoadingViewModel item);

}
