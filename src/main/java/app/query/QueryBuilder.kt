package app.query

/**
 * Collects the keys of a query string with their values, in the order they first appear; a key
 * seen again gets its values appended to the earlier ones.
 */
class QueryBuilder {
    val values: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun addValues(key: String, values: List<String>) {
        this.values.getOrPut(key) { ArrayList() }.addAll(values)
    }

    fun addValue(key: String, value: String) {
        values.getOrPut(key) { ArrayList() }.add(value)
    }
}
