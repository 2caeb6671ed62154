/*
 * Immutable style values for a card carousel feed item: text color, title bottom margin and
 * section title text appearance, all as resource ids. Equality and hashing cover all three values.
 */
package app.feed.spec;

import com.galdatec.hatch.R;

public final class CardCarouselFeedItemSpec {
    public final int sectionTitleTextAppearance;
    public final int textColor;
    public final int titleBottomMargin;

    // Bit 1 of defaultsMask selects the default text color.
    public CardCarouselFeedItemSpec(int defaultsMask) {
        // A set lowest bit gives gray100 and a clear one gives gray700; for example, mask 7 gives
        // gray100 and mask 6 gives gray700. Margin and appearance are fixed.
        this.textColor = (defaultsMask & 1) != 0 ? R.color.gray100 : R.color.gray700;
        this.titleBottomMargin = R.dimen.feed_carousel_title_bottom_margin;
        this.sectionTitleTextAppearance = R.style.TitleS;
    }

    public CardCarouselFeedItemSpec() {
        // 7 has the lowest bit set, so the default instance uses gray100.
        this(7);
    }

    @Override
    public String toString() {
        return "CardCarouselFeedItemSpec(textColor=" + this.textColor + ", titleBottomMargin=" + this.titleBottomMargin + ", sectionTitleTextAppearance=" + this.sectionTitleTextAppearance + ')';
    }

    public int hashCode() {
        // Combines the same three fields that equals compares with the 31 multiplier, so equal
        // specs share a hash; any new field must be added to toString, hashCode and equals
        // together.
        return (Integer.hashCode(this.textColor) * 31 + Integer.hashCode(this.titleBottomMargin)) * 31 + Integer.hashCode(this.sectionTitleTextAppearance);
    }

    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be this class
        // with all three ints equal.
        if (this != o) {
            if (o instanceof CardCarouselFeedItemSpec carouselFeedItemSpec) {
                return this.textColor == carouselFeedItemSpec.textColor &&
                    this.titleBottomMargin == carouselFeedItemSpec.titleBottomMargin &&
                    this.sectionTitleTextAppearance == carouselFeedItemSpec.sectionTitleTextAppearance;
            }
            return false;
        }
        return true;
    }
}
