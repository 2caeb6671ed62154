package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import app.feed.spec.CardCarouselFeedItemSpec;
import app.commerce.EarnDetailViewModel;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final CoordinatorLayout coordinator;

    public final LinearLayout footer;

    public final ImageButton menuButton;

    public final ConstraintLayout container;

    public final TextInputEditText searchInput;

    public final TextView subtitleView;

    public final TextView titleView;

    public EarnDetailViewModel viewModel;

    public CardCarouselFeedItemSpec userViewModel;

    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    /**
     * Parameters follow layout order, not field order. title, searchContainer and searchEditText
     * land in titleView, container and searchInput. backButton and menuButton are both
     * ImageButtons, so swapping them compiles but binds the wrong view.
     */
    public ToolbarContentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView title,
            ImageButton backButton,
            ConstraintLayout searchContainer,
            TextInputEditText searchEditText,
            CoordinatorLayout coordinator,
            LinearLayout footer,
            ImageButton menuButton,
            TextView subtitle
    ) {
        super(bindingComponent, root, 12);
        this.titleView = title;
        this.backButton = backButton;
        this.container = searchContainer;
        this.searchInput = searchEditText;
        this.coordinator = coordinator;
        this.footer = footer;
        this.menuButton = menuButton;
        this.subtitleView = subtitle;
    }

    /**
     * Neither setter's target field is assigned in this class.
     */
    public abstract void setFeedState(EarnDetailViewModel feedState);

    public abstract void setUserState(CardCarouselFeedItemSpec userState);
}
