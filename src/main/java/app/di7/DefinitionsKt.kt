package app.di7

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

// Checks the definition's scope and parameters, then returns the Kotlin class of clazz.
fun classReference(
    scope: df.a_2?,
    scopeName: String,
    parameters: af.a_2?,
    parametersName: String,
    clazz: Class<*>
): KClass<*> {
    // Either null argument throws here, naming that parameter, before the class lookup.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    return clazz.kotlin
}
