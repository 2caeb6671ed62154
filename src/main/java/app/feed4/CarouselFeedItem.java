/*
 * A feed item that groups a title with a list of child items and always reports the CAROUSEL type.
 * Equality and hashing look only at the title and the children, so two carousels with the same
 * title and equal child lists count as the same item.
 */
package app.feed4;

import app.feed3.FeedItem;
import app.feed3.FeedItemType;

import java.util.ArrayList;

public final class CarouselFeedItem implements FeedItem {
    public final String title;
    public final ArrayList childItems;
    /**
     * Set only in the constructor and never from a parameter, so every instance has the same type.
     */
    public final FeedItemType type;

    public CarouselFeedItem(String title, ArrayList childItems) {
        this.title = title;
        this.childItems = childItems;
        this.type = FeedItemType.CAROUSEL;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if(this == o) {
            return true;
        }
        // The instanceof test also rejects null, which returns false here.
        if(!(o instanceof CarouselFeedItem)) {
            return result;
        }
        // The two fields are compared in the same order that hashCode combines them.
        if(this.title.equals(((CarouselFeedItem)o).title)) {
            if(this.childItems.equals(((CarouselFeedItem)o).childItems)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final FeedItemType getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // The type is left out because it never differs between instances. For example, a title
        // hash of 2 and a child-list hash of 5 give 5 + 2 * 31 = 67.
        return this.childItems.hashCode() + this.title.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CardCarouselFeedItem(title=");
        // The list's own toString supplies the child text.
        builder.append(this.title);
        builder.append(", childItems=");
        builder.append(this.childItems);
        builder.append(")");
        return builder.toString();
    }
}
