package app.di4;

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
        df.a_2 $this$single = (df.a_2) scope;

        // The signing interceptor is resolved with defParams, but the logging interceptor below is
        // resolved by type alone.
        SigningInterceptor signingInterceptor = (SigningInterceptor) $this$single.b(null, null,
                DefinitionsKt.classReference($this$single, "$this$single", (af.a_2) defParams, "it",
                        SigningInterceptor.class));

        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) $this$single.b(null, null,
                Reflection.a(HttpLoggingInterceptor.class));

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Both settings take the same 30-second value, as in OkHttpClientFactory.
        clientBuilder.a(30, TimeUnit.SECONDS);
        clientBuilder.b(30, TimeUnit.SECONDS);
        // Signing is added before logging, so in a chain run in list order, logging sees the
        // signed request.
        clientBuilder.c.add(signingInterceptor);
        clientBuilder.c.add(loggingInterceptor);

        return new OkHttpClient(clientBuilder);
    }
}
