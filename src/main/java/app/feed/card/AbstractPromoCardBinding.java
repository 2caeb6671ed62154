/*
 * Abstract data-binding base for a promo card. It keeps the card view from the inflated layout and
 * public fields for the promo content, the click handler and a ClickBinding named colors, which a
 * subclass reads when binding and handling taps.
 */
package app.feed.card;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import feed.items.AwarenessContent;

public abstract class AbstractPromoCardBinding extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    // views
    public final MaterialCardView card;
    // variables
    public AwarenessContent promo;

    public SelectContentTracker clickHandler;

    public ClickBinding colors;

    static {
        RESERVED = 0;
    }

    public AbstractPromoCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialCardView card) {
        super(_bindingComponent, _root, 0);
        this.card = card;
    }

    /**
     * Inflates the welcome card layout through the default binding component; the framework
     * returns the generated subclass for that layout.
     */
    public static AbstractPromoCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_stash_welcome_card, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
