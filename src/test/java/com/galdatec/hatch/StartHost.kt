package com.galdatec.hatch

import java.io.File
import javax.inject.Named
import javax.net.ssl.HttpsURLConnection
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import server.HatchServer

/**
 * Robolectric as the app's host, started as Android starts an app: the manifest's content providers
 * (androidx.startup's InitializationProvider with WorkManager, FirebaseInitProvider) are created
 * after the application is attached and before its onCreate. Before the app starts, the stand-in for
 * the app's servers (stubs/server) runs on a free port of this machine, and the settings that are
 * not given point at it: "hatch.server.url", the loyalty API's "hatch.config.4201" (its calls sit
 * one path segment down, as the signing interceptor expects) and "firebase.functions.url"; the
 * app's HTTPS connections trust the stand-in's certificate.
 */
class StartHost(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(Environment::class.java)).build()
) {
    init {
        // Each start (each test class) begins with the stand-in's data as data.json seeds it.
        server.reset()
    }

    companion object {
        val server: HatchServer by lazy {
            HatchServer.start(File("stubs/server")).also {
                setUnlessGiven("hatch.server.url", it.url)
                val url = System.getProperty("hatch.server.url")
                setUnlessGiven("hatch.config.4201", url + "loyalty/")
                setUnlessGiven("firebase.functions.url", url + "functions")
                // The files of Firebase storage's stand-in (the store list of the store sync).
                setUnlessGiven("firebase.storage.dir", File("stubs/firebase-storage").absolutePath)
                // The Realtime Database stand-in's data (the stores' chat state).
                setUnlessGiven("firebase.database.file", File("stubs/firebase-database.json").absolutePath)
                // The app's HTTPS connections (the search's images) trust the certificate of the stand-in
                // that the settings point at (not that of a copy that a test starts inside the sandbox).
                if (url == it.url) HttpsURLConnection.setDefaultSSLSocketFactory(HatchServer.tls.socketFactory)
            }
        }

        private fun setUnlessGiven(name: String, value: String) {
            if (System.getProperty(name).isNullOrEmpty()) System.setProperty(name, value)
        }
    }

    class Environment(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        plugins: Array<TestEnvironmentLifecyclePlugin>,
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
        init {
            setInstallContentProviders(true)
        }
    }
}
