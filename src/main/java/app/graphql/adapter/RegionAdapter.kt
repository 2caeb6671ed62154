package app.graphql.adapter

import app.graphql.GetCountriesQuery.AvailableRegion
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object RegionAdapter : b_2<AvailableRegion> {
   /**
    * Branch numbers in b are positions in this list, so reordering it means renumbering the
    * branches.
    */
   val RESPONSE_NAMES = listOf("id", "name", "code")

   override fun b(reader: f_2, customScalarAdapters: p_2): AvailableRegion {      var id: Int? = null
      var name: String? = null
      var code: String? = null
      while (true) {
         when (reader.D0(RESPONSE_NAMES)) {
            0 -> id = d_2.b.b(reader, customScalarAdapters)
            1 -> name = d_2.a.b(reader, customScalarAdapters)
            2 -> code = d_2.a.b(reader, customScalarAdapters)
            else -> break
         }
      }
      // Every field is required: a key absent from the object leaves its variable null and the !!
      // throws.
      return AvailableRegion(
       id = id!!,
       name = name!!,
       code = code!!
      )
   }

   override fun a(writer: g_2, customScalarAdapters: p_2, value: AvailableRegion) {
      writer.O0("id")
      d_2.b.a(writer, customScalarAdapters, value.id)
      writer.O0("name")
      d_2.a.a(writer, customScalarAdapters, value.name)
      writer.O0("code")
      d_2.a.a(writer, customScalarAdapters, value.code)
   }
}
