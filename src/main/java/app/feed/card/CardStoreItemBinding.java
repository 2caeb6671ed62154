/*
 * Abstract binding for an earn card. The constructor stores the image, the card and two text
 * views. Public fields hold the earn item, a ClickBinding view state whose position is used on
 * taps, and the click handler.
 */
package app.feed.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import feed.items.EarnFeedItem;

public abstract class CardStoreItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    // views
    public final ImageView image;
    public final MaterialCardView card;
    public final TextView label, caption;
    // variables
    public EarnFeedItem item;

    public ClickBinding viewState;

    public SelectContentTracker clickHandler;

    static {
        RESERVED = 0;
    }

    public CardStoreItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView image, MaterialCardView card,
                                TextView label, TextView caption) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.card = card;
        this.label = label;
        this.caption = caption;
    }

    /**
     * Inflates the earn card layout; the framework supplies the generated subclass, which fills
     * the views once its pending rebind runs.
     */
    public static CardStoreItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_earn_card, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
