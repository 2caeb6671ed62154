package app.di4;

import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import app.network.headers.EventsConfigProvider;

public final class CustomEventsConfigProvider implements EventsConfigProvider {
    public final o3.b_2 config;

    public CustomEventsConfigProvider(df.a_2 scope) {
        o3.b_2.a_2 builder = new o3.b_2.a_2();
        // Uses the client registered under "customEventsHttpClient"; the qualifier must match that
        // registration exactly.
        x3.b_2.a(builder, (OkHttpClient) scope
                .b(null, new bf.a_2("customEventsHttpClient"),
                        Reflection.a(OkHttpClient.class)));
        builder.e = (String) scope
                .b(null, new bf.a_2("4114"), Reflection.a(String.class));
        // The config is built once here, so getConfig returns the same instance on every call.
        this.config = builder.a();
    }

    @Override
    public final o3.b_2 getConfig() {
        return this.config;
    }
}
