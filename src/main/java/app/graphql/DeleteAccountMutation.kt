/*
 * Describes the DeleteAccount mutation for an Apollo client. It supplies the query text, name and
 * id, writes no variables, and passes response parsing to DeleteAccountMutationAdapter, which
 * produces Data. Instances hold no state, so equality depends on the class alone.
 */
package app.graphql

import app.graphql.adapter.DeleteAccountMutationAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class DeleteAccountMutation() : Mutation<DeleteAccountMutation.Data> {
    // Response adapter
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> {
        // obj(false) wraps the adapter without buffering. Data mirrors the selection in
        // document(), so changing one means changing the other.
        return DeleteAccountMutationAdapter.obj(false)
    }

    // Writes the operation variables; this mutation has none
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    // Operation document
    override fun document(): String {
        return "mutation DeleteAccount { deleteAccount { message success } }"
    }

    override fun name(): String {
        return "DeleteAccount"
    }

    // Operation id
    override fun id(): String {
        return "bdefddf028dee00c9d3bdccd0c2f08f2742e79c8b3f14974e1a62ba5e214380b"
    }

    // Without variables, all instances are equal
    override fun equals(other: Any?): Boolean {
        // This compares the exact runtime class, so an instance of a subclass is never equal.
        return other != null && other.javaClass == DeleteAccountMutation::class.java
    }

    override fun hashCode(): Int {
        // Every instance returns this same hash, which matches the class-only equals() above.
        return DeleteAccountMutation::class.hashCode()
    }

    /**
     * deleteAccount is nullable, so a null server result still parses. Its message and success
     * fields are non-null.
     */
    public data class Data(public val deleteAccount: DeleteAccount?) : Mutation.Data

    public data class DeleteAccount(public val message: String, public val success: Boolean)
}
