/*
 * Base binding for a store header card with an icon include, title, card layout, content row and
 * label. It is driven by a StoreCheckinViewModel and a CardCarouselFeedItemSpec, each bound by a
 * subclass through its own setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.commerce.StoreCheckinViewModel;
import app.feed.spec.CardCarouselFeedItemSpec;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.ImageButtonBinding;

/**
 * View binding for a header card.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    
    public final ImageButtonBinding headerIcon;
    
    public final TextView titleText;
    
    public final CoordinatorLayout headerLayout;
    
    public final LinearLayout contentLayout;
    
    public final TextView subtitleText;
    
    public StoreCheckinViewModel viewModel;
    
    public CardCarouselFeedItemSpec headerModel;

    static {
        DEFAULT_ID = 0;
    }
    
    /**
     * Reserves eleven observable slots for the subclass and maps the views onto their fields, for
     * example storeCard to headerLayout and storeLabel to subtitleText.
     */
    public HeaderBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding headerIconButton, TextView storeTitle, CoordinatorLayout storeCard, LinearLayout storeCheckin, TextView storeLabel) {
        super(bindingComponent, root, 11);
        headerIcon = headerIconButton;
        titleText = storeTitle;
        headerLayout = storeCard;
        contentLayout = storeCheckin;
        subtitleText = storeLabel;
    }
    
    /**
     * Implementations take the header spec; this class only declares the field.
     */
    public abstract void setHeaderModel(CardCarouselFeedItemSpec headerModel);
    
    /**
     * Implementations take the check-in model that feeds the card.
     */
    public abstract void setViewModel(StoreCheckinViewModel viewModel);
}
