/*
 * Binds one RewardHistoryItem to a row: an image, a title, a formatted points line, and a download
 * button shown only for a digital download with a non-blank URL. setItem and invalidateAll mark
 * the row dirty, and executeBindings derives every view value from the item in one pass. A click
 * on the button goes through mClickCallback to onClick, which reads the item and handler at click
 * time, so changing the handler needs no view update.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ImageLoader;
import callback.ClickListener;
import app.profile2.RewardHistoryItem;
import app.profile3.ItemHandler;
import app.ui.DurationFormatter;

public final class ItemBindingImpl extends ItemBinding implements ClickListener.ClickHandler {
    /**
     * Created with source id 1 before invalidateAll, so the first full pass can attach it.
     */
    public final ClickListener mClickCallback;
    // Dirty flag bits: 1 = item, 2 = handler, 4 = full rebind.
    public long mDirtyFlags;
    public final ImageView imageView;
    public final TextView titleView;

    public ItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Five slots: 0 is the root LinearLayout, 1 the image, 2 the title, 3 the points text and
        // 4 the icon button. There are no includes and no extra id table.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageButton) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.iconButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView imageView2 = (ImageView) bindings[1];
        this.imageView = imageView2;
        imageView2.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleView = textView;
        textView.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RewardHistoryItem rewardHistoryItem = this.item;
        // 5 covers bits 1 and 4, so the item values are recomputed on setItem or a full rebind,
        // but not on setHandler alone.
        long itemFlags = dirtyFlags & 5;
        int downloadVisibility = 0;
        String imageUrl = null;
        String title;
        String pointsText;
        if (itemFlags != 0) {
            int points;
            boolean showDownload;
            // A null item gives 0 points, a null title, a null image URL and a hidden button.
            if (rewardHistoryItem != null) {
                imageUrl = rewardHistoryItem.getImageUrl();
                points = rewardHistoryItem.getPointsRedeemed();
                String downloadUrl;
                // Download is shown only for a digital download whose URL is non-null and for
                // which StringsKt.isBlank returns false.
                if (rewardHistoryItem.isDigitalDownload() && (downloadUrl = rewardHistoryItem.getDownloadUrl()) != null && !kotlin.text.StringsKt.isBlank(downloadUrl)) {
                    showDownload = true;
                } else {
                    showDownload = false;
                }
                title = rewardHistoryItem.getTitle();
            } else {
                points = 0;
                showDownload = false;
                title = null;
            }
            if (itemFlags != 0) {
                dirtyFlags |= showDownload ? 16 : 8;
            }
            String formattedPoints = DurationFormatter.format(points, false);
            // Example: for an item with isDigitalDownload true and a download URL made only of
            // spaces, isBlank is true, so showDownload is false and the button gets visibility 8
            // (GONE).
            if (!showDownload) {
                downloadVisibility = 8;
            }
            // The points are formatted first and then inserted into a resource string that takes
            // one format argument.
            pointsText = this.textView.getResources().getString(2132017775, formattedPoints);
        } else {
            title = null;
            pointsText = null;
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is attached only on a full rebind; onClick reads the current fields
            // each time.
            this.iconButton.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            this.iconButton.setVisibility(downloadVisibility);
            ImageLoader.loadImage(this.imageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, pointsText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any queued bits with 4, which the item mask 5 also covers, so one pass
            // redoes everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(ItemHandler itemHandler) {
        this.handler = itemHandler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Bit 2 only records the change; executeBindings does not read it.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setItem(RewardHistoryItem rewardHistoryItem) {
        this.item = rewardHistoryItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 10 sets the item and id 8 sets the handler; any other id returns false, and a wrong
        // object type throws ClassCastException.
        if (10 == variableId) {
            setItem((RewardHistoryItem) obj);
            return true;
        }
        if (8 == variableId) {
            setHandler((ItemHandler) obj);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

    @Override
    public final void onClick(View view, int sourceId) {
        RewardHistoryItem rewardHistoryItem = this.item;
        ItemHandler itemHandler = this.handler;
        if (itemHandler != null && rewardHistoryItem != null) {
            itemHandler.onDownload(rewardHistoryItem.getDownloadUrl(), rewardHistoryItem.getTitle());
        }
    }
}
