/*
 * A corner size given as a percentage of the shape's smaller side, with the percent checked
 * against [0, 100] when constructed.
 */
package shape

import androidx.compose.ui.geometry.Size
import unit.Density

class PercentCornerSize(val percent: Float) : CornerSize {
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * For a 200 by 100 shape at 25 percent, minDimension is 100, giving 25 px.
     */
    override fun toPx(shapeSize: Long, density: Density): Float =
        Size(shapeSize).minDimension * (percent / 100f)

    /**
     * compareTo treats -0f and 0f as different, as Float.hashCode does, so equals and hashCode
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PercentCornerSize -> false
        else -> percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
