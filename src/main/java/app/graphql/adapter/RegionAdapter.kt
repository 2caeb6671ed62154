/*
 * Converts one region entry, with an integer id and string name and code, between JSON and
 * AvailableRegion; CountryAdapter reads lists of these. All three fields use non-null adapters and
 * are asserted during construction, so a region with any key missing fails rather than producing
 * partial data.
 */
package app.graphql.adapter

import app.graphql.GetCountriesQuery.AvailableRegion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegionAdapter : Adapter<AvailableRegion> {
   val RESPONSE_NAMES = listOf("id", "name", "code")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableRegion {      var id: Int? = null
      var name: String? = null
      var code: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The !! checks run in argument order, so a region such as {"code":"X"} throws on id before
      // name is ever checked.
      return AvailableRegion(
       id = id!!,
       name = name!!,
       code = code!!
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableRegion) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
   }
}
