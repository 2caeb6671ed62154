package app.graphql

import app.graphql.adapter.CustomerCartAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

class GetCartIdQuery() : E_2<GetCartIdQuery.Data> {
    // Response adapter
    override fun a(): z_2<Data> {
        return d_2.c(CustomerCartAdapter, false)
    }

    // Writes the operation variables; this query has none
    override fun d(writer: g_2, customScalarAdapters: p_2) {
    }

    // Operation document
    override fun c(): String {
        // No variables are declared, which is why d is empty and every instance compares equal.
        return "query GetCartId { customerCart { id } }"
    }

    override fun name(): String {
        return "GetCartId"
    }

    // Operation id
    override fun b(): String {
        return "618504b879509aaf60045cbf851c663dbe20a00d6e0061ac44e46c41e2063106"
    }

    // Without variables, all instances are equal
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == GetCartIdQuery::class.java
    }

    override fun hashCode(): Int {
        // Hashing by class keeps hashCode consistent with the class-only equals.
        return GetCartIdQuery::class.hashCode()
    }

    public data class CustomerCart(public val id: String)

    /**
     * customerCart is nullable, so callers must check for null before reading id.
     */
    public data class Data(public val customerCart: CustomerCart?) : A_2.a_2
}
