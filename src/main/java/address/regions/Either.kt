package address.regions

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>() { val a: L get() = value }
    data class Right<out R>(val value: R) : Either<Nothing, R>() { val b: R get() = value }

    /**
     * Both branches return Any, so callers must cast the result themselves.
     */
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any =
            when (this) {
                is Left -> fnL(value)
                is Right -> fnR(value)
            }
}
