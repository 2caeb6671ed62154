/*
 * Fetches the supported countries from the repository for the LOCALE_USA locale and maps each
 * returned entry, with its regions, into a SupportedCountry. A repository failure is passed
 * through unchanged, a null or empty list becomes Failure.Unexpected, and any other exception
 * thrown while fetching or mapping becomes Failure.ServerError. Coroutine cancellation is rethrown
 * instead of being reported as a failure.
 */
package app.country

import app.country2.CountryRepository
import app.stash.Logger2
import app.stash.simpleName
import address.regions.Either
import address.regions.AppError as Failure
import com.galdatec.hatch.domain.UseCase
import kotlin.coroutines.cancellation.CancellationException

class CountriesFetcher(private val api: CountryRepository) : UseCase<UseCase.Companion, Either<Failure, List<SupportedCountry>>>() {

    /**
     * The parameter is ignored, so running the use case and calling fetchCountries directly give
     * the same result.
     */
    override suspend fun run(param: UseCase.Companion) = fetchCountries()

    suspend fun fetchCountries(): Either<Failure, List<SupportedCountry>> {
        return try {
            api.fetchCountries(LOCALE_USA).fold(
                { Either.Left(it) },
                {
                    // A null list and an empty list are both treated as failures, so a Right
                    // result always holds at least one country.
                    if (it == null || it.isEmpty()) {
                        Either.Left(Failure.Unexpected)
                    } else {
                        Either.Right(
                            it.map {
                                SupportedCountry(
                                    it.countryId,
                                    it.fullName.orEmpty(),
                                    it.twoLetterAbbreviation.orEmpty(),
                                    it.regions.map { region ->
                                        SupportedCountry.SupprotedRegion(
                                            region.id,
                                            region.name,
                                            region.code
                                        )
                                    },
                                )
                            }
                        )
                    }
                }
            )
        } catch (exception: CancellationException) {
            // Without this rethrow, the generic catch below would turn a cancelled coroutine into
            // a ServerError result.
            throw exception
        } catch (exception: Exception) {
            // Any other exception during the fetch or mapping is logged and reported as ServerError.
            Logger2.logError(this.simpleName(), "Getting supported countries failed!", exception)
            Either.Left(Failure.ServerError)
        }
    }
}
