package app.di4

import app.network.api.EventApi
import okhttp3.OkHttpClient
import Z8.E_2

public class SiteApiFactory : (df.a_2, af.a_2) -> EventApi {
    /**
     * Takes the client qualified as siteCoreHttpClient, not the unqualified OkHttpClient.
     */
    override fun invoke(scope: df.a_2, p: af.a_2): EventApi = lf.z_2.b_2().apply { b = scope.b(null, bf.a_2("siteCoreHttpClient"), OkHttpClient::class); a(scope.b<String>(null, bf.a_2("4605"), String::class)); d.add(mf.a_2(E_2(E_2.a_2()), false)) }.b().b(EventApi::class.java)
}
