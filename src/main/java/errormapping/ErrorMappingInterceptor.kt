package errormapping

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the siteCoreHttpClient (SiteHttpClientFactory), the client of EventApi's
 * event and recommendation calls: every request goes out with the API key of that service (the
 * config string "4606", see StringConfigDefinition) in its Authorization header.
 */
class ErrorMappingInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", apiKey).build())
}
