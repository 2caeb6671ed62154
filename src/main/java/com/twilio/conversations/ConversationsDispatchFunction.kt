/*
 * Runs one of two bodies, chosen by the integer passed at construction: 0 hands an error to a
 * default failure handler, and any other value fills a Koin module with bindings. The single
 * argument must be of the type the chosen body casts it to, or a ClassCastException is thrown. The
 * module body declares shared singletons, per-lookup factories, eagerly built singletons and one
 * qualified time zone, then returns Unit.
 */
package com.twilio.conversations

import app.host.AnalyticsTracker
import app.breadcrumb.BreadcrumbRecorder
import app.breadcrumb.NewRelicUserSync
import com.twilio.util.ErrorInfo
import com.galdatec.hatch.AppEvents
import definitions.AppContextDefinition
import definitions.BreadcrumbRecorderDefinition
import definitions.HatchStashDefinition
import definitions.NewRelicUserSyncDefinition
import definitions.NotificationHelperDefinition
import definitions.PreferencesStashDefinition
import factories.AnalyticsTrackerDefinition
import factories.ProviderDetailsDefinition
import app.backend.NotificationHelper
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import provider.ProviderDetails
import providers.AppEventsDefinition
import providers.ReceiptCacheDefinition
import providers.ReceiptRepositoryDefinition
import providers.TimeProviderDefinition
import providers.TimeZoneDefinition
import receipt.ReceiptCache
import address.regions.ReceiptRepository
import app.stash.AppContext
import stash.HatchStash
import stash.PreferencesStash
import time.TimeProvider
import java.util.TimeZone

public class ConversationsDispatchFunction(
    // Selects which of the bundled function bodies this instance runs.
    private val which: Int
) : (Any?) -> Any? {
    /**
     * Every value of which other than 0 takes the module branch, so only zero versus non-zero
     * matters.
     */
    override fun invoke(p0: Any?): Any? = when (which) {
        // p0 must be an ErrorInfo here, and the handler's result is returned unchanged.
        0 -> MediaUploadListenerBuilder.onFailedDefault(p0 as ErrorInfo)
        else -> {
            val module = p0 as Module
            module.single<AppEvents>(definition = AppEventsDefinition(3))
            // A factory builds a new AppContext on every lookup, while single keeps one instance
            // per Koin container.
            module.factory<AppContext>(definition = AppContextDefinition(2))
            module.single<BreadcrumbRecorder>(definition = BreadcrumbRecorderDefinition(2))
            module.single<NotificationHelper>(definition = NotificationHelperDefinition(2))
            module.factory<HatchStash>(definition = HatchStashDefinition(2))
            // createdAtStart makes Koin build this singleton when the container starts rather than
            // on first lookup, and the same holds for the other bindings with this flag.
            module.single<NewRelicUserSync>(createdAtStart = true, definition = NewRelicUserSyncDefinition(2))
            module.single<ProviderDetails>(createdAtStart = true, definition = ProviderDetailsDefinition(2))
            module.factory<AnalyticsTracker>(definition = AnalyticsTrackerDefinition(2))
            module.single<ReceiptRepository>(createdAtStart = true, definition = ReceiptRepositoryDefinition(3))
            module.single<ReceiptCache>(createdAtStart = true, definition = ReceiptCacheDefinition(2))
            // This binding is reached only by lookups that name the same string qualifier, so an
            // unqualified TimeZone request does not resolve to it.
            module.single<TimeZone>(StringQualifier("UTC_TIME_ZONE_TAG"), definition = TimeZoneDefinition(3))
            module.single<TimeProvider>(definition = TimeProviderDefinition(3))
            module.single<PreferencesStash>(definition = PreferencesStashDefinition(2))
            // Returns Unit because the function type must yield a value.
            Unit
        }
    }
}
