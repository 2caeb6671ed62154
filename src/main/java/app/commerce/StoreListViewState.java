package app.commerce;

import java.util.List;

import androidx.lifecycle.F_2;
import app.feed3.FeedItem;
import kotlin.collections.EmptyList;

public final class StoreListViewState {
    /**
     * Starts as an empty list; selectedStore starts with no value.
     */
    public final F_2<List<FeedItem>> storeList = new F_2<>(EmptyList.INSTANCE);
    public final F_2<FeedItem> selectedStore = new F_2<>();
}
