/*
 * Adds a Bearer Authorization header, built from the access token read from shared preferences on
 * each request, before passing the request on.
 */
package app.content.graphql

import app.preferences.PreferencesProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val tokenStore: PreferencesProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val preferences = tokenStore.preferences.sharedPreferences
        val token = preferences.getString("user.access_token", null)
        var request = chain.request()

        // With no stored token the request proceeds unchanged, without an Authorization header.
        if (token != null) {
            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader("Authorization", String.format("Bearer %s", token))
            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }
}
