/*
 * Abstract binding for the favorite-store detail card. The constructor stores ten views passed in,
 * looks up two more by id on the root, and exposes the chat button and store info button as
 * aliases of existing views. The store item and color spec are set through abstract setters that
 * the generated subclass implements to mark them dirty and rebind. Inflate builds it from the
 * favorite store layout.
 */
package app.feed.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.spec.MyFavoriteStoreFeedItemSpec;
import app.feed3.MyFavoriteStoreFeedItem;

public abstract class AbstractStoreDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    // views
    public final ConstraintLayout root;
    public final ImageView logo;
    public final LinearLayout tagsRow;
    public final ConstraintLayout infoCard;
    public final ConstraintLayout hoursCard;
    public final ConstraintLayout contactCard;
    public final TextView title, address, phone;
    public final FrameLayout loadingOverlay;
    /** The row that reminds of the store's chat, when the layout has one. */
    public final View chatReminder;
    /** The card's chat button and store info button (the row's contactCard and logo) and its unread messages counter. */
    public final View myFavoriteStoreChatButton, storeInfoButton;
    public final TextView unreadMessagesCounter;
    // variables
    public MyFavoriteStoreFeedItem store;

    public MyFavoriteStoreFeedItemSpec colors;

    static {
        RESERVED = 0;
    }

    public AbstractStoreDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout root, ImageView logo,
                                      LinearLayout tagsRow, ConstraintLayout infoCard, ConstraintLayout hoursCard,
                                      ConstraintLayout contactCard, TextView title, TextView address, TextView phone,
                                      FrameLayout loadingOverlay) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.logo = logo;
        this.tagsRow = tagsRow;
        this.infoCard = infoCard;
        this.hoursCard = hoursCard;
        this.contactCard = contactCard;
        this.title = title;
        this.address = address;
        this.phone = phone;
        this.loadingOverlay = loadingOverlay;
        // findViewById returns null when the layout has no view with this id, so chatReminder and
        // unreadMessagesCounter can be null and callers must check before use.
        this.chatReminder = _root.findViewById(com.galdatec.hatch.R.id.chat_reminder);
        // These fields are aliases, so a listener set through either one lands on the same object
        // as contactCard or logo.
        this.myFavoriteStoreChatButton = contactCard;
        this.storeInfoButton = logo;
        this.unreadMessagesCounter = _root.findViewById(com.galdatec.hatch.R.id.unread_messages_counter);
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind, so the views change on
     * the next binding pass rather than at once.
     */
    public abstract void setStore(MyFavoriteStoreFeedItem store);

    public abstract void setColors(MyFavoriteStoreFeedItemSpec colors);

    /**
     * Inflates the favorite store layout; the framework supplies the generated subclass that
     * implements the setters.
     */
    public static AbstractStoreDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galdatec.hatch.R.layout.layout_my_favorite_store, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
