/*
 * Builds an ActivityDetailItem from an activity and a flag. It copies the activity's fields, takes
 * type from typeName and image links from imageLinks(), and gets earnCategory from
 * AvailabilityMapper.
 */
package app.mapper

import address.regions.Converter
import app.catalog.ActivityDetailItem
import app.result.Activity2

/**
 * The Boolean in the pair sets isFavorite.
 */
class ProductDetailMapper : Converter<Pair<Activity2, Boolean>, ActivityDetailItem> {
    override fun convert(
        input: Pair<Activity2, Boolean>,
    ): ActivityDetailItem {
        val (activity, forceShowOnList) = input
        // A new AvailabilityMapper is made on each call; it holds no fields, so this only costs an
        // allocation.
        return ActivityDetailItem(
            id = activity.id,
            name = activity.name,
            title = activity.title,
            description = activity.description,
            numberOfPoints = activity.numberOfPoints,
            redirectUrl = activity.redirectUrl,
            pointsOnClick = activity.pointsOnClick,
            type = activity.typeName,
            isFavorite = forceShowOnList,
            imageLinks = activity.imageLinks(),
            earnCategory = AvailabilityMapper().mapAvailability(activity),
        )
    }
}
