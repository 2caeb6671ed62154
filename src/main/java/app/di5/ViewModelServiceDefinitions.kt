/*
 * Resolves either a ShareRewardUseCase or a SplashViewModel for Koin according to the
 * constructor's kind; the params holder is unused.
 */
package app.di5

import address.regions.RootDetector
import app.deeplink.SplashViewModel
import app.feed.ShareRewardUseCase
import app.profile2.AuthRepository
import com.galdatec.hatch.AppEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the ShareRewardUseCase on the config string under
 * "4701", any other kind the SplashViewModel.
 */
class ViewModelServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // The string comes from the definition under qualifier "4701", the same key
            // InterceptorServiceDefinitions reads for the DeepLinkResolver, so both take it from
            // one definition. The cast fails if that definition yields something other than a
            // String.
            1 -> ShareRewardUseCase(scope.get(String::class, StringQualifier("4701"), null) as String)
            else -> SplashViewModel(
                scope.get(AppEvents::class, null, null) as AppEvents,
                scope.get(RootDetector::class, null, null) as RootDetector,
                scope.get(AuthRepository::class, null, null) as AuthRepository
            )
        }
    }
}
