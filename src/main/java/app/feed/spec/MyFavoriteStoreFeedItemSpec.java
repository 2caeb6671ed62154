/*
 * Immutable set of resource values for a favourite-store feed item: text color, store status color
 * and unread-chat visibility. A bitmask constructor fills chosen fields with defaults. copy keeps
 * the text color while replacing the other two fields. Equality and hashing cover all three
 * fields.
 */
package app.feed.spec;

import com.galdatec.hatch.R;

public final class MyFavoriteStoreFeedItemSpec {
    public final int storeStatusColor;
    public final int textColor;
    public final int unreadChatMessagesVisibility;

    public MyFavoriteStoreFeedItemSpec(int textColor, int storeStatusColor, int unreadChatMessagesVisibility) {
        this.textColor = textColor;
        this.storeStatusColor = storeStatusColor;
        this.unreadChatMessagesVisibility = unreadChatMessagesVisibility;
    }

    // Bits of defaultsMask select the default for the matching argument.
    public MyFavoriteStoreFeedItemSpec(int storeStatusColor, int unreadChatMessagesVisibility, int defaultsMask, int marker) {
        // Text color is always gray100. Bit 2 replaces storeStatusColor with green500, and bit 4
        // replaces the visibility with 0. For example, mask 2 with visibility 5 gives (gray100,
        // green500, 5); the lowest bit and marker have no effect.
        this(R.color.gray100, (defaultsMask & 2) != 0 ? R.color.green500 : storeStatusColor, (defaultsMask & 4) != 0 ? 0 : unreadChatMessagesVisibility);
    }

    public MyFavoriteStoreFeedItemSpec() {
        // Mask 7 sets bits 2 and 4, so this yields gray100, green500 and visibility 0; both zero
        // arguments are discarded.
        this(0, 0, 7, 0);
    }

    public static MyFavoriteStoreFeedItemSpec copy(MyFavoriteStoreFeedItemSpec feedItemSpec, int storeStatusColor, int unreadChatMessagesVisibility) {
        // Builds a new instance and leaves the given one unchanged; only textColor is carried over
        // from it.
        return new MyFavoriteStoreFeedItemSpec(feedItemSpec.textColor, storeStatusColor, unreadChatMessagesVisibility);
    }

    @Override
    public String toString() {
        return "MyFavoriteStoreFeedItemSpec(textColor=" + this.textColor + ", storeStatusColor=" + this.storeStatusColor + ", unreadChatMessagesVisibility=" + this.unreadChatMessagesVisibility + ')';
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares with the 31 multiplier, so equal
        // specs share a hash; any new field must be added to toString, hashCode and equals
        // together.
        return (Integer.hashCode(this.textColor) * 31
            + Integer.hashCode(this.storeStatusColor)) * 31
            + Integer.hashCode(this.unreadChatMessagesVisibility);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be this class
        // with all three ints equal.
        if (this != obj) {
            if (obj instanceof MyFavoriteStoreFeedItemSpec itemSpec) {
                if (this.textColor == itemSpec.textColor && this.storeStatusColor == itemSpec.storeStatusColor && this.unreadChatMessagesVisibility == itemSpec.unreadChatMessagesVisibility) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
