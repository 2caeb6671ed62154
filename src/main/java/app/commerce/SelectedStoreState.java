package app.commerce;

import androidx.lifecycle.F_2;
import app.feed3.FeedItem;

public final class SelectedStoreState {
    /**
     * Created with no initial value until a store is set.
     */
    public final F_2<FeedItem> store = new F_2<>();
}
