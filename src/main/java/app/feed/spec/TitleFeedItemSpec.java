/*
 * Immutable holder of one text color resource id for a title feed item, with equality and hashing
 * on that value.
 */
package app.feed.spec;

import com.galdatec.hatch.R;

public final class TitleFeedItemSpec {
    public final int textColor;

    public TitleFeedItemSpec(int textColor) {
        this.textColor = textColor;
    }

    public TitleFeedItemSpec(Object marker) {
        // The argument is ignored; the color is always gray100.
        this(R.color.gray100);
    }

    public TitleFeedItemSpec() {
        // The cast to Object selects the marker constructor rather than the int one, so the result
        // is gray100 and not color 0.
        this((Object) null);
    }

    @Override
    public String toString() {
        return "TitleFeedItemSpec(textColor=" + this.textColor + ')';
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.textColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TitleFeedItemSpec titleFeedItemSpec) {
                return this.textColor == titleFeedItemSpec.textColor;
            }
            return false;
        }
        return true;
    }
}
