/*
 * Builds a plain OkHttpClient for a Koin single definition. It resolves only an
 * HttpLoggingInterceptor from the scope and sets 30-second connect and read timeouts, with no
 * signing or auth interceptor.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.di7.DefinitionsKt;

public final class OkHttpClientFactory implements Function2 {
    @Override
    public final Object invoke(Object scope, Object defParams) {
        Scope $this$single = (Scope) scope;
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) $this$single.get(
                DefinitionsKt.classReference($this$single, "$this$single", (ParametersHolder) defParams, "it",
                        HttpLoggingInterceptor.class), null, null);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        // As the only application interceptor, the logger records requests exactly as callers
        // built them.
        clientBuilder.interceptors().add(loggingInterceptor);

        return clientBuilder.build();
    }
}
