/*
 * Predicate that keeps activities with positive points whose id differs from excludedId.
 */
package app.content.loader

import app.result.Activity2

class ExcludeIdFilter(private val excludedId: String) : (Activity2) -> Boolean {
    override fun invoke(it: Activity2): Boolean {
        return it.points > 0 && it.id != excludedId
    }

}
