package app.country2

import address.regions.AppError
import address.regions.Either
import app.backend.AuthRepository
import app.backend.UserDataManager
import app.content.graphql.ApiErrorType
import app.database.stores.CountryStore
import app.graphql.GetCountriesQuery
import app.model.RegionDb
import app.network.api.AccountApi
import app.preferences.PreferencesProvider
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.persistence.entity.CountryDb
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

class CountryRepository(
    private val api: AccountApi,
    private val sessionManager: UserDataManager,
    private val sessionClearer: AuthRepository,
    private val preferences: PreferencesProvider,
    private val database: CountryStore
) {

    /**
     * Deletes the account from the server and makes clean up operation. If account was not
     * deleted returns [AppError]
     */
    suspend fun deleteAccount(
        email: String,
    ): Either<AppError, Unit> {
        return try {
            val response = api.fetchOrderHistory()
            response.fold(
                left = { error ->
                    when (error) {
                        ApiErrorType.UNAUTHORIZED -> Either.Left(AppError.ParseFailure)
                        else -> Either.Left(AppError.UnknownError)
                    }
                },
                right = { it?.let {
                                // delete the session information
                                sessionManager.deleteUserData(email)
                                // clears the additional info about user
                                sessionClearer.deleteUser()
                                val sharedPreferences = preferences.holder.sharedPreferences
                                // getString below reads the stored values, not this editor's
                                // pending edits, so the old email survives. On commit, Android
                                // applies clear() before the put.
                                with(sharedPreferences.edit()) {
                                    // clears everything from devices storage
                                    clear()
                                    // put back last used email
                                    putString(USER_EMAIL_KEY, sharedPreferences.getString(USER_EMAIL_KEY, "") ?: "")
                                    // commit the changes
                                    commit()
                                }
                                // Success needs a non-null response body. A null body falls
                                // through to UnknownError.
                                Either.Right(Unit)
                            }
                            ?: Either.Left(AppError.UnknownError) }
            )
        } catch (e: Exception) {
            // Any thrown exception ends as UnknownError, and only its message is logged.
            Logger2.logError("Delete account api error: ", e.message ?: "", null)
            Either.Left(AppError.UnknownError)
        }
    }

    suspend fun fetchCountries(
        countryCodes: List<String>
    ): Either<AppError, List<CountryDb>> {
        // A refresh happens when no timestamp is stored, the stored time is over 30 days old (31
        // days since the last update triggers it), or the box is empty.
        return try {
            // check if the time of update has not expired
            val lastUpdate = database.preferencesHolder.sharedPreferences
                .getLong("last_time_countries_updated_key", -1L)
            // check for the -1 as default value
            val shouldUpdateCountries =
                lastUpdate == -1L ||
                        System.currentTimeMillis() - lastUpdate >
                        TimeUnit.DAYS.toMillis(30L) ||
                        database.countryBox.isEmpty()
            // if update is needed, fetch from backend and update
            if (shouldUpdateCountries) {
                val response = api.fetchAccount()
                // the outcome is not used, a failed update keeps the persisted countries
                response.fold(
                    left = { error ->
                        when (error) {
                            ApiErrorType.UNAUTHORIZED -> Either.Left(AppError.ParseFailure)
                            else -> Either.Left(AppError.ServerError)
                        }
                    },
                    right = { countries ->
                        // update persistence cache
                        Either.Right(
                            if (countries != null && countries.isNotEmpty()) {
                                val countriesDBObjects = countries.toCountryDbs()
                                database.saveCountries(countriesDBObjects)
                            } else {
                                // A null or empty response skips saving, so the stored countries
                                // stay as they were.
                                null
                            }
                        )
                    }
                )
            }
            // always return persistence
            val countries = database.countryBox.getAll()
            // filter them by country codes needed
            val filterByCountrySet = countries.filter { it.countryId in countryCodes }
            // Codes with no stored country are dropped, and an empty code list gives an empty
            // result.
            Either.Right(filterByCountrySet)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures reading or saving the store also end as ServerError.
            Logger2.logError(simpleName(), "Fetching countries failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    companion object {
        /**
         * This key is the only preference kept across account deletion.
         */
        private const val USER_EMAIL_KEY = "user.email"

        /**
         * Null availableRegions become an empty list, and missing names or abbreviations become
         * empty strings.
         */
        private fun List<GetCountriesQuery.Country>.toCountryDbs(): ArrayList<CountryDb> = map { itemCountry ->
            CountryDb(
                countryId = itemCountry.id,
                regions = itemCountry.availableRegions?.map {
                    RegionDb(
                        name = it.name,
                        id = it.id,
                        code = it.code
                    )
                } ?: emptyList(),
                fullName = itemCountry.fullNameEnglish ?: "",
                twoLetterAbbreviation = itemCountry.twoLetterAbbreviation ?: ""
            )
        }
            .let {
                // remove countries without regions here
                ArrayList(it.filter { sc -> sc.regions.isNotEmpty() })
            }
    }
}
