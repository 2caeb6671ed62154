@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * The Koin scope that [component] resolves its dependencies from: its own scope when it has one,
 * otherwise the root scope of the started Koin.
 */
fun scopeOf(component: Any): Scope =
    if (component is KoinScopeComponent) component.scope else GlobalContext.get().scopeRegistry.rootScope
