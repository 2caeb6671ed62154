package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * ActivityAdapter uses this for each entry of activity_tags. tag_id and tag_name are both
 * required, so an entry missing either throws NullPointerException and fails the whole activity.
 */
object TagAdapter : b_2<GetActivityDetailsQuery.ActivityTag> {
    val FIELD_NAMES = listOf(
        "tag_id",
        "tag_name"
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetActivityDetailsQuery.ActivityTag {
        var tagId: String? = null
        var tagName: String? = null

        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> tagId =
                    d_2.a.b(reader, customScalarAdapters)

                1 -> tagName =
                    d_2.a.b(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetActivityDetailsQuery.ActivityTag(
            tagId = tagId!!,
            tagName = tagName!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetActivityDetailsQuery.ActivityTag
    ) {
        writer.O0("tag_id")
        d_2.a.a(writer, customScalarAdapters, value.tagId)
        writer.O0("tag_name")
        d_2.a.a(writer, customScalarAdapters, value.tagName)
    }
}
