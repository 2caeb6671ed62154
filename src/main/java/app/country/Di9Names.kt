package app.country

/*
 * The names that app.di9.AppModule registers the profile and account use cases of this package
 * under (app.inject registers some of the same classes under their own names). Nothing fixes which
 * of GetProfileUseCase and GetProfileWithRetryUseCase is RefreshProfileUseCase and which is
 * LogoutUseCase; both are factories, so the module registers the same either way.
 */

internal typealias ListCountryInfoUseCase = CountriesFetcher

internal typealias AuthorizeUserUseCase = LoginUseCase

internal typealias SyncAccountUseCase = UserSyncUseCase

typealias GetProfileUseCase = RefreshProfileUseCase

typealias GetProfileWithRetryUseCase = LogoutUseCase
