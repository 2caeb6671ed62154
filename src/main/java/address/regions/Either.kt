package address.regions

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>() { val a: L get() = value }
    data class Right<out R>(val value: R) : Either<Nothing, R>() { val b: R get() = value }

    /**
     * Both branches return the same type T, which is the result.
     */
    inline fun <T> fold(left: (L) -> T, right: (R) -> T): T =
            when (this) {
                is Left -> left(value)
                is Right -> right(value)
            }
}
