/*
 * Registers three singletons in a Koin module: TwilioClientInitializer, ConversationRepository and
 * ChatLocalStore. Each is a BeanDefinition in the root scope with no qualifier, wrapped in a
 * SingleInstanceFactory, so its definition object runs when the bean is first resolved and that
 * one instance is reused afterwards. The definition objects are function classes chosen by a type
 * code, and the instance is handed out as the declared primary type.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.core

import app.chat.ChatLocalStore
import app.chat.ConversationRepository
import app.chat.TwilioClientInitializer
import app.di10.LocalDataDefinitions
import app.di10.ServiceDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class CoreModuleDefinition : Function1<Module, Unit> {
    override fun invoke(p1: Module) {
        // Using the root scope qualifier puts all three beans in the root scope instead of a
        // custom scope.
        val dispatcherProvider = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Singleton
        // Code 0 of CoreDefinitionFactory builds a TwilioClientInitializer, so primaryType here must
        // stay TwilioClientInitializer to match what the lambda returns.
        val single = SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = TwilioClientInitializer::class, qualifier = null, definition =
            CoreDefinitionFactory(0), kind = kind, secondaryTypes = emptyList()))
        // The factory is indexed by primary type, null qualifier and root scope, so a second entry
        // with the same three values would collide with this one.
        p1.indexPrimaryType(single)
        // Whatever ServiceDefinitions returns for code 1 is handed out as a
        // ConversationRepository, so the code and the primary type must agree.
        val single1 = SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = ConversationRepository::class, qualifier = null,
            definition = ServiceDefinitions(1), kind = kind,
            secondaryTypes = emptyList()))
        p1.indexPrimaryType(single1)
        val single2 = SingleInstanceFactory(BeanDefinition(scopeQualifier = dispatcherProvider,
            primaryType = ChatLocalStore::class, qualifier = null,
            definition = LocalDataDefinitions(1), kind = kind,
            secondaryTypes = emptyList()))
        p1.indexPrimaryType(single2)
    }
}
