package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.CampaignGroup
import app.graphql.GetHomeFeedDataQuery.Data
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * getHomeFeedData must be present, since a missing key makes the !! on return throw
 * NullPointerException. The list is List<CampaignGroup>, so entries are not nullable.
 */
object HomeFeedQueryAdapter : b_2<Data> {
    val RESPONSE_NAMES = listOf("getHomeFeedData")

    override fun b(reader: f_2, customScalarAdapters: p_2): Data {
        var _getHomeFeedData: List<CampaignGroup>? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _getHomeFeedData =
                    d_2.a(d_2.c(CampaignGroupAdapter, false)).b(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(
            getHomeFeedData = _getHomeFeedData!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Data) {
        writer.O0("getHomeFeedData")
        d_2.a(d_2.c(CampaignGroupAdapter, false))
            .a(writer, customScalarAdapters, value.getHomeFeedData)
    }
}
