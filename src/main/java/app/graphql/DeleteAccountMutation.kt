package app.graphql

import app.graphql.adapter.DeleteAccountMutationAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

class DeleteAccountMutation() : x_2<DeleteAccountMutation.Data> {
    // Response adapter
    override fun a(): z_2<Data> {
        return d_2.c(DeleteAccountMutationAdapter, false)
    }

    // Writes the operation variables; this mutation has none
    override fun d(writer: g_2, customScalarAdapters: p_2) {
    }

    // Operation document
    override fun c(): String {
        // The document declares no variables, so d writes nothing and equals can ignore state.
        // Adding an argument needs a matching write in d and a field-based equals and hashCode.
        return "mutation DeleteAccount { deleteAccount { message success } }"
    }

    override fun name(): String {
        return "DeleteAccount"
    }

    // Operation id
    override fun b(): String {
        // This id is a literal kept beside the document, not computed from it. Editing one does
        // not update the other.
        return "bdefddf028dee00c9d3bdccd0c2f08f2742e79c8b3f14974e1a62ba5e214380b"
    }

    // Without variables, all instances are equal
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == DeleteAccountMutation::class.java
    }

    override fun hashCode(): Int {
        return DeleteAccountMutation::class.hashCode()
    }

    /**
     * deleteAccount is nullable, so callers handle null as well as success = false.
     */
    public data class Data(public val deleteAccount: DeleteAccount?) : A_2.a_2

    public data class DeleteAccount(public val message: String, public val success: Boolean)
}
