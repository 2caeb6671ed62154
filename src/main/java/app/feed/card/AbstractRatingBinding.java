/*
 * Abstract data-binding base for a card that shows an image inside a material card. It is bound to
 * a PromoFeedItem, a click handler and a ClickBinding named colors, and its static helper inflates
 * it from the static promo card layout.
 */
package app.feed.card;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import feed.items.PromoFeedItem;

public abstract class AbstractRatingBinding extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    // views
    public final ImageView image;
    public final MaterialCardView card;
    // variables
    public PromoFeedItem rating;

    public SelectContentTracker clickHandler;

    public ClickBinding colors;

    static {
        RESERVED = 0;
    }

    public AbstractRatingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView image, MaterialCardView card) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.card = card;
    }

    /**
     * With attachToRoot true the inflated root is added to the given parent; otherwise the parent
     * only supplies layout parameters.
     */
    public static AbstractRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_static_promo_card, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
