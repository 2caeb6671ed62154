/*
 * Concrete binding for the favorite-store detail card. setStore and setColors (ids 10 and 13)
 * store their value, set bit 1 or 2 and request a rebind, and invalidateAll sets bit 4.
 * executeBindings uses mask 5 (store or full) for texts and visibilities taken from the store, and
 * mask 6 (colors or full) for the resolved text colors and the overlay visibility. The store's
 * unread count fills openStatus, which shows only when chat is enabled; the hours card is hidden
 * when the store's second title is empty.
 */
package app.feed.card;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.helpers.PriceTextBinder;
import app.feed.spec.MyFavoriteStoreFeedItemSpec;
import app.feed3.MyFavoriteStoreFeedItem;

public final class StoreDetailBindingImpl extends AbstractStoreDetailBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.demo.fresh.dev.R.id.chatSwitch, 7);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.chatRoot, 8);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.badge_container, 9);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.nearby_store_info, 10);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.chatSubtitle, 11);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.open_status_header, 12);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.olus_reward_balance_image_points_model_1, 13);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.rowsContainer, 14);
        sViewsWithIds.put(com.demo.fresh.dev.R.id.logo, 15);
        // These ids add views that carry no binding tags to the map, at indexes 7 through 16.
        sViewsWithIds.put(com.demo.fresh.dev.R.id.bg_image, 16);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final TextView openStatus;

    public StoreDetailBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 17 binding slots: 0 to 6 come from tagged views and 7 to 16 from the id map.
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 17, null, sViewsWithIds));
    }

    private StoreDetailBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Base fields come from fixed indexes, for example root from 13, logo from 16, tagsRow
        // from 0, title from 4, address from 3 and phone from 2; index 6 is kept here as
        // openStatus.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[13], (ImageView) bindings[16], (LinearLayout) bindings[0], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[5]);
        tagsRow.setTag(null);
        openStatus = (TextView) bindings[6];
        openStatus.setTag(null);
        hoursCard.setTag(null);
        title.setTag(null);
        address.setTag(null);
        phone.setTag(null);
        loadingOverlay.setTag(null);
        setRootTag(_root);
        // Called last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Delegates to the typed setters so both paths set the same dirty bits; unknown ids return
        // false.
        if (10 == variableId) {
            setStore((MyFavoriteStoreFeedItem) variable);
            return true;
        }
        if (13 == variableId) {
            setColors((MyFavoriteStoreFeedItemSpec) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStore(MyFavoriteStoreFeedItem store) {
        this.store = store;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same id 10 that setVariable handles, so observers of this binding see the
        // change.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyFavoriteStoreFeedItem store = this.store;
        MyFavoriteStoreFeedItemSpec colors = this.colors;
        java.lang.String storetitle = null;
        boolean storechatEnabled = false;
        java.lang.String storetitle2 = null;
        java.lang.String storestatus = null;
        java.lang.String intstoreunreadMessagesCount = null;
        int storestoreStatusColor = 0;
        int fmtstorechatEnabledVISIBLEGONE = 0;
        int colorsunreadChatMessagesVisibility = 0;
        int storetextColor = 0;
        int storetitle2Visibility = 0;

        // Mask 5 matches bit 1 (new store) or bit 4 (full pass). With a null store, chat stays
        // false and all texts stay null, so openStatus is hidden and, since title2 is empty, so is
        // the hours card.
        if ((dirtyFlags & 5) != 0) {
            if (store != null) {
                // read store.chatEnabled
                storechatEnabled = store.chatEnabled;
                // read store.title
                storetitle = store.title;
                // read store.title2
                storetitle2 = store.title2;
                // read store.unreadMessagesCount
                intstoreunreadMessagesCount = java.lang.String.valueOf(store.unreadMessagesCount);
                // read store.status
                storestatus = store.status;
            }
            // The inner check repeats the outer mask and only records the chosen branch in the
            // local flag copy; the visibility itself is computed on the next line.
            if ((dirtyFlags & 5) != 0) {
                if (storechatEnabled) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // read store.chatEnabled ? View.VISIBLE : View.GONE
            fmtstorechatEnabledVISIBLEGONE = (storechatEnabled) ? (View.VISIBLE) : (View.GONE);

            // TextUtils.isEmpty treats null and the empty string alike. Example: title2 "Open
            // until 8" makes the hours card VISIBLE and becomes the phone text; a null title2
            // makes it GONE.
            boolean storetitle2Empty = TextUtils.isEmpty(storetitle2);
            if ((dirtyFlags & 5) != 0) {
                if (storetitle2Empty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            storetitle2Visibility = storetitle2Empty ? View.GONE : View.VISIBLE;
        }
        // Mask 6 matches bit 2 (new colors) or bit 4; with null colors the overlay visibility
        // stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 6) != 0) {
            if (colors != null) {
                // read colors.unreadChatMessagesVisibility
                colorsunreadChatMessagesVisibility = colors.unreadChatMessagesVisibility;
                // read colors.textColor
                storetextColor = colors.textColor;
                // read colors.storeStatusColor
                storestoreStatusColor = colors.storeStatusColor;
            }
            // resolve the color resources
            storetextColor = androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), storetextColor);
            // The colors object holds resource ids, which are resolved here against the root
            // view's context into color values.
            storestoreStatusColor = androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), storestoreStatusColor);
        }
        // Views are written only after all values are read, and only for the groups whose masks
        // matched: setting colors alone leaves texts and visibilities untouched.
        if ((dirtyFlags & 5) != 0) {
            this.openStatus.setVisibility(fmtstorechatEnabledVISIBLEGONE);
            // openStatus receives the unread message count as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openStatus, intstoreunreadMessagesCount);
            this.hoursCard.setVisibility(storetitle2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, storetitle);
            // The address view shows the store status and the phone view shows title2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, storestatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, storetitle2);
        }
        // The text color goes to the title and the status color to the address view, which holds
        // the status text.
        if ((dirtyFlags & 6) != 0) {
            PriceTextBinder.setTextColor(this.title, storetextColor);
            PriceTextBinder.setTextColor(this.address, storestoreStatusColor);
            this.loadingOverlay.setVisibility(colorsunreadChatMessagesVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation replaces pending bits with 4, which both mask 5 and mask 6
            // include.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
