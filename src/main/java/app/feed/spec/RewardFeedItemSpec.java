/*
 * Immutable pair of color resource ids for a reward feed item's modifier background and text, with
 * value equality over both.
 */
package app.feed.spec;

import com.galdatec.hatch.R;

public final class RewardFeedItemSpec {
    public final int modifierBackgroundColor;
    public final int modifierTextColor;

    public RewardFeedItemSpec(int modifierBackgroundColor, int modifierTextColor) {
        this.modifierBackgroundColor = modifierBackgroundColor;
        this.modifierTextColor = modifierTextColor;
    }

    public RewardFeedItemSpec(int defaultsMask) {
        // Gives a gray700 background and gray100 text whatever defaultsMask holds, so both
        // convenience constructors produce equal specs.
        this(R.color.gray700, R.color.gray100);
    }

    public RewardFeedItemSpec() {
        this(0);
    }

    @Override
    public String toString() {
        return "RewardFeedItemSpec(modifierBackgroundColor=" + this.modifierBackgroundColor + ", modifierTextColor=" + this.modifierTextColor + ')';
    }

    @Override
    public int hashCode() {
        // Combines the two fields that equals compares, so equal specs always get equal hashes.
        return Integer.hashCode(this.modifierBackgroundColor) * 31 + Integer.hashCode(this.modifierTextColor);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be this class
        // with both ints equal.
        if (this != obj) {
            if (obj instanceof RewardFeedItemSpec feedItemSpec) {
                return this.modifierBackgroundColor == feedItemSpec.modifierBackgroundColor &&
                    this.modifierTextColor == feedItemSpec.modifierTextColor;
            }
            return false;
        }
        return true;
    }
}
