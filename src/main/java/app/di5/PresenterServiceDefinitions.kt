/*
 * Supplies Koin with either a SortedLocationMapper or a DeepLinkViewModel, chosen by the kind
 * fixed at construction, so one class can back two definitions. Each of the view model's seven
 * collaborators is resolved from the calling scope by type alone, with no qualifier or parameters,
 * so a type missing from the scope makes that lookup fail.
 */
package app.di5

import address.regions.DeepLinkParser
import address.regions.DeepLinkResolver
import app.backend.FetchConfigTag
import app.conversation.mapping.SortedLocationMapper
import app.deeplink.DeepLinkViewModel
import app.host.AnalyticsTracker
import app.network.api.OrderApi
import app.profile2.AuthRepository
import app.ui.UriLiveDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds a SortedLocationMapper, any other kind the
 * DeepLinkViewModel from seven scope lookups.
 */
class PresenterServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The params holder is never read; every value comes from the kind or from scope lookups.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> SortedLocationMapper()
            else -> DeepLinkViewModel(
                scope.get(DeepLinkParser::class, null, null) as DeepLinkParser,
                scope.get(AuthRepository::class, null, null) as AuthRepository,
                scope.get(UriLiveDataHolder::class, null, null) as UriLiveDataHolder,
                scope.get(FetchConfigTag::class, null, null) as FetchConfigTag,
                scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                scope.get(DeepLinkResolver::class, null, null) as DeepLinkResolver,
                scope.get(OrderApi::class, null, null) as OrderApi
            )
        }
    }
}
