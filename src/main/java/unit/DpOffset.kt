/*
 * Packs two Dp coordinates into one Long as Float bits, with x in the high 32 bits and y in the
 * low 32. Reading x or y from Unspecified fails the check and throws IllegalStateException.
 */
package unit

import androidx.compose.ui.unit.Dp

@JvmInline
value class DpOffset(val packedValue: Long) {
    val x: Dp
        get() {
            check(this.isSpecified) { "DpOffset is unspecified" }
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    val y: Dp
        get() {
            check(this.isSpecified) { "DpOffset is unspecified" }
            return Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        }

    /**
     * Only the exact packed bits of Unspecified count as unspecified, since the whole Long is
     * compared rather than each Float.
     */
    val isSpecified: Boolean get() = packedValue != Unspecified.packedValue

    companion object {
        val Zero = DpOffset(0.0f, 0.0f)

        val Unspecified = DpOffset(Float.NaN, Float.NaN)
    }

    override fun toString(): String =
        if (this.isSpecified) "(${x.toString()}, ${y.toString()})" else "DpOffset.Unspecified"
}
