package app.breadcrumb

/**
 * The app's own breadcrumbs, which BreadcrumbRecorder sends to New Relic.
 */
class AnalyticsEvents {

    /** A breadcrumb of [screen]: its name is the event [type]'s, and the screen is its one attribute. */
    class BreadcrumbEvent(screen: String, type: Type) : Breadcrumbs.Breadcrumb(type.name.lowercase(), hashMapOf("screen" to screen)) {
        enum class Type { USER_DELETED_ACCOUNT, USER_INITIATED_LOGOUT, INVALID_USER_STATE }
    }
}
