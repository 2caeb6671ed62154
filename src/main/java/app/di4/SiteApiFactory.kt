/*
 * Builds the EventApi Retrofit service over the OkHttpClient qualified "siteCoreHttpClient", with
 * the base URL from the String qualified "4605". It converts JSON with a plain Moshi that has no
 * custom adapters, and Retrofit rejects a base URL whose path lacks a trailing slash.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.api.EventApi
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

public class SiteApiFactory : (Scope, ParametersHolder) -> EventApi {
    override fun invoke(scope: Scope, p: ParametersHolder): EventApi = Retrofit.Builder().apply { client(scope.get(OkHttpClient::class, StringQualifier("siteCoreHttpClient"), null)); baseUrl(scope.get<String>(String::class, StringQualifier("4605"), null)); addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())) }.build().create(EventApi::class.java)
}
