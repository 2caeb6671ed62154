/*
 * Abstract binding for a favorite-store row. It holds a container, a badge container and three
 * text views, plus the store item and color spec; the generated subclass implements their abstract
 * setters to mark them dirty and rebind.
 */
package app.feed.card;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.spec.MyFavoriteStoreFeedItemSpec;
import app.feed3.MyFavoriteStoreFeedItem;

public abstract class AbstractStoreFavoriteBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final ConstraintLayout container;
    public final ConstraintLayout badgeContainer;
    public final TextView name;
    public final TextView description;
    public final TextView status;
    // variables
    public MyFavoriteStoreFeedItem favorite;

    public MyFavoriteStoreFeedItemSpec colors;

    public AbstractStoreFavoriteBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout container,
                                        ConstraintLayout badgeContainer, TextView name, TextView description,
                                        TextView status) {
        // Zero observed local fields; the row refreshes only when a setter is called, not when the
        // item's own fields change.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.badgeContainer = badgeContainer;
        this.name = name;
        this.description = description;
        this.status = status;
    }

    /**
     * Implementations store the item and request a rebind; setColors works the same way for the
     * color spec.
     */
    public abstract void setFavorite(MyFavoriteStoreFeedItem favorite);

    public abstract void setColors(MyFavoriteStoreFeedItemSpec colors);
}
