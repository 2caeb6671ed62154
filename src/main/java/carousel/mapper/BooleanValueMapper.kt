/*
 * Returns an entry's value cast to Boolean; a null or non-Boolean value makes the cast throw.
 */
package carousel.mapper

class BooleanValueMapper : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(p1: Map.Entry<*, *>): Boolean {
        return p1.value as Boolean
    }
}
