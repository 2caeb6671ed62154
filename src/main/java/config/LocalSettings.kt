package config

/**
 * The settings behind the config strings of AppModule, one per qualifier: the system property
 * "hatch.config.<qualifier>" when it is set. Otherwise the server addresses point at this machine,
 * through the system property "hatch.server.url" (by default http://127.0.0.1:8080/, ending in "/" as
 * the callers append paths to it), and the other values (keys, pins) are empty.
 */
object LocalSettings {
    const val SERVER_URL_PROPERTY = "hatch.server.url"
    const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/"
    const val ENTRY_PROPERTY_PREFIX = "hatch.config."

    /** Qualifiers whose callers use the string as a server or web address (base URLs, httpServerUrl). */
    private val addresses = setOf("4109", "4110", "4111", "4114", "4201", "4605", "4701")

    @JvmStatic
    fun value(qualifier: String): String = System.getProperty(ENTRY_PROPERTY_PREFIX + qualifier)
        ?: if (qualifier in addresses) System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL) else ""
}
