package app.graphql

import app.checkout.models.AccountCreatedInput
import app.checkout.models.EventType
import app.checkout.models.StashCategory
import app.graphql.adapter.AccountCreatedAdapter
import app.graphql.adapter2.PlatformPayloadAdapter
import java.io.IOException

data class AccountCreatedMutation(
    val createEventData: AccountCreatedInput,
) : p3.x_2<AccountCreatedMutation.Data> {
    override fun a(): p3.z_2<Data> = p3.d_2.c(AccountCreatedAdapter, false)

    override fun b(): String =
        "8f7f5a8b39ec1db5068a131aa72c00e46990537ebfa5b9d182058dac166ba2fe"

    override fun c(): String =
        """
        mutation AccountCreated(${'$'}createEventData: AccountCreatedInput!) { accountCreated(createEventData: ${'$'}createEventData) { id stashId category eventType platform version createdAt } }
        """.trimIndent()

    override fun name(): String = "AccountCreated"

    @Throws(IOException::class)
    override fun d(writer: s3.g_2, customScalarAdapters: p3.p_2) {
        writer.O0("createEventData")
        // createEventData is an AccountCreatedInput, written under the same name as
        // $createEventData.
        p3.d_2.c(PlatformPayloadAdapter, false).a(writer, customScalarAdapters, createEventData)
    }

    /**
     * Every property is non-null. Only Data.accountCreated may be null.
     */
    data class AccountCreated(
        val id: Int,
        val stashId: String,
        val category: StashCategory,
        val eventType: EventType,
        val platform: String,
        val version: String,
        val createdAt: Any
    )

    data class Data(val accountCreated: AccountCreated?) : p3.A_2.a_2
}
