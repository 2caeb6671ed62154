/*
 * Converts one home-feed campaign group between Apollo JSON and the model. fromJson dispatches
 * each key by its RESPONSE_NAMES index to scalar, list or nested-object adapters. These include
 * SortFilterAdapter, ProductAdapter3, CardContentAdapter and the buffered FeedItemAdapter, and the
 * type string is mapped to PlacementType by hand. Required fields are enforced with !! when the
 * model is built. toJson writes every key back in the same order, and writes the placement type as
 * its rawValue string.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import app.checkout.models.PlacementType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CampaignGroupAdapter : Adapter<GetHomeFeedDataQuery.GetHomeFeedDatum> {
    /**
     * The indices 0..17 of this list are the branch numbers in fromJson, so reordering or
     * inserting a name must be matched there.
     */
    val RESPONSE_NAMES = listOf<String>(
        "group_id",
        "rank",
        "campaign_id",
        "template_id",
        "campaign_name",
        "campaign_category",
        "campaign_subcategory",
        "default_content",
        "feeds",
        "display_logic",
        "content_source",
        "help_text",
        "campaign_start",
        "campaign_end",
        "products",
        "static_content",
        "ct_content",
        "type"
    )

    /**
     * Keys that never appear leave their local null. For groupId, rank, campaignId, templateId,
     * campaignName, campaignCategory, defaultContent, feeds, contentSource, helpText and type,
     * that null makes the !! below throw NullPointerException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetHomeFeedDataQuery.GetHomeFeedDatum {
        var groupId: Int? = null
        var rank: Int? = null
        var campaignId: Int? = null
        var templateId: String? = null
        var campaignName: String? = null
        var campaignCategory: String? = null
        var campaignSubcategory: String? = null
        var defaultContent: Boolean? = null
        var feeds: List<String>? = null
        var displayLogic: String? = null
        var contentSource: GetHomeFeedDataQuery.ContentSource? = null
        var helpText: String? = null
        var campaignStart: Any? = null
        var campaignEnd: Any? = null
        var products: List<GetHomeFeedDataQuery.Product>? = null
        var staticContent: GetHomeFeedDataQuery.StaticContent? = null
        var ctContent: List<GetHomeFeedDataQuery.CtContent>? = null
        // Holds the parsed enum, or UNKNOWN__ when the string matches no known entry.
        var type: PlacementType? = null

        // Any selectName result outside 0..17 breaks out and stops reading.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> groupId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> campaignId = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> templateId = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> campaignName = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> campaignCategory = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> campaignSubcategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> defaultContent = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // feeds is a required, non-null list of non-null strings. An empty array is
                // accepted and gives an empty list.
                8 -> feeds = StringAdapter.list().fromJson(reader, customScalarAdapters)
                9 -> displayLogic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // contentSource is wrapped only in obj(), not nullable(), so it is required. A
                // missing key fails at the !! below.
                10 -> contentSource = SortFilterAdapter.obj().fromJson(reader, customScalarAdapters)
                11 -> helpText = StringAdapter.fromJson(reader, customScalarAdapters)
                // Both campaign dates are kept as untyped Any? values, so no date parsing happens
                // here.
                12 -> campaignStart = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                13 -> campaignEnd = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // products, static_content and ct_content are each optional as a whole. Within a
                // list, the elements themselves are not nullable.
                14 -> products = ProductAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
                15 -> staticContent = CardContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each ct_content object before FeedItemAdapter reads it, the
                // same buffering the product adapter uses.
                16 -> ctContent = FeedItemAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                17 -> {
                    // nextString()!! makes type required: a JSON null fails here rather than at
                    // construction. The lookup scans PlacementType.values() and compares each
                    // rawValue.
                    val rawValue = reader.nextString()!!
                    // Values the client does not know map to UNKNOWN__
                    type = PlacementType.values().firstOrNull { it.rawValue == rawValue } ?: PlacementType.UNKNOWN__
                }
                else -> break
            }
        }

        // Named arguments keep this mapping independent of the constructor's parameter order.
        return GetHomeFeedDataQuery.GetHomeFeedDatum(
            groupId = groupId!!,
            rank = rank!!,
            campaignId = campaignId!!,
            templateId = templateId!!,
            campaignName = campaignName!!,
            campaignCategory = campaignCategory!!,
            campaignSubcategory = campaignSubcategory,
            defaultContent = defaultContent!!,
            feeds = feeds!!,
            displayLogic = displayLogic,
            contentSource = contentSource!!,
            helpText = helpText!!,
            campaignStart = campaignStart,
            campaignEnd = campaignEnd,
            products = products,
            staticContent = staticContent,
            ctContent = ctContent,
            type = type!!
        )
    }

    /**
     * Writes all 18 keys in RESPONSE_NAMES order, so the output can be parsed again by fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.GetHomeFeedDatum
    ) {
        writer.name("group_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.groupId)
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("campaign_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.campaignId)
        writer.name("template_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.templateId)
        writer.name("campaign_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.campaignName)
        writer.name("campaign_category")
        StringAdapter.toJson(writer, customScalarAdapters, value.campaignCategory)
        writer.name("campaign_subcategory")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignSubcategory)
        writer.name("default_content")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultContent)
        writer.name("feeds")
        // The adapter chains for feeds, content_source, products, static_content and ct_content
        // must match those in fromJson for the nesting to round-trip.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.feeds)
        writer.name("display_logic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayLogic)
        writer.name("content_source")
        SortFilterAdapter.obj().toJson(writer, customScalarAdapters, value.contentSource)
        writer.name("help_text")
        StringAdapter.toJson(writer, customScalarAdapters, value.helpText)
        writer.name("campaign_start")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignStart)
        writer.name("campaign_end")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignEnd)
        writer.name("products")
        ProductAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.products)
        writer.name("static_content")
        CardContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.staticContent)
        writer.name("ct_content")
        FeedItemAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ctContent)
        writer.name("type")
        // Writes the enum's rawValue. For UNKNOWN__, that is its own rawValue, not the string
        // originally received, so an unrecognised type does not survive a read-then-write.
        writer.value(value.type.rawValue)
    }
}
