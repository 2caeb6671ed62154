/*
 * Declares the carousel layout's three variables, card data, header spec and selection tracker, as
 * public fields with abstract setters that CarouselBindingImpl implements.
 */
package app.databinding2;

import android.view.View;

import app.feed.helpers.SelectContentTracker;
import app.feed.spec.CardCarouselFeedItemSpec;
import app.feed4.CarouselsItem;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for carousel container
 */
public abstract class CarouselBinding extends ViewDataBinding {
    
    public CarouselsItem cardModel;
    
    public SelectContentTracker itemState;
    
    public CardCarouselFeedItemSpec headerModel;
    
    public abstract void setItemState(SelectContentTracker spec);
    
    public abstract void setCardModel(CarouselsItem spec);
    
    public abstract void setHeaderModel(CardCarouselFeedItemSpec spec);
    
    /**
     * The slot count comes from the subclass, which passes zero because it watches no observables.
     */
    public CarouselBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
