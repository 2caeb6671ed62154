/*
 * Abstract data-binding base for a product card. The constructor stores the six views found in the
 * inflated layout. Public fields hold the item, state, click handler, formatter and color values
 * that a generated subclass binds. The static inflate helper creates the concrete binding for the
 * reward card layout through the default binding component.
 */
package app.feed.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import app.feed.spec.RewardFeedItemSpec;
import feed.items.RewardFeedItem;
import address.regions.UserProfile;

public abstract class AbstractProductCardBinding extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    // views
    public final ImageView image;
    public final MaterialCardView card;
    public final TextView name;
    public final Button addButton;
    public final ProgressBar progress;
    public final TextView price;
    // variables
    public RewardFeedItem product;

    public UserProfile productState;

    public SelectContentTracker clickHandler;

    public RewardFeedItemSpec priceFormatter;

    public ClickBinding colors;

    static {
        RESERVED = 0;
    }

    public AbstractProductCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView image, MaterialCardView card,
                                      TextView name, Button addButton, ProgressBar progress, TextView price) {
        // Zero observed local fields: the card refreshes only when a variable is set again, not
        // when a field inside the bound item changes.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.card = card;
        this.name = name;
        this.addButton = addButton;
        this.progress = progress;
        this.price = price;
    }

    /**
     * A subclass implements this to store the formatter and schedule a rebind.
     */
    public abstract void setPriceFormatter(RewardFeedItemSpec priceFormatter);

    /**
     * The framework chooses the generated subclass for the layout. With attachToRoot false, the
     * caller must add the returned root view to a parent itself.
     */
    public static AbstractProductCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_reward_card, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
