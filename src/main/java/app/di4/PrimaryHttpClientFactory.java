/*
 * Builds the OkHttpClient that authenticates requests for a Koin single definition. It resolves an
 * AuthInterceptor and an HttpLoggingInterceptor from the scope and uses shorter timeouts than the
 * other client factories in this package.
 */
package app.di4;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.content.graphql.AuthInterceptor;
import app.di7.DefinitionsKt;

public final class PrimaryHttpClientFactory implements Function2 {
    @Override
    public final Object invoke(Object scope, Object defParams) {
        Scope $this$single = (Scope) scope;

        AuthInterceptor authInterceptor = (AuthInterceptor) $this$single.get(
                DefinitionsKt.classReference($this$single, "$this$single", (ParametersHolder) defParams, "it",
                        AuthInterceptor.class), null, null);

        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect and read each time out after 15 seconds, half the 30 seconds set by the signing
        // and plain client factories.
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        clientBuilder.readTimeout(15, TimeUnit.SECONDS);
        // Added before the logger so the logged request already carries the changes
        // AuthInterceptor makes.
        clientBuilder.interceptors().add(authInterceptor);
        clientBuilder.interceptors().add(loggingInterceptor);

        return clientBuilder.build();
    }
}
