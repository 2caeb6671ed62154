/*
 * Concrete binding for the promo card. setVariable stores three variables (promo, colors, click
 * handler) with dirty bits 1, 2 and 4, and a full invalidation uses bit 8. executeBindings
 * attaches the card's click listener on a full pass and sets a fixed question label when a promo
 * is present. Taps reach onItemClick through the ClickListener, which passes the promo and the
 * position held in colors to the click handler.
 */
package app.feed.card;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.feed.helpers.SelectContentTracker;
import app.feed.mapping.ClickBinding;
import click.ClickListener;
import feed.items.AwarenessContent;

public final class PromoCardBindingImpl extends AbstractPromoCardBinding implements ClickListener.OnItemClickCallback {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is mapped to binding index 3 but not kept in a field.
        sViewsWithIds.put(com.demo.fresh.dev.R.id.image, 3);
    }

    public long dirtyFlags = -1L;
    public final TextView label;
    public final ClickListener clickListener;

    public PromoCardBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // Four binding slots are collected; the id map adds the untagged image view at index 3.
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private PromoCardBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Index 1 is the card, 0 the root frame and 2 the label, which this class keeps itself
        // because the base class has no field for it.
        super(_bindingComponent, _root, (MaterialCardView) bindings[1]);
        card.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        label = (TextView) bindings[2];
        label.setTag(null);
        setRootTag(_root);
        clickListener = new ClickListener(this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10, 4 and 1 set promo, colors and click handler. Colors and click handler are read
        // only at click time, so their bits 2 and 4 cause no view change.
        if (10 == variableId) {
            promo = (AwarenessContent) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        if (4 == variableId) {
            colors = (ClickBinding) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (1 == variableId) {
            clickHandler = (SelectContentTracker) variable;
            synchronized (this) {
                dirtyFlags |= 4;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AwarenessContent promo = this.promo;
        // The text is non-null only when mask 9 matches and a promo is set. Example: flags 1 with
        // a promo give the fixed text; flags 1 after setting a null promo give null, which clears
        // the label.
        String labelText = (dirtyFlags & 9) != 0 && promo != null ? "How does Points Club work?" : null;
        // Only a full invalidation reattaches the listener; setting variables leaves the existing
        // listener in place.
        if ((dirtyFlags & 8) != 0) {
            card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, labelText);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // localize variables for thread safety
        // promo
        AwarenessContent promo = this.promo;
        // colors
        ClickBinding colors = this.colors;
        // clickHandler
        SelectContentTracker clickHandler = this.clickHandler;

        // Both the handler and colors must be set, since the position comes from colors; promo may
        // be null and is passed as is.
        if (clickHandler != null && colors != null) {
            clickHandler.onItemSelected(view, promo, colors.position);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 8, which both the label mask 9 and the listener check
            // match.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
