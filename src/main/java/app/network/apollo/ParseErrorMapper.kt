/*
 * Rethrows an ApolloException unchanged and wraps any other throwable, including null, in an
 * ApolloParseException.
 */
package app.network.apollo

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloParseException

class ParseErrorMapper {

    fun throwParseError(error: Throwable?): Nothing {
        when (error) {
            is ApolloException -> throw error
            else -> throw ApolloParseException("Failed to parse GraphQL http network response", error)
        }
    }
}
