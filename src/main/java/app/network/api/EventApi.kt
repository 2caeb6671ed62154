/*
 * Retrofit POSTs that take a prebuilt RequestBody. postEvent returns Response<Unit>, so callers
 * can read the status without parsing a body, while getRecommendations returns the parsed body
 * directly.
 */
package app.network.api

import com.galdatec.hatch.network.dto.RecommendationsResponseDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import okhttp3.RequestBody

interface EventApi {

    @Headers("Accept: application/json")
    @POST("api/event/1")
    suspend fun postEvent(@Body eventParams: RequestBody): Response<Unit>

    @Headers("Accept: application/json")
    @POST("api/search-rec/3")
    suspend fun getRecommendations(@Body recommendationsParams: RequestBody): RecommendationsResponseDto
}
