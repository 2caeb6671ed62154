package app.graphql

import app.graphql.adapter.StashCustomerAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

class StashDataQuery : E_2<StashDataQuery.Data> {
    // Operation id
    override fun b(): String =
        "ffd132834bcd6744d6999ba40d12e2af6bf903e9e2f1ca9d79dcedd600fbc6af"

    // Query document
    override fun c(): String = "query GetStashData { customer { stash_api_token { stash_token stash_key user_id } } }"

    override fun name(): String = "GetStashData"

    // Response adapter
    override fun a(): z_2<Data> = d_2.c(StashCustomerAdapter, false)

    override fun d(
        writer: g_2,
        customScalarAdapters: p_2
    ) {
        // This query has no variables
    }

    data class Data(
      val customer: Customer?
    ) : A_2.a_2

    data class Customer(
        val stash_api_token: Stash_api_token?
    )

    /**
     * Each token field may be null.
     */
    data class Stash_api_token(
        val stash_token: String?,
        val stash_key: String?,
        val user_id: String?
    )

    /**
     * The query holds no state, so any two instances are equal; the exact-class check keeps other
     * types out.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class.java == StashDataQuery::class.java

    /**
     * Matches equals: every instance yields the same hash.
     */
    override fun hashCode(): Int = StashDataQuery::class.hashCode()
}
