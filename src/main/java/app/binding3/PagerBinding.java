/*
 * Declares a CoordinatorLayout, a ViewPager2 and the FavoritesViewModel slot for a paged favorites
 * screen. The presenter is set through the abstract setPresenter, and two local field slots are
 * kept for observed values.
 */
package app.binding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.refresh.FavoritesViewModel;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final CoordinatorLayout coordinatorLayout;
    public FavoritesViewModel presenter;
    public final ViewPager2 pager;

    public abstract void setPresenter(FavoritesViewModel favoritesViewModel);

    public PagerBinding(androidx.databinding.DataBindingComponent component, View view, CoordinatorLayout coordinatorLayout2, ViewPager2 viewPager2) {
        super(component, view, 2);
        this.coordinatorLayout = coordinatorLayout2;
        this.pager = viewPager2;
    }
}
