package app.di4;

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
        df.a_2 $this$single = (df.a_2) scope;

        // The auth interceptor is resolved with defParams, but logging below is resolved by type
        // alone.
        AuthInterceptor authInterceptor = (AuthInterceptor) $this$single.b(null, null,
                DefinitionsKt.classReference($this$single, "$this$single", (af.a_2) defParams, "it",
                        AuthInterceptor.class));

        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) $this$single.b(null, null,
                Reflection.a(HttpLoggingInterceptor.class));

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // At 15 seconds, these limits are half the 30 seconds the other client factories use.
        clientBuilder.a(15, TimeUnit.SECONDS);
        clientBuilder.b(15, TimeUnit.SECONDS);
        // Auth is added before logging, so in a chain run in list order, logging sees the
        // authorised request.
        clientBuilder.c.add(authInterceptor);
        clientBuilder.c.add(loggingInterceptor);

        return new OkHttpClient(clientBuilder);
    }
}
