/*
 * Adds StoreListViewState definitions straight to the module of the scope being declared by
 * building BeanDefinition and ScopedInstanceFactory objects directly. The opt-in is needed because
 * these low-level registration calls are Koin internal API. Each factory is kind 0 of a different
 * definitions class, and each of those branches returns a new StoreListViewState.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di10

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ScopeDSL
import app.commerce.StoreListViewState

// Registers one scoped StoreListViewState per feed, each under its own qualifier
class FeedScopeDefinitions: Function1<ScopeDSL, Unit> {
    /**
     * Kind.Scoped makes each scope instance build its value on first request and reuse it until
     * the scope closes. Lookups must name the qualifier, since none of these is registered without
     * one and emptyList() adds no secondary types.
     */
    override fun invoke(
        scope: ScopeDSL
    ) {
        scope.module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(
                scope.scopeQualifier,
                StoreListViewState::class,
                StringQualifier("homeFeedData"),
                ScopedDefinitions(0),
                Kind.Scoped,
                emptyList()
            ))
        )

        scope.module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(
                scope.scopeQualifier,
                StoreListViewState::class,
                StringQualifier("commerceFeedData"),
                MainExecutorDefinitions(0),
                Kind.Scoped,
                emptyList()
            ))
        )

        scope.module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(
                scope.scopeQualifier,
                StoreListViewState::class,
                StringQualifier("earnFeedData"),
                CachedThreadPoolDefinitions(0),
                Kind.Scoped,
                emptyList()
            ))
        )

        scope.module.indexPrimaryType(
            ScopedInstanceFactory(BeanDefinition(
                scope.scopeQualifier,
                StoreListViewState::class,
                StringQualifier("rewardsFeedData"),
                ReceiptDefinitions(0),
                Kind.Scoped,
                emptyList()
            ))
        )
    }
}
