/*
 * Resolves which navigation entry and which occlusion rule apply to a screen name from two
 * registration layers. register fills the per-screen routes, groups and overlays maps plus the
 * overlay and defaultRoute slots. registerRoute fills routeTargets, occlusionTargets and the
 * global and fallback slots, and unregister clears only that second layer. findRoute and
 * findOcclusion walk these in a fixed precedence. Entries are sorted by exact runtime class, so a
 * subclass of one of the three entry types matches no class branch.
 */
package app.navigation

import app.navigation.entries.NavigationEntry
import app.navigation.entries.NavigationGroup
import app.navigation.entries.NavigationRoute
import app.navigation.entries.OccludeRule

class ScreenRouter {
    /**
     * Set by register for overlay entries that are not OccludeRule and for entries without
     * screens; once routes and groups miss, findRoute returns it for any screen outside
     * overlayScreens.
     */
    private var defaultRoute: NavigationEntry? = null
    private var fallbackRoute: NavigationEntry? = null
    private var fallbackOverlay: OccludeRule? = null
    private var globalGroup: NavigationGroup? = null
    private var globalRoute: NavigationRoute? = null
    private var globalOcclusion: OccludeRule? = null
    private val groups = mutableMapOf<String, NavigationGroup>()
    private var overlay: OccludeRule? = null
    /**
     * Screens exempted from the overlay rule; register appends to it for each OccludeRule overlay,
     * and nothing clears it.
     */
    private var occlusionScreens: MutableList<String> = mutableListOf()
    /**
     * Screens exempted from defaultRoute; for them findRoute skips the default and goes on to
     * routeTargets and the fallbacks.
     */
    private val overlayScreens = mutableMapOf<String, NavigationEntry>()
    private val overlays = mutableMapOf<String, OccludeRule>()
    private val routeTargets = mutableMapOf<String, NavigationEntry>()
    private val routes = mutableMapOf<String, NavigationRoute>()
    private val occlusionTargets = mutableMapOf<String, OccludeRule>()
    /**
     * Precedence: overlay unless the screen is in occlusionScreens, then overlays, then
     * globalOcclusion, then fallbackOverlay unless it lists the screen, then occlusionTargets. For
     * example, with overlay excluding "home" and overlays["home"] = X, findOcclusion("home")
     * returns X.
     */
    fun findOcclusion(screenName: String?): OccludeRule? {
        return if (screenName != null) {
            overlay?.takeIf { !occlusionScreens.contains(screenName) } ?: if (overlays.containsKey(
                    screenName
                )
            ) overlays[screenName] else globalOcclusion ?: fallbackOverlay?.takeUnless {
                it.screens.contains(
                    screenName
                )
            }
            ?: if (occlusionTargets.containsKey(screenName)) occlusionTargets[screenName] else null
        } else {
            null
        }
    }

    /**
     * Precedence after hasRouteFor: routes, groups, then defaultRoute for screens outside
     * overlayScreens; otherwise routeTargets, fallbackRoute, and then globalRoute or globalGroup
     * unless their screens list contains the name.
     */
    fun findRoute(screenName: String?): NavigationEntry? {
        return if (hasRouteFor(screenName)) {
            if (routes.containsKey(screenName ?: "")) {
                routes[screenName]
            } else {
                val screen = screenName ?: ""
                if (groups.containsKey(screen)) {
                    groups[screenName]
                } else {
                    // Example: a default D registered with screens ["login"] makes
                    // findRoute("home") return D, while findRoute("login") falls through to
                    // routeTargets and the fallbacks.
                    if (defaultRoute == null || overlayScreens.containsKey(screenName ?: "")) {
                        val screen = screenName ?: ""
                        if (routeTargets.containsKey(screen)) {
                            routeTargets[screenName]
                        } else {
                            val fallbackRoute = fallbackRoute
                            fallbackRoute ?: globalRoute?.takeUnless {
                                it.screens.contains(
                                    screenName
                                )
                            }
                            ?: globalGroup?.takeUnless { it.screens.contains(screenName) }
                        }
                    } else {
                        defaultRoute
                    }
                }
            }
        } else {
            null
        }
    }

