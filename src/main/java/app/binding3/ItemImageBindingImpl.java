/*
 * Binds a CarouselChildFeedItem into an image card and reports taps. setVariable() accepts three
 * ids, stores the item, click binding or tracker, and marks bit 0x1, 0x2 or 0x4. executeBindings()
 * rewrites the image and both texts only for 0x1 or the 0x8 bit set by invalidateAll(), and
 * attaches the click listener only for 0x8. The click binding and tracker change no view;
 * onClick() reads them at tap time to report the item and its position.
 */
package app.binding3;

import app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageLoader;
import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import app.feed4.CarouselChildFeedItem;
import callback.ClickListener;

public final class ItemImageBindingImpl extends ItemImageBinding implements ClickListener.ClickHandler  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card, 4);
    }

    public final ConstraintLayout rootLayout;

    public final TextView captionText2;

    public long dirtyFlags;

    public final ClickListener clickListener;

    public ItemImageBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Five views are collected: index 0 the root, 1 the image, 2 and 3 the two texts, and 4
        // the image card, which gets no field here.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and this one.
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1],
            (TextView) bindings[2]);
        // Overwritten to 0x8 by the invalidateAll() call at the end of this constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText2 = (TextView) bindings[3];
        this.captionText2.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // The id 1 comes back as the second argument of onClick(), which does not use it.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            this.item = (CarouselChildFeedItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (4 == variableId) {
            this.clickBinding = (ClickBinding) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (1 == variableId) {
            this.contentTracker = (SelectContentTracker) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(View callbackArg_0, int callbackArg) {
        final CarouselChildFeedItem item = this.item;
        final ClickBinding clickBinding = this.clickBinding;
        final SelectContentTracker contentTracker = this.contentTracker;
        // The report needs both the tracker and the click binding, so the tap is dropped if either
        // is missing; a null item is passed on as is.
        if (contentTracker != null && clickBinding != null) {
            contentTracker.onItemSelected(callbackArg_0, item, clickBinding.position);
        }
    }

    @Override
    public final void executeBindings() {

        long prevDirtyFlags = 0;
        synchronized (this) {
            prevDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageLinkProperty = null;
        String detailProperty = null;
        String titleProperty = null;
        CarouselChildFeedItem item = this.item;
        // 0x9 is the item bit 0x1 plus the full-refresh bit 0x8. Example: setVariable(4, binding)
        // alone leaves dirtyFlags at 0x2, which fails both masks, so the pass writes nothing but
        // still clears the bit.
        if ((prevDirtyFlags & 0x9L) != 0) {

            if (item != null) {
                imageLinkProperty = item.getImageLink();
                detailProperty = item.getDetail();
                titleProperty = item.getTitle();
            }
        }

        if ((prevDirtyFlags & 0x9L) != 0) {
            ImageLoader.loadImage(this.imageView, imageLinkProperty);
            // captionText2 receives the item's detail and captionText its title; with a null item,
            // null is written to all three views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText2, detailProperty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, titleProperty);
        }
        if ((prevDirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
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
            // Replaces all pending bits with 0x8, the one bit that passes every mask in
            // executeBindings().
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
