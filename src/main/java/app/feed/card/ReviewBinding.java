/*
 * Binds a search-result product: the image, name and price are drawn from the product set as
 * variable 10. It tracks changes with one unlocked boolean rather than bits, so every binding pass
 * redraws all three views. Views are found by id after a plain inflate, not through the
 * data-binding mapper.
 */
package app.feed.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ImageLoader;
import app.feed.helpers.PriceTextBinder;
import feed.items.CommerceFeedItem;

/**
 * A product of the search results (product_card_binding): its image, name, price and favorite
 * button; variable 10 is the product, shown as the search carousel's card shows it.
 */
public class ReviewBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final View favoriteButton;
    private CommerceFeedItem product;
    /**
     * Starts true, so the first pass draws even before a product is set.
     */
    private boolean dirty = true;

    public ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView image, TextView name, TextView price, View favoriteButton) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.name = name;
        this.price = price;
        this.favoriteButton = favoriteButton;
    }

    /** Inflates product_card_binding over its views. */
    public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.galdatec.hatch.R.layout.product_card_binding, root, attachToRoot);
        return new ReviewBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, view.findViewById(com.galdatec.hatch.R.id.image),
                view.findViewById(com.galdatec.hatch.R.id.name), view.findViewById(com.galdatec.hatch.R.id.price),
                view.findViewById(com.galdatec.hatch.R.id.favorite_button));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted; any other id returns false and leaves the product unchanged.
        if (variableId != 10) {
            return false;
        }
        product = (CommerceFeedItem) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Cleared first, so a product set during this pass marks it dirty again and its rebind
        // request redraws later. A null product clears the image, the price and the name.
        dirty = false;
        CommerceFeedItem item = product;
        ImageLoader.load(image, item == null ? null : item.getImageLink());
        PriceTextBinder.bindPricesWithBoldLabel(price, item == null ? null : item.getOldPrice(), item == null ? null : item.getCurrentPrice());
        name.setText(item == null ? null : item.getTitle());
    }
}
