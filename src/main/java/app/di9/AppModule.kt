/*
 * Registers use cases and a profile mapper into the Koin module passed to invoke, and new resolves
 * each constructor's arguments from that container.
 */
package app.di9

import app.country.AuthorizeUserUseCase
import app.country.GetProfileUseCase
import app.country.GetProfileWithRetryUseCase
import app.country.ListCountryInfoUseCase
import app.country.ProfileMapper
import app.country.ProfileUseCase
import app.country.SyncAccountUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.new

object AppModule : (Module) -> Unit {
    override operator fun invoke(module: Module) {
        module.factory { new(::GetProfileUseCase) }
        module.factory { new(::ListCountryInfoUseCase) }
        module.factory { new(::AuthorizeUserUseCase) }
        module.factory { new(::SyncAccountUseCase) }
        module.factory { new(::GetProfileWithRetryUseCase) }

        // Unlike the factories around it, which build a fresh instance per request, this is one
        // ProfileMapper instance shared by every consumer.
        module.single { new(::ProfileMapper) }
        module.factory { new(::ProfileUseCase) }
    }
}
