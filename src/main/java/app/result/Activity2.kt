package app.result

import java.util.Date

/**
 * One earn activity of the content service, as ActivityMapper builds it (positionally, in this
 * order) and ActivityTypeDefaulter copies it (by these names). The names were given by the copy;
 * what ActivityMapper puts in each slot is said next to it, and the getters below read the slots
 * under the names the other callers use.
 */
data class Activity2(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    /** num_points. */
    val priority: Int,
    /** The image links, as given. */
    val rawImageLinks: List<String>,
    /** Whether the database marks the activity completed. */
    val isEnabled: Boolean,
    /** Whether the database leaves the activity enabled (true when it says nothing). */
    val isFeatured: Boolean,
    /** category_id. */
    val maxPoints: Int?,
    /** category_name. */
    val earnType: String?,
    /** type_id. */
    val minPoints: Int?,
    /** type_name. */
    val imageUrl: String?,
    /** activity_channel_id. */
    val thumbnailUrl: String?,
    /** activity_channel_name. */
    val linkUrl: String?,
    /** redirect_url. */
    val badgeText: String?,
    /** points_on_click. */
    val locked: Boolean,
    val extraData: Map<String, String>,
    /** extra_data's campaign_category. */
    val category: CampaignCategory?,
    val dateStart: Date,
    val dateEnd: Date,
    /** freq_cap. */
    val limit: Int?,
    /** freq_period_id. */
    val period: ActivityPeriod?,
    /** The activity tags that name an audience. */
    val activityTags: List<Audience>,
) {
    val points: Int get() = priority
    val numberOfPoints: Int get() = priority
    val completed: Boolean get() = isEnabled
    val enabled: Boolean get() = isFeatured
    val categoryId: Int? get() = maxPoints
    val categoryName: String? get() = earnType
    val typeId: Int? get() = minPoints
    val typeName: String? get() = imageUrl
    val instructions: String? get() = imageUrl
    val channelId: String? get() = thumbnailUrl
    /** The activity's channel code (activity_channel_id), as ActivityCodeFilter reads it. */
    val activityCode: String? get() = thumbnailUrl
    val channelName: String? get() = linkUrl
    val redirectUrl: String? get() = badgeText
    val templateKey: String? get() = badgeText
    val pointsOnClick: Boolean get() = locked
    val isSurvey: Boolean get() = locked
    val campaignCategory: CampaignCategory? get() = category
    val audience: List<Audience> get() = activityTags

    /** A fresh list of the image links on each call. */
    fun imageLinks(): ArrayList<String> = ArrayList(rawImageLinks)

    fun imageUrls(): ArrayList<String> = imageLinks()

    fun rewardIds(): ArrayList<String> = imageLinks()

    /** The extra_data campaign_category values, by key. */
    enum class CampaignCategory(val key: String) {
        PRODUCT_REVIEWER("product_reviewer"),
        SIZE_PREFERENCE("size_preference"),
        PERSONALITY_SURVEY("personality_survey"),
        BRAND_FOLLOW("brand_follow"),
        BRAND_POLL("brand_poll"),
    }

    /** The frequency periods, by freq_period_id. */
    enum class ActivityPeriod(val id: Int) {
        DAY(1),
        WEEK(2),
        MONTH(3),
        YEAR(4),
    }

    /** The audiences an activity tag can name, by tag_name. */
    enum class Audience(val key: String) {
        APP_USER("app_user"),
        APP_FIRST_TIME_CREDENTIALS("app_first_time_credentials"),
        APP_FIRST_TIME_SOCIAL("app_first_time_social"),
    }
}
