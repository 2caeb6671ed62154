/*
 * Binds a home-feed commerce card by hand. setVariable records a value and marks its dirty bit,
 * then executeBindings takes and clears the flags under the instance lock and updates only the
 * affected views. The image and title come from any FeedItem2, while the price line is filled only
 * when the item is a CommerceFeedItem. Taps reach onItemClick through one ClickListener created in
 * the constructor.
 */
package app.feed.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ImageLoader;
import app.feed.helpers.PriceTextBinder;
import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import app.feed3.FeedItem2;
import click.ClickListener;
import feed.items.CommerceFeedItem;

/**
 * The commerce card of layout_commerce_card: the product's image, title and prices; a tap goes to
 * the click handler with the card's position. Dirty bits are 1 for item, 2 for the position, 4 for
 * the click handler and 8 for a full rebind.
 */
public final class LayoutCommerceCardBinding extends ImageCardBinding implements ClickListener.OnItemClickCallback {
    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final ClickListener clickListener;
    public FeedItem2 item;
    public ClickBinding position;
    public SelectContentTracker clickHandler;

    public LayoutCommerceCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private LayoutCommerceCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root);
        ((View) bindings[0]).setTag(null);
        card = (MaterialCardView) bindings[1];
        card.setTag(null);
        image = (ImageView) bindings[2];
        image.setTag(null);
        title = (TextView) bindings[3];
        title.setTag(null);
        price = (TextView) bindings[4];
        price.setTag(null);
        setRootTag(_root);
        clickListener = new ClickListener(this);
        // Bit 8 alone satisfies the item mask 9 and the listener check. The first executeBindings
        // therefore fills the views and attaches the click listener even before an item is set,
        // using nulls.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            item = (FeedItem2) variable;
            markDirty(1L, 10);
            return true;
        }
        if (4 == variableId) {
            position = (ClickBinding) variable;
            markDirty(2L, 4);
            return true;
        }
        if (1 == variableId) {
            clickHandler = (SelectContentTracker) variable;
            markDirty(4L, 1);
            return true;
        }
        // The user (15) is accepted but shows nothing on this card.
        return 15 == variableId;
    }

    private void markDirty(long bit, int variableId) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem2 item = this.item;
        // A changed position or handler (bits 2 and 4) leaves the views untouched; both are read
        // only when the card is tapped.
        if ((dirtyFlags & 9) != 0) {
            ImageLoader.load(image, item != null ? item.getImageLink() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, item != null ? item.getTitle() : null);
            // For any other item type, or a null item, the price text is cleared so no earlier
            // price stays on the card.
            if (item instanceof CommerceFeedItem) {
                CommerceFeedItem product = (CommerceFeedItem) item;
                PriceTextBinder.bindPrices(price, product.getOldPrice(), product.getCurrentPrice());
            } else {
                price.setText(null);
            }
        }
        if ((dirtyFlags & 8) != 0) {
            card.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onItemClick(View view, int unused) {
        SelectContentTracker clickHandler = this.clickHandler;
        ClickBinding position = this.position;
        // Both handler and position must be set, otherwise the tap is ignored. The handler gets
        // the item current at tap time, which may be null.
        if (clickHandler != null && position != null) {
            clickHandler.onItemSelected(view, item, position.position);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits set before the call are replaced. Bit 8 covers
            // every view update, so nothing is lost.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
