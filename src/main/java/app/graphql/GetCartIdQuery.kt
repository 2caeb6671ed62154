/*
 * Describes the GetCartId query, which asks for the id of the customer's cart. It has no variables
 * and parses the reply through CustomerCartAdapter into Data. Since it carries no state, every
 * instance equals every other and shares one hash code.
 */
package app.graphql

import app.graphql.adapter.CustomerCartAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class GetCartIdQuery() : Query<GetCartIdQuery.Data> {
    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> {
        return CustomerCartAdapter.obj(false)
    }

    // Writes the operation variables; this query has none
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    // Operation document
    override fun document(): String {
        return "query GetCartId { customerCart { id } }"
    }

    override fun name(): String {
        return "GetCartId"
    }

    // Operation id
    override fun id(): String {
        return "618504b879509aaf60045cbf851c663dbe20a00d6e0061ac44e46c41e2063106"
    }

    // Without variables, all instances are equal
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == GetCartIdQuery::class.java
    }

    override fun hashCode(): Int {
        // Returning the KClass hash gives every instance the same hash. This keeps hash-based
        // collections consistent with the class-only equals() above.
        return GetCartIdQuery::class.hashCode()
    }

    public data class CustomerCart(public val id: String)

    /**
     * customerCart is nullable, so a reply without a cart gives Data(null). A cart that is present
     * always has a non-null id.
     */
    public data class Data(public val customerCart: CustomerCart?) : Query.Data
}
