package app.mapper

import address.regions.Converter
import app.catalog.ActivityDetailItem
import app.result.Activity2

/**
 * The Boolean in the pair sets showOnListWithJustPoints.
 */
class ProductDetailMapper : Converter<ActivityDetailItem, Pair<Activity2, Boolean>> {
    override fun convert(
        input: Pair<Activity2, Boolean>,
    ): ActivityDetailItem {
        // The pair is (activity, forceShowOnList); the flag is not read from the activity.
        val (activity, forceShowOnList) = input
        return ActivityDetailItem(
            id = activity.id,
            contentText = activity.name,
            titleText = activity.title,
            description = activity.description,
            numberOfPoints = activity.numberOfPoints,
            redirectUrl = activity.redirectUrl,
            pointsOnClick = activity.pointsOnClick,
            typeName = activity.typeName,
            showOnListWithJustPoints = forceShowOnList,
            imageLinks = activity.imageLinks(),
            availability = AvailabilityMapper().mapAvailability(activity),
        )
    }
}
