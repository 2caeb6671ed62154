/*
 * Holds a JSON primitive as the string form of its body and prints it quoted or bare depending on
 * the prettyPrint flag. Equality and hashing use that flag and the content.
 */
package json2

import java.io.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.printQuoted

internal class JsonLiteral(
    body: Serializable,
    private val prettyPrint: Boolean,
    private val inlineDescriptor: SerialDescriptor?
) : JsonPrimitive() {

    override val content = body.toString()

    init {
        // Throws IllegalArgumentException for a non-inline descriptor; null is allowed.
        require(inlineDescriptor == null || inlineDescriptor.isInline)
    }

    override fun toString(): String =
        if (prettyPrint) {
            val builder = StringBuilder()
            builder.printQuoted(content)
            builder.toString()
        } else {
            content
        }

    /**
     * inlineDescriptor is not compared, and content is text, so a body of 1 and a body of "1" with
     * the same flag are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other != null &&
                JsonLiteral::class == other::class &&
                prettyPrint == (other as JsonLiteral).prettyPrint &&
                content == other.content

    override fun hashCode(): Int {
        var result = prettyPrint.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
