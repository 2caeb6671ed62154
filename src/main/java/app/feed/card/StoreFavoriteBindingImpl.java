/*
 * Concrete binding for the compact favorite-store row. setFavorite and setColors (ids 10 and 13)
 * store their value, set bit 1 or 2 and request a rebind, and invalidateAll sets bit 4.
 * executeBindings reads the favorite's title, second title and status under mask 5, and the text
 * and status color resource ids from colors under mask 6. The second title also decides whether
 * the badge container is shown.
 */
package app.feed.card;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.helpers.PriceTextBinder;
import app.feed.spec.MyFavoriteStoreFeedItemSpec;
import app.feed3.MyFavoriteStoreFeedItem;

public final class StoreFavoriteBindingImpl extends AbstractStoreFavoriteBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two untagged views are added to the map at indexes 5 and 6.
        sViewsWithIds.put(com.demo.fresh.dev.R.id.badge_container, 5);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.nearby_store_info, 6);
    }

    /**
     * Bit 1 marks a new favorite, bit 2 new colors and bit 4 a full pass; the value starts at
     * zero.
     */
    public long dirtyFlags;

    /**
     * The last view argument is stored as the base class's status field.
     */
    public StoreFavoriteBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout container, ConstraintLayout badgeContainer, TextView name, TextView description, TextView description31) {
        super(_bindingComponent, _root, container, badgeContainer, name, description, description31);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes through the typed setters so both entry points set the same bits; any other id
        // returns false.
        if (10 == variableId) {
            setFavorite((MyFavoriteStoreFeedItem) variable);
            return true;
        }
        if (13 == variableId) {
            setColors((MyFavoriteStoreFeedItemSpec) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFavorite(MyFavoriteStoreFeedItem favorite) {
        this.favorite = favorite;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setColors(MyFavoriteStoreFeedItemSpec colors) {
        this.colors = colors;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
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
        // Copy and clear under the lock, so a setter that runs during binding sets a fresh bit and
        // requests another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyFavoriteStoreFeedItem favorite = this.favorite;
        java.lang.String favoritetitle = null;
        java.lang.String favoritetitle2 = null;
        java.lang.String favoritestatus = null;
        int colorstextColor = 0;
        int colorsstoreStatusColor = 0;
        MyFavoriteStoreFeedItemSpec colors = this.colors;
        int favoritetitle2Visibility = 0;

        // Mask 5 is bit 1 or bit 4. A null favorite leaves all three strings null, which clears
        // the texts and hides the badge container.
        if ((dirtyFlags & 5) != 0) {
            if (favorite != null) {
                // read favorite.title
                favoritetitle = favorite.title;
                // read favorite.title2
                favoritetitle2 = favorite.title2;
                // read favorite.status
                favoritestatus = favorite.status;
            }

            // Example: title2 "Nearby" makes the badge container VISIBLE and fills the status
            // view, while an empty or null title2 makes it GONE.
            boolean favoritetitle2Empty = TextUtils.isEmpty(favoritetitle2);
            // Only records the chosen branch in the local flag copy.
            if ((dirtyFlags & 5) != 0) {
                if (favoritetitle2Empty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            favoritetitle2Visibility = favoritetitle2Empty ? View.GONE : View.VISIBLE;
        }
        // Mask 6 is bit 2 or bit 4; colors carries resource ids that are resolved against the root
        // view's context.
        if ((dirtyFlags & 6) != 0) {
            if (colors != null) {
                // read colors.textColor
                colorstextColor = colors.textColor;
                // read colors.storeStatusColor
                colorsstoreStatusColor = colors.storeStatusColor;
            }
            // resolve the color resources
            colorstextColor = androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), colorstextColor);
            colorsstoreStatusColor = androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), colorsstoreStatusColor);
        }
        // The favorite's status goes to the description view and its second title to the status
        // view.
        if ((dirtyFlags & 5) != 0) {
            this.badgeContainer.setVisibility(favoritetitle2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, favoritetitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, favoritestatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, favoritetitle2);
        }
        // Colors are applied separately, so setting only colors leaves the texts untouched and
        // setting only the favorite keeps the current colors.
        if ((dirtyFlags & 6) != 0) {
            PriceTextBinder.setTextColor(this.name, colorstextColor);
            PriceTextBinder.setTextColor(this.description, colorsstoreStatusColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which both mask 5 and mask 6 match.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
