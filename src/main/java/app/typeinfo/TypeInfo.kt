/*
 * Holds a class with its Java reflection Type and an optional Kotlin type reference.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass

data class TypeInfo(
    val type: KClass<*>,
    val reifiedType: Type,
    val kotlinType: TypeReference?
)