    fun hasRouteFor(screenName: String?): Boolean {
        if (screenName == null) return false

        // hasNoMatch repeats findRoute's chain condition by condition, so false here means
        // findRoute would return null and true means it finds an entry.
        val hasNoMatch = (fallbackRoute == null &&
                globalRoute?.takeIf { !it.screens.contains(screenName) } == null &&
                globalGroup?.takeIf { !it.screens.contains(screenName) } == null &&
                !routeTargets.containsKey(screenName) &&
                (defaultRoute == null || overlayScreens.containsKey(screenName))) &&
                !routes.containsKey(screenName)

        return !hasNoMatch || groups.containsKey(screenName)
    }

    fun register(route: NavigationEntry) {
        if (route.isOverlay) {
            if (route.javaClass == OccludeRule::class.java) {
                // Its screens join the exclusions and it replaces any earlier overlay, while the
                // earlier exclusions stay.
                occlusionScreens.addAll(route.screens)
                overlay = route as OccludeRule
            } else {
                route.screens.forEach { screen ->
                    overlayScreens[screen] = route
                }
                this.defaultRoute = route
            }
        } else if (route.screens != null) {
            // A later entry for the same screen replaces the earlier one in its map; classes other
            // than the three listed are ignored.
            route.screens.forEach { screen ->
                when (route.javaClass) {
                    NavigationRoute::class.java -> {
                        routes[screen] = route as NavigationRoute
                    }
                    NavigationGroup::class.java -> {
                        groups[screen] = route as NavigationGroup
                    }
                    OccludeRule::class.java -> {
                        overlays[screen] = route as OccludeRule
                    }
                }
            }
        } else {
            // Without screens, an OccludeRule replaces overlay but leaves occlusionScreens
            // untouched, and any other entry replaces defaultRoute.
            if (route.javaClass == OccludeRule::class.java) {
                overlay = route as OccludeRule
                return
            }
            this.defaultRoute = route
        }
    }

    fun registerRoute(route: NavigationEntry?) {
        if (route != null) {
            if (route.screens != null) {
                // Overlay entries with screens fill the global slots, and their screens list names
                // the screens they do not apply to.
                if (route.isOverlay) {
                    when (route.javaClass) {
                        NavigationRoute::class.java -> {
                            globalRoute = route as NavigationRoute?
                        }
                        NavigationGroup::class.java -> {
                            globalGroup = route as NavigationGroup?
                        }
                        OccludeRule::class.java -> {
                            fallbackOverlay = route as OccludeRule?
                        }
                    }
                } else {
                    route.screens.forEach { screen ->
                        when (route.javaClass) {
                            // Routes and groups share routeTargets, so the one registered last for
                            // a screen wins.
                            NavigationRoute::class.java, NavigationGroup::class.java -> {
                                routeTargets[screen] = route
                            }
                            OccludeRule::class.java -> {
                                occlusionTargets[screen] = route as OccludeRule
                            }
                        }
                    }
                }
            } else if (route.javaClass == OccludeRule::class.java) {
                globalOcclusion = route as OccludeRule
            } else {
                fallbackRoute = route
            }
        }
    }

    /**
     * Clears by slot and screen key rather than by identity: passing any overlay NavigationRoute
     * with screens nulls globalRoute, even if a different route is stored there.
     */
    fun unregister(route: NavigationEntry?) {
        if (route != null) {
            if (route.screens != null) {
                if (route.isOverlay) {
                    when (route.javaClass) {
                        NavigationRoute::class.java -> {
                            globalRoute = null
                        }
                        NavigationGroup::class.java -> {
                            globalGroup = null
                        }
                        OccludeRule::class.java -> {
                            fallbackOverlay = null
                        }
                    }
                } else {
                    route.screens.forEach { screen ->
                        when (route.javaClass) {
                            NavigationRoute::class.java, NavigationGroup::class.java -> {
                                routeTargets.remove(screen)
                            }
                            OccludeRule::class.java -> {
                                occlusionTargets.remove(screen)
                            }
                        }
                    }
                }
            } else if (route.javaClass == OccludeRule::class.java) {
                globalOcclusion = null
            } else {
                fallbackRoute = null
            }
        }
    }
}
