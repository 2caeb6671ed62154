/*
 * Predicate that keeps only activities with positive points.
 */
package app.content.loader

import app.result.Activity2

class ActiveItemFilter : (Activity2) -> Boolean {
    override fun invoke(it: Activity2): Boolean {
        return it.points > 0
    }
}
