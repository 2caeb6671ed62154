@file:JvmName("DefinitionsKt")

package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

// Checks the definition's scope and parameters, then returns the Kotlin class of clazz.
fun classReference(
    scope: Scope?,
    scopeName: String,
    parameters: ParametersHolder?,
    parametersName: String,
    clazz: Class<*>
): KClass<*> {
    // Either null argument throws here, naming that parameter, before the class lookup.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    return clazz.kotlin
}
