package model

/**
 * What the database keeps for one activity, over what the content service sends: whether it is
 * completed and enabled, and the title, description, redirect URL and points-on-click that replace
 * the service's values when present (see ActivityMapper).
 */
data class ActivityModel(
    val completed: Boolean? = null,
    val enabled: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val redirectUrl: String? = null,
    val pointsOnClick: Boolean? = null,
)
