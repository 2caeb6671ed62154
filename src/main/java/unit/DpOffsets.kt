package unit

/** The offset of [x] and [y] (in dp): x's float bits in the high 32 bits, y's in the low 32. */
fun DpOffset(x: Float, y: Float): DpOffset =
    DpOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
