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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.commerce.ProductDetailViewModel;
import app.feed.card.AbstractSearchBarBinding;

/**
 * The product detail screen's binding base: the views that ProductDetailBinding passes from its
 * slot array, named after the ids that the slots map, and its bound view model.
 */
public abstract class ProductDetailBindingBase extends ViewDataBinding {
    public final TextView carousels;

    public final MaterialDivider categoryView;

    public final ImageButton button;

    public final LinearLayout priceContainer;

    public final TextView textView2;

    public final ConstraintLayout textView21;

    public final ImageView textView3;

    public final TextView imageView12;

    public final ConstraintLayout layout;

    public final ViewPager2 scrollView;

    public final TabLayout tabLayout;

    public final ScrollView toolbar;

    public final AbstractSearchBarBinding includedBinding;

    public final CoordinatorLayout rootLayout;

    public final LinearLayout contentLayout;

    public final ImageButton shareButton;

    public final TextView textView7;

    public final TextView textView4;

    public final ConstraintLayout ratingsContainer;

    public final ImageView textView13;

    public final TextView titleView;

    public ProductDetailViewModel viewModel;

    /**
     * ProductDetailBinding passes the views in exactly this order, from slots 35, 24, 4, 23, 28,
     * 25, 27, 34, 12, 20, 21, 19, 14, 0, 1, 2, 33, 32, 29, 31 and 5.
     */
    public ProductDetailBindingBase(
            DataBindingComponent bindingComponent,
            View root,
            TextView carousels,
            MaterialDivider categoryView,
            ImageButton button,
            LinearLayout priceContainer,
            TextView textView2,
            ConstraintLayout textView21,
            ImageView textView3,
            TextView imageView12,
            ConstraintLayout layout,
            ViewPager2 scrollView,
            TabLayout tabLayout,
            ScrollView toolbar,
            AbstractSearchBarBinding includedBinding,
            CoordinatorLayout rootLayout,
            LinearLayout contentLayout,
            ImageButton shareButton,
            TextView textView7,
            TextView textView4,
            ConstraintLayout ratingsContainer,
            ImageView textView13,
            TextView titleView) {
        // 12 matches the local field ids 0 to 11 that ProductDetailBinding watches.
        super(bindingComponent, root, 12);
        this.carousels = carousels;
        this.categoryView = categoryView;
        this.button = button;
        this.priceContainer = priceContainer;
        this.textView2 = textView2;
        this.textView21 = textView21;
        this.textView3 = textView3;
        this.imageView12 = imageView12;
        this.layout = layout;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.includedBinding = includedBinding;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.shareButton = shareButton;
        this.textView7 = textView7;
        this.textView4 = textView4;
        this.ratingsContainer = ratingsContainer;
        this.textView13 = textView13;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ProductDetailViewModel viewModel);
}
