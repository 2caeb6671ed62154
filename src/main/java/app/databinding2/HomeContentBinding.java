/*
 * Abstract binding base for a home content screen with a header, tabbed pager, scroll view, search
 * bar binding and footer. It only stores what it is given and a ProductDetailViewModel, and leaves
 * setHomeState to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import app.commerce.ProductDetailViewModel;
import app.feed.card.AbstractSearchBarBinding;

public abstract class HomeContentBinding extends ViewDataBinding {
    public final ImageButton actionButton;

    public final ConstraintLayout bottomLayout;

    public final TextView badgeView;

    public final ImageButton toolbarButton;

    public final CoordinatorLayout coordinator;

    public final ConstraintLayout contentLayout;

    public final MaterialDivider divider;

    public final LinearLayout footer;

    public final LinearLayout headerContainer;

    public final ConstraintLayout headerLayout;

    public final AbstractSearchBarBinding searchBar;

    public final ImageView bottomIcon;

    public final ImageView iconView;

    public final ViewPager2 pager;

    public final ScrollView scrollView;

    public final TabLayout tabLayout;

    public final TextView bottomText;

    public final TextView subtitleView;

    public final TextView primaryText;

    public final TextView titleView;

    public final TextView secondaryText;

    /**
     * This base never reads or writes it; only subclasses do.
     */
    public ProductDetailViewModel homeViewModel;

    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    /**
     * Parameter names differ from the fields they fill: sliderContainer becomes contentLayout,
     * headerView becomes headerLayout, toolbarAction becomes actionButton and backButton becomes
     * toolbarButton. footerView, footerIcon and footerText become bottomLayout, bottomIcon and
     * bottomText. Neighbours share types (three ConstraintLayouts, two ImageButtons, six
     * TextViews), so a swapped argument still compiles.
     */
    public HomeContentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView title,
            MaterialDivider divider,
            ImageButton toolbarAction,
            LinearLayout headerContainer,
            TextView subtitle,
            ConstraintLayout headerView,
            ImageView iconView,
            TextView badge,
            ConstraintLayout sliderContainer,
            ViewPager2 viewPager,
            TabLayout tabBar,
            ScrollView scrollView,
            AbstractSearchBarBinding searchBarView,
            CoordinatorLayout coordinator,
            LinearLayout footer,
            ImageButton backButton,
            TextView primaryText,
            TextView secondaryText,
            ConstraintLayout footerView,
            ImageView footerIcon,
            TextView footerText
    ) {
        // 12 sizes the superclass's table of watched observables, so subclass registration ids
        // must lie from 0 to 11.
        super(bindingComponent, root, 12);
        this.titleView = title;
        this.divider = divider;
        this.actionButton = toolbarAction;
        this.headerContainer = headerContainer;
        this.subtitleView = subtitle;
        this.headerLayout = headerView;
        this.iconView = iconView;
        this.badgeView = badge;
        this.contentLayout = sliderContainer;
        this.pager = viewPager;
        this.tabLayout = tabBar;
        this.scrollView = scrollView;
        this.searchBar = searchBarView;
        this.coordinator = coordinator;
        this.footer = footer;
        this.toolbarButton = backButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.bottomLayout = footerView;
        this.bottomIcon = footerIcon;
        this.bottomText = footerText;
    }

    public abstract void setHomeState(ProductDetailViewModel homeState);
}
