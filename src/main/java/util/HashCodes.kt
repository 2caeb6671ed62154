package util

/**
 * Helpers for hash codes built the way a data class builds them: each field's hash is added to the
 * running value, which is then multiplied by the factor.
 */
object HashCodes {

    /**
     * Adds [value]'s hash (0 for null) to [seed] and multiplies the sum by [factor]; for example a
     * seed of 155, a hash of 7 and a factor of 31 give (155 + 7) * 31.
     */
    @JvmStatic
    fun accumulate(value: Any?, seed: Int, factor: Int): Int = (seed + (value?.hashCode() ?: 0)) * factor
}
