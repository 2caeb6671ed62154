/*
 * Makes the standard library's path recursion helpers available through an open subclass.
 */
package app.io.paths

import kotlin.io.path.PathsKt__PathRecursiveFunctionsKt

open class PathRecursionCompat : PathsKt__PathRecursiveFunctionsKt()
