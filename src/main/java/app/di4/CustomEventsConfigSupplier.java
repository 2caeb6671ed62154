package app.di4;

import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import app.network.headers.EventsConfigSource;

public final class CustomEventsConfigSupplier implements EventsConfigSource {
    public final o3.b_2 config;

    public CustomEventsConfigSupplier(df.a_2 scope) {
        o3.b_2.a_2 builder = new o3.b_2.a_2();

        // Uses the client registered under the "customEventsHttpClient" qualifier, as the provider
        // class does.
        x3.b_2.a(builder, (OkHttpClient) scope
                .b(null, new bf.a_2("customEventsHttpClient"), Reflection.a(OkHttpClient.class)));

        builder.e = (String) scope
                .b(null, new bf.a_2("4114"), Reflection.a(String.class));

        // The config is built once, so every getConfig call returns this instance.
        this.config = builder.a();
    }

    @Override
    public final o3.b_2 getConfig() {
        return this.config;
    }
}
