/*
 * Returns the entry set of an entry's value, which must be a Map or the cast throws.
 */
package carousel.mapper

class EntrySetMapper : (Map.Entry<*, *>) -> Iterable<*> {
    override fun invoke(p1: Map.Entry<*, *>): Iterable<*> {
        return (p1.value as Map<*, *>).entries
    }
}
