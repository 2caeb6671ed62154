/*
 * Keeps a single process-wide AppComponents, created on the first getInstance call. Its public
 * vals are created with the instance. getComponent builds an AppGraphImpl from those vals on its
 * first call and returns the cached graph afterwards. The supporting objects it needs (TextBinder,
 * RouteHolder, LogWriter, GraphOptions) are each created the first time they are needed and then
 * reused.
 */
package app.startup

import app.logging.Logger
import app.navigation.RouteHolder
import app.navigation.ScreenRouter
import app.overlay.ActivityTracker
import app.screenshot.ScreenshotHolder
import assets.AssetLoader
import assets.ResourceProvider
import assets.ThemeProvider
import graph.AppGraph
import graph.AppGraphImpl
import graph.GraphOptions
import logwriter.LogWriter
import overlays.OverlayHolder
import screenshot.ScreenshotSaver
import text.parse.TextBinder
import text.parse.TextHolder
import text.parse.TextParser
import view.state.ViewSnapshotState
import viewcache.ViewCache
import viewmodels.ViewModelResolver

internal class AppComponents private constructor() {
    val eventTracker = ScreenshotHolder()
    val sessionHolder = ScreenshotSaver()
    val networkMonitor = OverlayHolder()
    val threadFactory = ThemeProvider()
    val deviceInfo = ResourceProvider()
    val storage = AssetLoader()
    val logger = ViewModelResolver()
    val cacheStore = ViewCache()
    val configLoader = TextHolder()
    val clock = ViewSnapshotState()
    val stateMonitor = ScreenRouter()
    val sourceResolver = TextParser()
    private var sessionManager: RouteHolder? = null
    private var resolver: TextBinder? = null
    private var analyticsHolder: LogWriter? = null
    private var prefsHolder: GraphOptions? = null
    private var component: AppGraphImpl? = null

    companion object {
        private var instance: AppComponents? = null

        @JvmStatic
        fun getInstance(): AppComponents {
            if (instance == null) {
                instance = AppComponents()
            }
            return instance!!
        }
    }

    fun getSessionManager(): RouteHolder {
        if (sessionManager == null) {
            sessionManager = RouteHolder()
        }
        return sessionManager!!
    }

    fun getPrefsHolder(): GraphOptions {
        if (prefsHolder == null) {
            prefsHolder = GraphOptions(0)
        }
        return prefsHolder!!
    }

    fun getComponent(): AppGraph {
        // Once a graph exists it is returned directly, so the construction below runs only once
        // per instance.
        component?.let { return it }

        // The binder is created from five of the eager vals and kept, so it is not built again if
        // construction is repeated.
        if (resolver == null) {
            resolver = TextBinder(
                loggerHolder = sessionHolder,
                eventTracker = eventTracker,
                configLoader = configLoader,
                clock = clock,
                sourceResolver = sourceResolver
            )
        }

        // getSessionManager and getPrefsHolder hand the graph the same objects those getters
        // return to other callers.
        val newComponent = AppGraphImpl(
            contextHolder = clock,
            logHolder = resolver!!,
            stringHolder = storage,
            errorHolder = logger,
            managerHolder = cacheStore,
            monitorImpl = networkMonitor,
            helperHolder = deviceInfo,
            outcomeHolder = threadFactory,
            resultHolder = Logger.getInstance(),
            routeHolder = getSessionManager(),
            controllerHolder = stateMonitor,
            injectorHolder = analyticsHolder ?: LogWriter(Logger.getInstance()).also {
                analyticsHolder = it
            },
            detectionHelper = ActivityTracker.isClassPresent("io.flutter.app.FlutterApplication") ||
                    ActivityTracker.isClassPresent("io.flutter.embedding.android.FlutterView") ||
                    ActivityTracker.isClassPresent("io.flutter.embedding.engine.FlutterJNI"),
            optHolder = getPrefsHolder()
        )
        component = newComponent

        return newComponent
    }
}
