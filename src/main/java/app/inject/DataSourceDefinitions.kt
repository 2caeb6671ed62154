package app.inject

import Z8.E_2
import app.account.AccountRepository
import app.account.UserSessionStore
import app.content.loader.ContentLoader
import app.country.LogoutUseCase
import app.country.ProfileMapper
import app.country.RefreshProfileUseCase
import app.ui.AgeValidator
import source.ContentSource
import store.ContentStore

/**
 * Variant 0 is AgeValidator, 1 ContentLoader, and any other value RefreshProfileUseCase.
 */
class DataSourceDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        // RefreshProfileUseCase takes E_2 from scope, the same type HttpErrorMapper receives as
        // moshi; no lookup here uses a qualifier.
        return when (variant) {
            0 -> AgeValidator()
            1 -> ContentLoader(
                scope.b(null, null, ContentSource::class),
                scope.b(null, null, ContentStore::class)
            )
            else -> RefreshProfileUseCase(
                scope.b(null, null, AccountRepository::class),
                scope.b(null, null, UserSessionStore::class),
                scope.b(null, null, ProfileMapper::class),
                scope.b(null, null, LogoutUseCase::class),
                scope.b(null, null, E_2::class)
            )
        }
    }
}
