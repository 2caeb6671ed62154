/*
 * Abstract binding base for a screen with a header, a code input field, a carousel container, and
 * favorite and share buttons. It stores the views it is given plus an EarnDetailViewModel and a
 * CardCarouselFeedItemSpec, each with an abstract setter left to the subclass.
 */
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
    public final ImageButton favoriteButton;

    public final CoordinatorLayout coordinator;

    public final LinearLayout carouselsContainer;

    public final ImageButton shareButton;

    public final ConstraintLayout headerLayout;

    public final TextInputEditText codeInput;

    public final TextView subtitleView;

    public final TextView moreText;

    /**
     * This base never reads or writes it; only subclasses do, presumably through setViewModel.
     */
    public EarnDetailViewModel mViewModel;

    /**
     * Like mViewModel, this is public and written only outside this base.
     */
    public CardCarouselFeedItemSpec mUiState;

    public static final int ID_BASE;

    static {
        ID_BASE = 0;
    }

    /**
     * Parameters follow layout order, not field order. title, searchContainer and searchEditText
     * land in moreText, headerLayout and codeInput. backButton and menuButton are both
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
        // 12 sizes the superclass's table of watched observables, so subclass registration ids
        // must lie from 0 to 11.
        super(bindingComponent, root, 12);
        this.moreText = title;
        this.favoriteButton = backButton;
        this.headerLayout = searchContainer;
        this.codeInput = searchEditText;
        this.coordinator = coordinator;
        // The footer argument ends up as carouselsContainer, another name change besides the ones
        // listed above.
        this.carouselsContainer = footer;
        this.shareButton = menuButton;
        this.subtitleView = subtitle;
    }

    public abstract void setViewModel(EarnDetailViewModel viewModel);

    public abstract void setUiState(CardCarouselFeedItemSpec uiState);
}
