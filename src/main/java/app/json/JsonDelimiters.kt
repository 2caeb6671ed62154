/*
 * Encodes the JSON array delimiters "[", "]" and "," into bytes of the given charset.
 */
package app.json

import io.ktor.utils.io.charsets.encodeToByteArray
import java.nio.charset.Charset

class JsonDelimiters(charset: Charset) {
	/**
	 * UTF-8 is encoded directly; any other charset gets a new encoder for each delimiter.
	 */
	val openBracket = if (charset == Charsets.UTF_8) "[".encodeToByteArray() else charset.newEncoder().encodeToByteArray("[", 0, 1)
	val closeBracket = if (charset == Charsets.UTF_8) "]".encodeToByteArray() else charset.newEncoder().encodeToByteArray("]", 0, 1)
	val comma = if (charset == Charsets.UTF_8) ",".encodeToByteArray() else charset.newEncoder().encodeToByteArray(",", 0, 1)
}
