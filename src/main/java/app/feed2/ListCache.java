/*
 * Mutable holder for a screen name, a FeedItem list, an Integer-to-Long map and an Integer list;
 * the constructor fixes maxSize at 1000.
 */
package app.feed2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ListCache {
    public String analyticsScreenName;
    public java.util.List<app.feed3.FeedItem> values;
    public final int maxSize;
    public final LinkedHashMap<Integer, Long> cache = new LinkedHashMap<>();
    public final ArrayList<Integer> order = new ArrayList<>();

    public ListCache() {
        super();
        maxSize = 1000;
    }
}
