/*
 * Data-binding class for a promo card that shows a PromoFeedItem's title and image. Setting a
 * variable ORs a dirty bit and requests a rebind: 1 is the item, 2 the ClickBinding, 4 the tracker
 * and 8 a full rebind. executeBindings later consumes these bits. Card clicks pass through the
 * ClickListener back to onItemClick, which reads the current variables at click time.
 */
package app.feed.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ImageLoader;
import click.ClickListener;
import app.feed.helpers.SelectContentTracker;
import feed.items.PromoFeedItem;
import app.feed.mapping.ClickBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.storage.StorageReference;

public final class CardItemBinding extends AbstractRatingBinding implements ClickListener.OnItemClickCallback {
    public final TextView title;
    public final ClickListener clickListener;
    public long dirtyFlags;

    public CardItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's 4 views into an array: index 0 is the root
        // FrameLayout, 1 the card, 2 the image and 3 the title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // The views are looked up once and handed to the superclass constructor.
    private CardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[2], (MaterialCardView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this value with 8.
        this.dirtyFlags = -1L;
        image.setTag(null);
        card.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        title = (TextView) bindings[3];
        title.setTag(null);
        setRootTag(view);
        // Routes clicks to onItemClick on this binding; it is attached to the card only in a bind
        // where bit 8 is set.
        clickListener = new ClickListener(this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (10 == i) {
            rating = (PromoFeedItem) obj;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        } else if (4 == i) {
            colors = (ClickBinding) obj;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (1 != i) {
            return false;
        } else {
            clickHandler = (SelectContentTracker) obj;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        PromoFeedItem promoFeedItem = rating;
        ClickBinding clickBinding = colors;
        SelectContentTracker selectContentTracker = clickHandler;
        if (selectContentTracker != null && clickBinding != null) {
            selectContentTracker.onItemSelected(view, promoFeedItem, clickBinding.position);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        StorageReference imageRef;
        String titleText;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PromoFeedItem promoFeedItem = rating;
        if ((flags & 9) == 0 || promoFeedItem == null) {
            imageRef = null;
            titleText = null;
        } else {
            titleText = promoFeedItem.getTitle();
            imageRef = promoFeedItem.getFirebaseImage();
        }
        if ((flags & 9) != 0) {
            ImageLoader.loadImage(this.image, imageRef);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Bit 8 is only set on a full rebind.
        if ((flags & 8) != 0) {
            this.card.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Overwrites instead of ORing; bit 8 alone is enough because mask 9 already includes it.
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }
}
