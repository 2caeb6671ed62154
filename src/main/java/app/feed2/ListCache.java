package app.feed2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ListCache {
    public String title;
    public ArrayList items;
    public final int maxSize;
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final ArrayList order = new ArrayList<>();

    public ListCache() {
        super();
        // The capacity is fixed at 1000 for every instance.
        maxSize = 1000;
    }
}
