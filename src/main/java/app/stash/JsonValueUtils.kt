package app.stash

import app.codec.JsonValueCodec

object JsonValueUtils : JsonValueCodec {
    /** Adds two longs, throwing [ArithmeticException] when the sum overflows. */
    fun checkedAdd(a: Long, b: Long): Long {
        val result = a + b
        // Overflow is only possible when both operands have the same sign and the result's sign differs
        if (((a xor b) < 0L) or ((a xor result) >= 0L)) {
            return result
        }
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }

    /**
     * Returns null when the key is missing, maps to null, or holds another type, such as the
     * string "true".
     */
    fun optBoolean(key: String, map: Map<String, Any?>): Boolean? =
        (map[key] as? Boolean)

    fun optString(key: String, map: Map<String, Any?>): String? =
        (map[key] as? String)
}
