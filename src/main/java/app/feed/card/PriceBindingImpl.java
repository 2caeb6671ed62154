/*
 * Concrete binding for the price row. Setting variable id 10 stores the commerce item, sets bit 1
 * and requests a rebind. executeBindings then loads the icon, writes the old and current prices
 * into the title through PriceTextBinder, and writes the item title into the subtitle. Bit 2 marks
 * a full invalidation, and both bits select the same update.
 */
package app.feed.card;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ImageLoader;
import app.feed.helpers.PriceTextBinder;
import feed.items.CommerceFeedItem;

public final class PriceBindingImpl extends AbstractPriceBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.demo.fresh.dev.R.id.title_container, 4);
    }

    /**
     * Bit 1 means a new item and bit 2 a full invalidation; the value starts at zero.
     */
    public long dirtyFlags;

    public PriceBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, icon, title, subtitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is known here; every other id returns false.
        if (10 == variableId) {
            price = (CommerceFeedItem) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String priceiconData = null;
        java.lang.Float pricecurrentPrice = null;
        CommerceFeedItem price = this.price;
        java.lang.Float priceoldPrice = null;
        java.lang.String pricetitle = null;

        // Mask 3 covers both bits, so a new item or a full invalidation reads all four item
        // values. With a null item all four stay null and are still passed to the views.
        if ((dirtyFlags & 3) != 0) {
            if (price != null) {
                // read price.imageLink
                priceiconData = price.getImageLink();
                // read price.currentPrice
                pricecurrentPrice = price.getCurrentPrice();
                // read price.title
                pricetitle = price.getTitle();
                // read price.oldPrice
                priceoldPrice = price.getOldPrice();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageLoader.load(this.icon, priceiconData);
            // The old price is passed before the current one; both are boxed Floats and stay null
            // when the item is null.
            PriceTextBinder.bindPricesWithBoldLabel(this.title, priceoldPrice, pricecurrentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, pricetitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so pending item bits are replaced by bit 2, which mask 3 still
            // covers.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
