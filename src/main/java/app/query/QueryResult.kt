package app.query

/** The parsed parts of a query string: each key with its values. */
class QueryResult(val values: Map<String, List<String>>) {
    companion object {
        /** The result of an empty query. */
        @JvmField
        val EMPTY = QueryResult(emptyMap())
    }
}
