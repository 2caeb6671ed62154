package app.di4

import app.network.api.HatchApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class MideLioApiDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = Retrofit.Builder().apply {
        client(scope.get<OkHttpClient>(StringQualifier("mideLioHttpClient")))
        baseUrl(scope.get<String>(StringQualifier("4201")))
        // This passes false, while ChatApi registers the true variant. Client, URL and Moshi all
        // come from MideLio qualifiers.
        addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>(StringQualifier("CROWD_TWIST_NETWORK_MOSHI"))))
    }.build().create(HatchApi::class.java)
}
