/*
 * A text size stored in one Long, with an 8-bit type tag in bits 32 to 39 and the Float value's
 * bits in the low 32. format reads the tag to label the value as sp, em or Unspecified.
 */
package unit

@JvmInline
value class TextUnit @PublishedApi internal constructor(@PublishedApi internal val packedValue: Long) {

    override fun toString(): String = format(packedValue)

    companion object {

        val unitTypes = arrayOf(
            TextUnitType(0L),
            TextUnitType(4294967296L),
            TextUnitType(8589934592L)
        )

        // Masks out the tag byte and shifts it down to index unitTypes, so a tag of 1 selects
        // unitTypes[1], which format labels ".sp".
        fun getType(packedValue: Long): TextUnitType =
            unitTypes[(packedValue and (0xffL shl 32) ushr 32).toInt()]

        // Reinterprets the low 32 bits as a Float and ignores the tag bits.
        fun getValue(packedValue: Long): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())

        fun format(packedValue: Long): String {
            val type = getType(packedValue)

            return when (type) {
                TextUnitType(0L) -> "Unspecified"
                TextUnitType(4294967296L) -> getValue(packedValue).toString() + ".sp"
                TextUnitType(8589934592L) -> getValue(packedValue).toString() + ".em"
                else -> "Invalid"
            }
        }

        val Unspecified = pack(0, Float.NaN)
    }
}
