/*
 * Base binding for a pager screen: a coordinator layout, an included header button binding and a
 * ViewPager2, all driven by a StashViewModel set through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.commerce.StashViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.ButtonBinding;

public abstract class CoordinatorPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public StashViewModel viewModel;

    public final CoordinatorLayout coordinatorLayout;

    public final ButtonBinding pagerHeader;

    public final ViewPager2 viewPager;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves three observable slots, matching the three cases CoordinatorPagerBindingImpl
     * handles in onFieldChange, and keeps each view argument in its field.
     */
    public CoordinatorPagerBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout pagerCoordinator, ButtonBinding headerButton, ViewPager2 stashPager) {
        super(bindingComponent, root, 3);
        coordinatorLayout = pagerCoordinator;
        pagerHeader = headerButton;
        viewPager = stashPager;
    }
    
    public abstract void setViewModel(StashViewModel viewModel);
}
