/*
 * Builds one ApolloClient at construction from the Koin scope and serves it through getConfig. The
 * client uses the OkHttpClient qualified as customEventsHttpClient and the server URL string
 * qualified as 4114.
 */
package app.di4;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.network.OkHttpExtensionsKt;

import app.network.headers.ConfigProvider;

public final class CustomEventsConfigProvider implements ConfigProvider {
    public final ApolloClient config;

    public CustomEventsConfigProvider(Scope scope) {
        ApolloClient.Builder builder = new ApolloClient.Builder();
        // Both lookups must resolve when the constructor runs, because the client is built eagerly
        // here and not on the first getConfig call.
        OkHttpExtensionsKt.okHttpClient(builder, (OkHttpClient) scope
                .get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("customEventsHttpClient"),
                        null));
        builder.httpServerUrl((String) scope
                .get(Reflection.getOrCreateKotlinClass(String.class), new StringQualifier("4114"), null));
        this.config = builder.build();
    }

    @Override
    public final ApolloClient getConfig() {
        // Returns the same client on every call; no new client is built.
        return this.config;
    }
}
