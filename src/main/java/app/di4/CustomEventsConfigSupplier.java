/*
 * Builds one ApolloClient from the Koin scope, using the OkHttpClient qualified as
 * customEventsHttpClient and the URL string qualified as 4114, and hands it out through the
 * ConfigSupplier contract.
 */
package app.di4;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.network.OkHttpExtensionsKt;

import app.network.headers.ConfigSupplier;

public final class CustomEventsConfigSupplier implements ConfigSupplier {
    public final ApolloClient config;

    public CustomEventsConfigSupplier(Scope scope) {
        ApolloClient.Builder builder = new ApolloClient.Builder();

        // The scope must already hold both definitions when this constructor runs, since building
        // happens here rather than lazily.
        OkHttpExtensionsKt.okHttpClient(builder, (OkHttpClient) scope
                .get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("customEventsHttpClient"), null));

        builder.httpServerUrl((String) scope
                .get(Reflection.getOrCreateKotlinClass(String.class), new StringQualifier("4114"), null));

        this.config = builder.build();
    }

    @Override
    public final ApolloClient getConfig() {
        // Every call returns the instance built in the constructor.
        return this.config;
    }
}
