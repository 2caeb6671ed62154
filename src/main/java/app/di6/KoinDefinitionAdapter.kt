package app.di6

import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition as KoinBeanDefinition

/**
 * Koin's BeanDefinition for the factories of this package that name their supertype
 * kotlin.jvm.functions.Function2. That is the JVM class of Koin's Definition, but the Kotlin
 * compiler does not take it for the function type Scope.(ParametersHolder) -> T, so AppModule's
 * BeanDefinition(...) calls with such a factory come here. Koin calls the factory with the
 * resolving scope and the caller's parameters, as it calls any definition.
 */
fun BeanDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: Function2<Scope, ParametersHolder, Any?>,
    kind: Kind,
    secondaryTypes: List<KClass<*>>
): KoinBeanDefinition<Any?> = KoinBeanDefinition(
    scopeQualifier,
    primaryType,
    qualifier,
    { parameters -> definition.invoke(this, parameters) },
    kind,
    secondaryTypes
)
