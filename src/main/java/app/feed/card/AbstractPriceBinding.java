/*
 * Abstract data-binding base for a price row: it keeps an icon and two text views from the
 * inflated layout, plus the commerce item that a subclass reads when it rebinds.
 */
package app.feed.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import feed.items.CommerceFeedItem;

public abstract class AbstractPriceBinding extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    // views
    public final ImageView icon;
    public final TextView title, subtitle;
    // variables
    public CommerceFeedItem price;

    static {
        RESERVED = 0;
    }

    public AbstractPriceBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView icon, TextView title,
                                TextView subtitle) {
        // Zero observed local fields, so edits inside the item show only after the item is set
        // again.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
