/*
 * Screen state for a store list. The list starts as an empty list rather than null, while the
 * selected store has no value until one is set.
 */
package app.commerce;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.feed3.FeedItem;
import kotlin.collections.EmptyList;

public final class StoreListViewState {
    public final MutableLiveData<List<FeedItem>> storeList = new MutableLiveData<>(EmptyList.INSTANCE);
    public final MutableLiveData<FeedItem> selectedStore = new MutableLiveData<>();
}
