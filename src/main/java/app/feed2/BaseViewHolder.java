/*
 * Defines one abstract RecyclerView.ViewHolder base and nine nested holders, so an adapter can
 * handle every row kind through a single type. Eight of the holders wrap a layout binding: each
 * passes that binding's root view to the ViewHolder constructor as its item view and keeps the
 * binding in a final field. After creation the adapter can reach a row's views through that field
 * without looking them up again. EmptyViewHolder is the only holder with no binding.
 */
package app.feed2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DualTextBindingBase;
import app.databinding2.FilterBindingBase;
import app.databinding2.LabelBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.SingleTextBinding2;
import app.databinding2.TextBindingBase;
import app.feed.card.AbstractStoreDetailBinding;
import app.feed.card.ReviewBinding;

/**
 * Abstract, so only the nested holders are ever created; the base adds nothing beyond taking the
 * item view.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(final View view) {
        super(view);
    }

    /**
     * Keeps only the view it is given; there is no binding field to update.
     */
    public static final class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(final View view) {
            super(view);
        }
    }

    public static final class BannerViewHolder extends BaseViewHolder {
        public final RecyclerViewBinding banner;

        /**
         * The item view and the stored binding come from the same object, so itemView and banner
         * always refer to one inflated layout; the other holders follow the same pattern.
         */
        public BannerViewHolder(final RecyclerViewBinding item) {
            super(item.getRoot());

            this.banner = item;
        }
    }

    public static final class CartViewHolder extends BaseViewHolder {
        public final LabelBinding cartItem;

        public CartViewHolder(final LabelBinding item) {
            super(item.getRoot());

            this.cartItem = item;
        }
    }

    public static final class ProfileViewHolder extends BaseViewHolder {
        public final AbstractStoreDetailBinding item;

        public ProfileViewHolder(final AbstractStoreDetailBinding item) {
            super(item.getRoot());

            this.item = item;
        }
    }

    public static final class ReviewViewHolder extends BaseViewHolder {
        public final ReviewBinding review;

        public ReviewViewHolder(final ReviewBinding item) {
            super(item.getRoot());

            this.review = item;
        }
    }

    public static final class OrderViewHolder extends BaseViewHolder {
        public final FilterBindingBase order;

        public OrderViewHolder(final FilterBindingBase item) {
            super(item.getRoot());

            this.order = item;
        }
    }

    public static final class PaymentViewHolder extends BaseViewHolder {
        public final TextBindingBase payment;

        public PaymentViewHolder(final TextBindingBase item) {
            super(item.getRoot());

            this.payment = item;
        }
    }

    public static final class AddressViewHolder extends BaseViewHolder {
        public final DualTextBindingBase address;

        public AddressViewHolder(final DualTextBindingBase item) {
            super(item.getRoot());

            this.address = item;
        }
    }

    public static final class WishlistViewHolder extends BaseViewHolder {
        public final SingleTextBinding2 wishlistItem;

        public WishlistViewHolder(final SingleTextBinding2 item) {
            super(item.getRoot());

            this.wishlistItem = item;
        }
    }
}
