package app.breadcrumb

/**
 * The breadcrumbs that BreadcrumbRecorder sends to New Relic.
 */
class Breadcrumbs {

    /**
     * One breadcrumb: its name and its attributes. BreadcrumbRecorder adds the user's state and ids
     * to [attributes] itself before it records the breadcrumb.
     */
    open class Breadcrumb(
        @JvmField val name: String,
        @JvmField val attributes: HashMap<String, Any?> = HashMap()
    )
}
