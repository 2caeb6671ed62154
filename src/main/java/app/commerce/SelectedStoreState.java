/*
 * Holds the selected feed item as LiveData, which has no value until one is set.
 */
package app.commerce;

import androidx.lifecycle.MutableLiveData;
import app.feed3.FeedItem;

public final class SelectedStoreState {
    public final MutableLiveData<FeedItem> store = new MutableLiveData<>();
}
