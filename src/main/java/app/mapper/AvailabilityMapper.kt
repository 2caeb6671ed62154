/*
 * Picks an ActivityCategory2 for an activity. When the audience list is non-empty, its first entry
 * decides; otherwise the campaign category decides, and null gives Standard. convert only
 * delegates, so the logic can be used as a Converter or called directly, as ProductDetailMapper
 * does.
 */
package app.mapper

import address.regions.Converter
import app.result.Activity2
import feed.items.ActivityCategory2

class AvailabilityMapper : Converter<Activity2, ActivityCategory2> {
    fun mapAvailability(activity: Activity2): ActivityCategory2 {
        // Only the first audience counts: [APP_USER, APP_FIRST_TIME_SOCIAL] gives AppUser, and the
        // campaign category is then ignored.
        if (activity.audience.isNotEmpty()) {
            return when (activity.audience.first()) {
                Activity2.Audience.APP_USER -> ActivityCategory2.AppUser
                Activity2.Audience.APP_FIRST_TIME_CREDENTIALS -> ActivityCategory2.FirstTimeCredentials
                Activity2.Audience.APP_FIRST_TIME_SOCIAL -> ActivityCategory2.FirstTimeSocial
            }
        }
        // This when has no else, so a new CampaignCategory value must be mapped here before the
        // code compiles.
        return when (activity.campaignCategory) {
            Activity2.CampaignCategory.PRODUCT_REVIEWER -> ActivityCategory2.ProductReviewer
            Activity2.CampaignCategory.SIZE_PREFERENCE -> ActivityCategory2.SizePreference
            Activity2.CampaignCategory.PERSONALITY_SURVEY -> ActivityCategory2.PersonalitySurvey
            Activity2.CampaignCategory.BRAND_FOLLOW -> ActivityCategory2.BrandFollow
            Activity2.CampaignCategory.BRAND_POLL -> ActivityCategory2.BrandPoll
            null -> ActivityCategory2.Standard
        }
    }

    override fun convert(input: Activity2): ActivityCategory2 {
        return mapAvailability(input)
    }
}
