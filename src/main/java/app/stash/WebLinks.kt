/*
 * Holds the app's web link strings. Most of them are built by appending a path and tracking query
 * to the injected string with the qualifier 4111.
 */
package app.stash

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object WebLinks : KoinComponent {
    /**
     * Every URL below is computed when the object is first touched, so this injection resolves at
     * that point and Koin must already be started.
     */
    private val storeNumber: String by inject(named("4111"))

    val shortUrl: String = "https://link.example/3zXc115"
    /**
     * Paths are appended with no separator, so the injected string must supply any slash that is
     * needed.
     */
    val homeUrl: String = storeNumber + "?utm_source=Stash+App&utm_medium=Link&utm_campaign=Acme_Stash_App"
    val accountHelpUrl: String = storeNumber + "help/account/?utm_source=AcmeStash&utm_medium=AppFAQs&utm_campaign=Stash"
    val storeLocatorUrl: String = storeNumber + "stores/?utm_source=AcmeStash&utm_medium=AppFindAStore&utm_campaign=Stash"
    val jobsUrl: String = storeNumber + "jobs/?utm_source=AcmeStash&utm_medium=AppApplyForJob&utm_campaign=Stash"
    val termsUrl: String = storeNumber + "help/policies-terms/stash-terms-conditions/?utm_source=AcmeStash&utm_medium=AppTerms&utm_campaign=Stash"
    val privacyUrl: String = storeNumber + "privacy-and-security-policy/?utm_source=AcmeStash&utm_medium=AppPolicy&utm_campaign=Stash"
    val contactUrl: String = storeNumber +
        "contact-us#customer-care-form/?utm_source=AcmeStash&utm_medium=AppContactUs&utm_campaign=Stash"
    val sizeChartUrl: String = storeNumber + "size-chart"
    /**
     * This string holds a %s placeholder, so it must be formatted before use.
     */
    val favoritesShareUrlFormat: String = storeNumber + "favorites/shared/%s"
}
