package di.feature

import address.regions.UserProfile
import app.country2.CountryRepository
import app.profile2.FcmTokenRemover
import app.profile2.LogoutUseCase

/**
 * Resolves three dependencies in constructor order and ignores the parameters argument.
 */
class RepositoryFactory : (df.a_2, af.a_2) -> FcmTokenRemover {
    override fun invoke(scope: df.a_2, parameters: af.a_2): FcmTokenRemover {
        return FcmTokenRemover(
            scope.b(null, null, CountryRepository::class),
            scope.b(null, null, LogoutUseCase::class),
            scope.b(null, null, UserProfile::class)
        )
    }
}
