/*
 * Builds FcmTokenRemover from three unqualified scope lookups passed by position. Its
 * LogoutUseCase is app.country's, the type FeatureModule binds, while CountryRepository and
 * UserProfile are not bound there.
 */
package di.feature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import address.regions.UserProfile
import app.country2.CountryRepository
import app.profile2.FcmTokenRemover
import app.country.LogoutUseCase

class RepositoryFactory : (Scope, ParametersHolder) -> FcmTokenRemover {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FcmTokenRemover {
        return FcmTokenRemover(
            scope.get(CountryRepository::class, null, null),
            scope.get(LogoutUseCase::class, null, null),
            scope.get(UserProfile::class, null, null)
        )
    }
}
