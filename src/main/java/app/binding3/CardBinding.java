/*
 * Abstract binding for a card layout that holds nine view references handed in by a subclass and a
 * CommerceFeedItem view model. inflate() returns an instance through DataBindingUtil, and
 * CardBindingImpl applies the model to the views once setViewModel() has been called.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;

import feed.items.CommerceFeedItem;

public  abstract class  CardBinding extends androidx.databinding.ViewDataBinding{

    /** Inflates layout_favorite_product_list_item through the app's binding mapper (the profile package's). */
    public static CardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout parameters, and the caller
        // must add the returned root itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galdatec.hatch.R.layout.layout_favorite_product_list_item, parent, attachToParent);
    }
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final TextView titleText;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final ImageButton menuButton;

    public final MaterialCardView cardView;

    public final TextView priceText;

    public final TextView labelText;

    public final Group detailGroup;

    public final  TextView footerText;

    public CommerceFeedItem viewModel;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText, ImageView imageView,
                          TextView subtitleText, ImageButton menuButton, MaterialCardView cardView,
                          TextView priceText, TextView labelText, Group detailGroup, TextView footerText) {
        // Zero local fields means this binding registers no observables, so no field-change
        // callback can mark it dirty.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.menuButton = menuButton;
        this.cardView = cardView;
        this.priceText = priceText;
        this.labelText = labelText;
        this.detailGroup = detailGroup;
        this.footerText = footerText;
    }

    /**
     * CardBindingImpl stores the item and schedules a rebind; the views change only when bindings
     * next execute.
     */
    public abstract void setViewModel(CommerceFeedItem var);
}
