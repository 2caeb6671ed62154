package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.galdatec.hatch.R;

/**
 * The home feed's store check-ins card (the view store_checkins of fragment_home_feed): the card,
 * its chat button and the unread counter with its box. HomeFeedSwitchObserver shows it with the
 * unread count of the store chat while no favorite store card shows.
 */
public final class StoreCheckinsBinding {
    public final View root;
    public final View myFavoriteStoreChatButton;
    public final View unreadMessagesCounterBox;
    public final TextView unreadMessagesCounter;

    public StoreCheckinsBinding(View root) {
        this.root = root;
        this.myFavoriteStoreChatButton = root.findViewById(R.id.my_favorite_store_chat_button);
        this.unreadMessagesCounterBox = root.findViewById(R.id.unread_messages_counter_box);
        this.unreadMessagesCounter = root.findViewById(R.id.unread_messages_counter);
    }
}
