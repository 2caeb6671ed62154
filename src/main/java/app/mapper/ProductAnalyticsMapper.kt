/*
 * Flattens an activity into a key-value map for analytics. It adds thirteen fixed keys for ids,
 * names, points, category, type, channel and dates, then one entry per extraData pair.
 */
package app.mapper

import address.regions.Converter
import app.result.Activity2
import text.withPrefix

class ProductAnalyticsMapper : Converter<Activity2, Map<String, Any?>> {
    override fun convert(input: Activity2): Map<String, Any?> {
        val prefix = "extra_data."
        val map = mutableListOf<Pair<String, Any?>>().apply {
            add("id" to input.id)
            add("name" to input.name)
            add("title" to input.title)
            add("description" to input.description)
            add("num_points" to input.numberOfPoints)
            add("category_id" to input.categoryId)
            add("category_name" to input.categoryName)
            add("type_id" to input.typeId)
            add("type_name" to input.typeName)
            add("activity_channel_id" to input.channelId)
            add("activity_channel_name" to input.channelName)
            add("date_start" to input.dateStart)
            add("date_end" to input.dateEnd)
            // Each extraData key goes through withPrefix with "extra_data.". When extraData is
            // null, a single extra_data key with a null value is added instead, so that key is
            // always present.
            addAll(
                input.extraData
                    ?.map { (key, value) -> key.withPrefix(prefix) to value }
                    ?: listOf<Pair<String, Any?>>("extra_data" to null)
            )
        }
        // toMap keeps the last value for a repeated key, so an extraData key that comes out equal
        // to a fixed key overwrites the fixed value.
        return map.toTypedArray().toMap()
    }
}
