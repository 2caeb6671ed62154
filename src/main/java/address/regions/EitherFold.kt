package address.regions

/** [Either.fold] by the parameter names some callers write: [ifLeft] for Left, [ifRight] for Right. */
inline fun <L, R, T> Either<L, R>.fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = fold(ifLeft, ifRight)
