/*
 * Splits a query string on '&' and feeds each part to a QueryBuilder, whose values become the
 * QueryResult. parseQuery scans once, tracking where the current part starts and where its first
 * '=' is. At each '&' it passes that span to parsePair, which trims whitespace with trimStart and
 * trimEnd. parsePair drops parts with a blank key and records either a bare key with an empty
 * value list or a key with one value.
 */
package app.query

object QueryParser {

    fun parseQuery(query: String): QueryResult {
        val emptyEnd = query.lastIndex
        if (emptyEnd < 0) return QueryResult.EMPTY

        val builder = QueryBuilder()
        var start = 0
        // Index of the first '=' in the current part, or -1 if there is none yet; later '=' signs
        // stay in the value, so "a=b=c" gives key "a" and value "b=c".
        var separator = -1
        var count = 0

        // at most 1000 '&'-separated parts are parsed; the rest is ignored
        for (i in 0..emptyEnd) {
            if (count == 1000) break

            val ch = query[i]
            if (ch == '&') {
                parsePair(builder, query, start, separator, i)
                start = i + 1
                count++
                separator = -1
            } else if (ch == '=' && separator == -1) {
                separator = i
            }
        }

        // The text after the last '&' is parsed only when the cap was not reached.
        if (count != 1000) {
            parsePair(builder, query, start, separator, query.length)
        }

        return QueryResult(builder.values)
    }

    fun parsePair(builder: QueryBuilder, s: String, start: Int, eqIndex: Int, end: Int) {
        if (eqIndex == -1) {
            // key
            val ks = trimStart(start, end, s)
            val ke = trimEnd(ks, end, s)

            if (ke > ks) builder.addValues(s.substring(ks, ke), emptyList())
        } else {
            // key=value
            val ks = trimStart(start, eqIndex, s)
            val ke = trimEnd(ks, eqIndex, s)

            if (ke > ks) {
                val key = s.substring(ks, ke)

                val vs = trimStart(eqIndex + 1, end, s)

                val value = s.substring(vs, trimEnd(vs, end, s))

                builder.addValue(key, value)
            }
        }
    }

    fun trimStart(start: Int, end: Int, s: String): Int {
        var out = start

        while (out < end && s[out].isWhitespace()) out++

        return out
    }

    fun trimEnd(start: Int, end: Int, s: String): Int {
        var out = end

        while (out > start && s[out - 1].isWhitespace()) out--

        return out
    }
}
