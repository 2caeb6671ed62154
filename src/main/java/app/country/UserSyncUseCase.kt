/*
 * Creates an account from signup data. It first loads the country list through the
 * `CountriesFetcher` field and picks the region whose code equals the signup state code. It then
 * calls `createAccount` with that region and the mapped identity, and finally logs in with the
 * value that call returns. A `Left` from any step is returned as is, and finding no region yields
 * `EmptyResult`.
 */
package app.country

import app.account.AccountRepository
import app.account.IdentityToDtoMapper
import app.profile.SignupData
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.Mappers

internal class UserSyncUseCase(private val remoteUserDataSource: AccountRepository,
                            private val localUserDataSource: IdentityToDtoMapper,
                            private val logoutUseCase: LogoutUseCase,
                      private val refreshProfileUseCase: CountriesFetcher,
                      private val sessionRepository: LoginUseCase): AsyncTask<AsyncTask.Companion, SignupData>() {

    override suspend fun fetch(params: SignupData): Either<AppError, AsyncTask.Companion> {

        var supportedRegion: SupportedCountry.SupprotedRegion? = null

        // The field named `refreshProfileUseCase` holds a `CountriesFetcher`, so this call loads
        // the countries, not a profile.
        when (val countriesResult = refreshProfileUseCase.run(com.galdatec.hatch.domain.UseCase.Companion)) {
            is Either.Left -> {
                if (countriesResult.a == AppError.ParseFailure) {
                    // After this logout `supportedRegion` is still null, so the method then
                    // returns `EmptyResult`.
                    logoutUseCase.logout()
                }
            }

            is Either.Right -> countriesResult.b.forEach { result ->
                result.regions.forEach { region ->
                    if (region.code == params.state.code) {
                        // There is no early exit, so if several countries have a region with the
                        // same code, the last match wins.
                        supportedRegion = region
                    }
                }
            }
        }

        val region = supportedRegion ?: return Either.Left(AppError.EmptyResult)

        val userIdentity = Mappers.map(params.userIdentityInfo, localUserDataSource)
        // Every argument marked `!!` must be non-null, or a `NullPointerException` is thrown
        // before `createAccount` runs.
        return when (val loginResult = remoteUserDataSource.createAccount(params.firstName,
            params.lastName!!, params.email!!, params.password!!, params.birthday, params.phone!!,
            params.zip!!, params.country, params.address!!, params.city!!, region.name,
            region.code, region.id, userIdentity)) {
            is Either.Left -> Either.Left(loginResult.value)

            is Either.Right -> {
                // The login gets the `createAccount` result and a null second argument. On success
                // only the `Companion` marker is returned, not the profile.
                when (val resultProfile = sessionRepository.loginWithCredentials(loginResult.value, null)) {
                    is Either.Left -> return Either.Left(resultProfile.value)

                    is Either.Right -> return Either.Right(AsyncTask.Companion)
                }
            }
        }
    }
}
