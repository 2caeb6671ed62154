/*
 * Builds the OkHttpClient for a Koin single definition that signs requests. It resolves a
 * SigningInterceptor and an HttpLoggingInterceptor from the scope and installs both on a client
 * with 30-second connect and read timeouts.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import midelio.auth.SigningInterceptor;
import app.di7.DefinitionsKt;

public final class ApiHttpClientFactory implements Function2 {
    @Override
    public final Object invoke(Object scope, Object defParams) {
        Scope $this$single = (Scope) scope;

        // The signing interceptor is looked up through DefinitionsKt.classReference, which also
        // receives the definition parameters; the logger below is looked up by its Kotlin class
        // alone, with no qualifier.
        SigningInterceptor signingInterceptor = (SigningInterceptor) $this$single.get(
                DefinitionsKt.classReference($this$single, "$this$single", (ParametersHolder) defParams, "it",
                        SigningInterceptor.class), null, null);

        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the signer changes the
        // request before the logger sees it and the log shows the signed request.
        clientBuilder.interceptors().add(signingInterceptor);
        clientBuilder.interceptors().add(loggingInterceptor);

        return clientBuilder.build();
    }
}
