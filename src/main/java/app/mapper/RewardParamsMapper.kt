/*
 * Flattens a reward into key/value pairs, spreading each extra_data entry as its own prefixed key.
 */
package app.mapper

import address.regions.Converter
import app.result.RewardItem

class RewardParamsMapper : Converter<RewardItem, List<Pair<String, Any?>>> {
    override fun convert(input: RewardItem): List<Pair<String, Any?>> {
        // Example: extraData {"tier" to 2} yields "extra_data.tier" to 2; null extraData yields
        // one "extra_data" to null pair; an empty map adds none.
        return listOf(
            "id" to input.id,
            "title" to input.title,
            "description" to input.description,
            "current_quantity" to input.currentQuantity,
            "num_points" to input.points,
            "date_start" to input.startDate,
            "date_end" to input.endDate,
            *(input.extraData?.map {
                "extra_data.${it.key}" to it.value
            } ?: listOf("extra_data" to null)).toTypedArray()
        )
    }
}
