package app.di4;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.di7.DefinitionsKt;

public final class OkHttpClientFactory implements Function2 {
    @Override
    public final Object invoke(Object scope, Object defParams) {
        df.a_2 $this$single = (df.a_2) scope;
        // The interceptor is resolved from the scope using defParams.
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) $this$single.b(null, null,
                DefinitionsKt.classReference($this$single, "$this$single", (af.a_2) defParams, "it",
                        HttpLoggingInterceptor.class));

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Both builder settings take the same 30-second value.
        clientBuilder.a(30, TimeUnit.SECONDS);
        clientBuilder.b(30, TimeUnit.SECONDS);
        // Only logging is added, so this client has no signing or auth interceptor.
        clientBuilder.c.add(loggingInterceptor);

        return new OkHttpClient(clientBuilder);
    }
}
