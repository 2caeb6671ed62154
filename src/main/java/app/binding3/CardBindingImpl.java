/*
 * Writes a CommerceFeedItem into the card. setViewModel() or invalidateAll() sets a bit in
 * dirtyFlags and requests a rebind, and executeBindings() later takes and clears those bits. It
 * then reads the title, image link and both prices from the model, loads the image, formats the
 * prices into subtitleText and puts the title into footerText. No observable is registered, so the
 * views refresh only when a new model is set or everything is invalidated.
 */
package app.binding3;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;

import app.binding.ImageLoader;
import app.feed.helpers.PriceTextBinder;
import feed.items.CommerceFeedItem;

public final class CardBindingImpl extends  CardBinding
{

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreground_container, 4);
        sViewsWithIds.put(R.id.text_view_details, 5);
        sViewsWithIds.put(R.id.group_brand, 6);
        sViewsWithIds.put(R.id.brand_container, 7);
        sViewsWithIds.put(R.id.image_view_logo, 8);
        sViewsWithIds.put(R.id.recycler_view_categories, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.text_view_brand_label, 11);
        sViewsWithIds.put(R.id.text_view_price, 12);
        sViewsWithIds.put(R.id.text_view_footer, 13);
        sViewsWithIds.put(R.id.text_view_label, 14);
    }

    /**
     * Bit 0x1 means a new view model was set and bit 0x2 means invalidateAll() asked for a full
     * refresh; it starts at zero, so nothing is pending until one of those calls.
     */
    public long dirtyFlags;

    public CardBindingImpl(androidx.databinding.DataBindingComponent component, View root, TextView titleText,
                           ImageView imageView, TextView subtitleText, ImageButton menuButton, MaterialCardView cardView,
                           TextView priceText, TextView labelText, Group detailGroup, TextView footerText) {
        super(component, root, titleText, imageView, subtitleText, menuButton, cardView, priceText, labelText,
            detailGroup, footerText);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this binding has no such
        // variable.
        if (10 == variableId) {
            setViewModel((CommerceFeedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CommerceFeedItem viewModel) {
        this.viewModel = viewModel;
        // Guarded because executeBindings() reads and clears the bits under the same lock, so a
        // concurrent set cannot be lost between that read and the reset.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {

        long prevDirtyFlags = 0;
        synchronized (this) {
            prevDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        Float oldPriceProperty = null;
        Float currentPriceProperty = null;

        String imageLinkProperty = null;
        String titleProperty = null;

        CommerceFeedItem viewModel = this.viewModel;

        // Example: after invalidateAll() then setViewModel(), dirtyFlags is 0x2 | 0x1 = 0x3 and
        // either bit passes this mask; with a null model all four values stay null and are still
        // written to the views.
        if ((prevDirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                titleProperty = viewModel.getTitle();
                imageLinkProperty = viewModel.getImageLink();
                currentPriceProperty = viewModel.getCurrentPrice();
                oldPriceProperty = viewModel.getOldPrice();
            }
        }

        if ((prevDirtyFlags & 0x3L) != 0) {


            ImageLoader.loadImage(this.imageView, imageLinkProperty);
            PriceTextBinder.bindPricesWithBoldLabel(this.subtitleText, oldPriceProperty, currentPriceProperty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, titleProperty);
        }


    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
