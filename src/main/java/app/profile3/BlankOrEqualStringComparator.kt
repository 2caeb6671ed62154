/*
 * Matches two optional strings that are equal, or that are both null or blank.
 */
package app.profile3

class BlankOrEqualStringComparator : (String?, String?) -> Boolean {
    override fun invoke(p1: String?, p2: String?): Boolean =
        p1 == p2 || (p1.isNullOrBlank() && p2.isNullOrBlank())
}
