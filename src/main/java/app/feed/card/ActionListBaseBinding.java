package app.feed.card;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.helpers.SelectContentTracker;
import app.feed.spec.CardCarouselFeedItemSpec;
import app.feed4.CarouselFeedItem;

/**
 * A card carousel of layout_card_carousel_item: its carousel item, the spec of its title and
 * children, and the click handler that its children report to.
 */
public abstract class ActionListBaseBinding extends ViewDataBinding {
    public CarouselFeedItem itemModel;
    public CardCarouselFeedItemSpec actionModel;
    public SelectContentTracker displayModel;

    public ActionListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemModel(CarouselFeedItem item);

    public abstract void setActionModel(CardCarouselFeedItemSpec model);

    public abstract void setDisplayModel(SelectContentTracker tracker);
}
