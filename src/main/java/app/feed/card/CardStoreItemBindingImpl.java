/*
 * Concrete binding for the earn card. setVariable stores the item, view state or click handler,
 * sets a dirty bit and requests a rebind; executeBindings later applies only the parts whose bits
 * are set. Bits 1, 2 and 4 track the three variables and bit 8 a full invalidation. The item
 * drives the image, the points label and the caption. A tap on the card goes through a
 * ClickListener back into onItemClick, which reads the click handler and view state at click time,
 * so changing them needs no view update.
 */
package app.feed.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ImageLoader;
import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import app.ui.DurationFormatter;
import click.ClickListener;
import feed.items.EarnFeedItem;

public final class CardStoreItemBindingImpl extends CardStoreItemBinding implements ClickListener.OnItemClickCallback {
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 8 so that the first
     * pass binds everything.
     */
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;

    public CardStoreItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the inflated layout and collects 5 tagged views into an array indexed
        // by binding position; no included layouts and no extra id map are passed.
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private CardStoreItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Indexes 2, 1, 4 and 3 become the image, card, label and caption; index 0 is the root
        // frame, which is tagged here but not kept in a field.
        super(_bindingComponent, _root, (ImageView) bindings[2], (MaterialCardView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        image.setTag(null);
        card.setTag(null);
        label.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        caption.setTag(null);
        // Registers this binding on the root view so the data-binding framework can find it from
        // the view later.
        setRootTag(_root);
        // Created before invalidateAll requests the first rebind, which attaches this listener to
        // the card.
        clickListener = new ClickListener(this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10, 4 and 1 map to item, view state and click handler, and any other id returns
        // false. Example: setVariable(4, state) sets bit 2, which no view update reads, so only
        // onItemClick sees the new state.
        if (10 == variableId) {
            item = (EarnFeedItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        if (4 == variableId) {
            viewState = (ClickBinding) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (1 == variableId) {
            clickHandler = (SelectContentTracker) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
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
        // Flags are copied and cleared under the lock, so a setVariable that lands during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EarnFeedItem item = this.item;
        java.lang.String pointsString = null;
        String title = null;
        String textbindingsTextBinderStringxmlAndroidStringLessEarnFeedItemIntimagePointsModel = null;
        // Mask 9 is item (1) or full invalidation (8). Example: after setVariable(10, item) the
        // flags are 1, and 1 & 9 is nonzero, so text and image refresh while the click listener is
        // left in place.
        if ((dirtyFlags & 9) != 0) {
            int points = 0;
            // With a null item, points stays 0 and the title and image link stay null, and these
            // values are still pushed to the views below.
            if (item != null) {
                // read item.title
                title = item.getTitle();
                // read item.numberOfPoints
                points = item.getNumberOfPoints();
                // read item.imageLink
                textbindingsTextBinderStringxmlAndroidStringLessEarnFeedItemIntimagePointsModel = item.getImageLink();
            }
            // The points label is a string resource from the label's own resources, formatted with
            // the result of DurationFormatter.format on the points.
            pointsString = label.getResources().getString(2132017775, DurationFormatter.format(points, true));
        }
        if ((dirtyFlags & 9) != 0) {
            ImageLoader.load(this.image, textbindingsTextBinderStringxmlAndroidStringLessEarnFeedItemIntimagePointsModel);
            this.label.setText(pointsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, title);
        }
        // bit 8 is only set by a full invalidation
        if ((dirtyFlags & 8) != 0) {
            this.card.setOnClickListener(clickListener);
        }
    }

    /**
     * Called by clickListener when the card is tapped; the fields are read once into locals so the
     * null checks and the call see the same values.
     */
    @Override
    public void onItemClick(View view, int position) {
        // localize variables for thread safety
        // clickHandler
        SelectContentTracker clickHandler = this.clickHandler;
        // viewState
        ClickBinding viewState = this.viewState;
        // item
        EarnFeedItem item = this.item;
        // viewState != null
        boolean viewStatemNull = (viewState) != (null);
        // clickHandler != null
        boolean clickHandlermNull = (clickHandler) != (null);
        // clickHandler != null && viewState != null
        boolean clickHandlermNullViewStatemNull = (clickHandlermNull) && (viewStatemNull);

        // The tap is dropped unless both the handler and the view state are set; the item may be
        // null and is passed on as is.
        if (clickHandlermNullViewStatemNull) {
            clickHandler.onItemSelected(view, item, viewState.position);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which matches both the content mask 9 and the
            // listener check.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
