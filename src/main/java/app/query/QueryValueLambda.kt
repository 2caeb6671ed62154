/*
 * Passes each (key, values) call on to target's values.
 */
package app.query

class QueryValueLambda(private val target: QueryTarget) : (String, List<String>) -> Unit {

    override fun invoke(key: String, values: List<String>) {
        target.values.addValues(key, values)
    }
}
