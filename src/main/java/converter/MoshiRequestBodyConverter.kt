/*
 * Turns a value into a JSON request body for Retrofit. The Moshi adapter writes into an in-memory
 * buffer, and the buffer's bytes become the body under one fixed UTF-8 JSON media type.
 */
package converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class MoshiRequestBodyConverter<T> internal constructor(
  private val adapter: JsonAdapter<T>
) : Converter<T, RequestBody> {
  override fun convert(value: T): RequestBody {
    val buffer = Buffer()
    val writer = JsonWriter.of(buffer)
    adapter.toJson(writer, value)
    val content = buffer.readByteString(buffer.size)
    return RequestBody.create(MEDIA_TYPE, content)
  }

  private companion object {
    private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
  }
}
