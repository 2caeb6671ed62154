package app.di.core

import app.chat.ChatLocalStore
import app.chat.ConversationRepository
import app.chat.TwilioClientInitializer
import app.di.coroutines.CoroutineSingleton
import app.di.definition.BeanDefinition
import app.di.definition.DefinitionKind
import app.di10.LocalDataDefinitions
import app.di10.ServiceDefinitions
import app.store2.SingleDefinition
import app.di.module.ModuleDefinition

/**
 * Registers three singleton definitions with the module passed in; nothing is built here, only
 * described.
 */
class CoreModuleDefinition : Function1<ModuleDefinition, Unit> {
    override fun invoke(p1: ModuleDefinition) {
        // All three definitions share the default dispatcher provider and the singleton kind.
        val dispatcherProvider = CoroutineSingleton.default
        val kind = DefinitionKind.Singleton
        // Code 0 of CoreDefinitionFactory builds a TwilioClientInitializer, so clazz here must
        // stay TwilioClientInitializer to match what the lambda returns.
        val single = SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = TwilioClientInitializer::class, findQualifier = null, definitionLambda =
            CoreDefinitionFactory(0), kind = kind, properties = emptyList()), 0)
        p1.add(single)
        // Both of the next definitions use code 1. Each code only has meaning within its own
        // definitions class, so equal codes here build unrelated objects.
        val single1 = SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = ConversationRepository::class, findQualifier = null,
            definitionLambda = ServiceDefinitions(1), kind = kind,
            properties = emptyList()), 0)
        p1.add(single1)
        val single2 = SingleDefinition(BeanDefinition(dispatcherProvider = dispatcherProvider,
            clazz = ChatLocalStore::class, findQualifier = null,
            definitionLambda = LocalDataDefinitions(1), kind = kind,
            properties = emptyList()), 0)
        p1.add(single2)
    }
}
