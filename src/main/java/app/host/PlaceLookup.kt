/*
 * Wraps the Places SDK to turn typed queries into address suggestions and a chosen place id into
 * address parts. The client is built once at construction from an injected key. If the key is
 * empty or the placeholder, the client stays null, so predictions becomes an empty flow and
 * fetchPlaceDetails returns null. Callers send queries into channel, and PredictionCollector turns
 * each one into an autocomplete request that uses the shared session token. The resulting flow
 * runs on IO and is shared on a main-thread scope that stops upstream 5 seconds after the last
 * subscriber leaves.
 */
package app.host

import android.content.Context
import app.stash.Logger2
import app.stash.simpleName
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Helper class for looking up places from the Google Places API.
 */
class PlaceLookup(
    context: Context,
) : KoinComponent {

    /**
     * Resolved from Koin by qualifier when placesClient is initialized, so the binding must exist
     * before construction.
     */
    private val apiKey: String by inject(named("4704"))

    /**
     * Null here marks a missing key, and both predictions and fetchPlaceDetails branch on it.
     */
    private val placesClient: PlacesClient? =
        if (apiKey.isEmpty() || apiKey == "DEFAULT_API_KEY") {
            Logger2.error(simpleName, "Places api init failed. Api key not present.", null)
            null
        } else {
            Places.initializeWithNewPlacesApiEnabled(context.applicationContext, apiKey)
            Places.createClient(context)
        }

    data class PlacePrediction(val fullName: String, val placeId: String)

    /**
     * Predictions matching user input.
     */
    val predictions: Flow<List<PlacePrediction>> =
        if (placesClient == null) {
            emptyFlow()
        } else {
            // channel is declared below but is read only when this flow is collected, after
            // construction has finished; receiveAsFlow consumes each query once.
            flow {
                channel
                    .receiveAsFlow()
                    .collect(PredictionCollector(this, this@PlaceLookup))
            }.catch {
                // An exception from upstream ends the stream with one empty list, and the flow
                // then completes.
                Logger2.error(simpleName, "Request to places api failed", it)
                emit(emptyList())
            }.flowOn(Dispatchers.IO)
                .shareIn(CoroutineScope(Dispatchers.Main + SupervisorJob()), SharingStarted.WhileSubscribed(5000))
        }

    /** Query input that feeds [predictions]. */
    val channel = Channel<String>(Channel.CONFLATED)

    /**
     * Each field stays an empty string when its address component is absent.
     */
    data class PlaceDetails(val street: String, val houseNumber: String, val city: String, val stateShortName: String, val postalCode: String)

    /**
     * Receives queries from the channel and emits one prediction list per query to the outer
     * flow's collector; owner supplies the client and the session token.
     */
    private class PredictionCollector(private val collector: FlowCollector<List<PlacePrediction>>, private val owner: PlaceLookup) :
        FlowCollector<String> {

        override suspend fun emit(value: String) {
            searchPredictions(value)
        }

        private suspend fun searchPredictions(query: String) {
            // Blank queries clear the suggestions without a network call.
            if (query.isBlank()) collector.emit(emptyList())
            else {
                // Every request from this instance reuses one session token and is limited to the
                // US.
                val predictionRequest = owner.run {
                    FindAutocompletePredictionsRequest.builder()
                        .setQuery(query)
                        .setSessionToken(sessionToken)
                        .setCountries(listOf("US"))
                        .build()
                }
                // Bridges the Task callbacks to suspension by hand. On success, at most four
                // non-blank predictions are kept and an entry with an empty name and id is
                // appended, so six matches yield five items.
                val result: List<PlacePrediction> = suspendCoroutine { cont ->
                    owner.placesClient!!.findAutocompletePredictions(predictionRequest)
                        .addOnSuccessListener { res ->
                            cont.resume(
                                res
                                    .getAutocompletePredictions()
                                    .map { PlacePrediction(it.getFullText(null).toString(), it.getPlaceId()) }
                                    .filterNot { it.fullName.isBlank() }
                                    .take(4)
                                    .toMutableList()
                                    .apply { add(PlacePrediction("", "")) },
                            )
                        }
                        .addOnFailureListener {
                            // A failed request yields an empty list rather than an exception, so
                            // the catch above does not see it.
                            cont.resume(emptyList())
                        }
                }
                collector.emit(result)
            }
        }
    }

    /**
     * Declared after predictions, but it is first read when a query is processed, by which point
     * it is set.
     */
    private val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    /**
     * Requests only the address components for placeId and maps them into PlaceDetails.
     */
    suspend fun fetchPlaceDetails(placeId: String): PlaceDetails? {
        if (placesClient == null) {
            Logger2.error(simpleName, "Places api init failed. Api key not present.", null)
        } else {
            val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.ADDRESS_COMPONENTS))

            val task: Task<FetchPlaceResponse> = placesClient.fetchPlace(request)
            // await suspends until the task finishes and throws if the fetch fails, so the
            // exception reaches the caller instead of null.
            val response = task.await()

            var street = ""
            var houseNumber = ""
            var city = ""
            var stateShortName = ""
            var postalCode = ""

            // Only the first type of each component selects a field, so ["locality", "political"]
            // sets city. A later component with the same first type overwrites an earlier one.
            response.place.addressComponents?.asList()?.forEach { component ->
                when (component.types[0]) {
                    "street_number" -> houseNumber = component.name
                    "route" -> street = component.name
                    "locality" -> city = component.name
                    "administrative_area_level_1" -> stateShortName = component.shortName ?: ""
                    "postal_code" -> postalCode = component.name
                }
            }
            return PlaceDetails(street, houseNumber, city, stateShortName, postalCode)
        }
        return null
    }
}
