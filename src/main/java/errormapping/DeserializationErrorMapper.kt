/*
 * Turns a Moshi JsonDataException into the network layer's deserialization exception and rethrows
 * any other exception unchanged.
 */
package errormapping

import address.regions.Converter
import com.squareup.moshi.JsonDataException
import com.galdatec.hatch.network.MideLioDeserializationException

class DeserializationErrorMapper: Converter<Exception, MideLioDeserializationException> {
    override fun convert(original: Exception): MideLioDeserializationException {
        return when (original) {
            is JsonDataException -> {
                // A null message becomes empty text. The JsonDataException's own cause, not the
                // exception itself, becomes the new cause.
                MideLioDeserializationException(original.message.orEmpty(), original.cause)
            }
            else -> {
                throw original
            }
        }
    }
}
