/*
 * A corner size fixed in Dp: toPx ignores shapeSize and converts the Dp with the given Density, so
 * only density changes the result.
 */
package shape

import unit.Density
import unit.Dp

class DpCornerSize(val size: Dp) : CornerSize {

    override fun toPx(shapeSize: Long, density: Density): Float = with(density) { size.toPx() }

    override fun equals(other: Any?): Boolean =
        this === other || other is DpCornerSize && size == other.size

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
