/*
 * Abstract data binding base for a form layout. It holds three AutoCompleteTextView inputs, a hint
 * and an error text, a clear button, a progress bar and the surrounding layouts, all handed in by
 * a subclass constructor and kept as final fields. Subclasses implement the two setters for the
 * CardCarouselFeedItemSpec and RewardDetailViewModel2 variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.feed.spec.CardCarouselFeedItemSpec;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.rewards.RewardDetailViewModel2;

public abstract class FormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setFormData(CardCarouselFeedItemSpec enabled);
    public abstract void setFormViewModel(RewardDetailViewModel2 vm);

    public final AutoCompleteTextView usernameInput;
    public final TextView hintText;
    public final ImageButton clearButton;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final AutoCompleteTextView passwordInput;
    public final CoordinatorLayout coordinator;
    public final LinearLayout footerBar;
    public final AutoCompleteTextView countryInput;
    public final TextView errorText;
    /**
     * These two are not final and start null, so they can be replaced after construction, unlike
     * the view fields.
     */
    public CardCarouselFeedItemSpec formData;
    public RewardDetailViewModel2 formViewModel;

    public FormBinding(DataBindingComponent bindingComponent, View root, AutoCompleteTextView usernameInput, TextView hintText, ImageButton clearButton, ConstraintLayout contentLayout, ProgressBar progressBar, AutoCompleteTextView passwordInput, CoordinatorLayout coordinator, LinearLayout footerBar, AutoCompleteTextView countryInput, TextView errorText) {
        // 20 is the number of observable local field slots ViewDataBinding reserves for the
        // subclass.
        super(bindingComponent, root, 20);
        this.usernameInput = usernameInput;
        this.hintText = hintText;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.passwordInput = passwordInput;
        this.coordinator = coordinator;
        this.footerBar = footerBar;
        this.countryInput = countryInput;
        this.errorText = errorText;
    }

}
