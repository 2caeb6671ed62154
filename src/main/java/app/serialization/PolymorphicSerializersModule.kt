/*
 * Provides a serializers module in which every lookup returns null: contextual, polymorphic by
 * value, and polymorphic by class name.
 */
package app.serialization

import app.collections.EmptyMapConstant
import serial.codec.Codec
import kotlin.reflect.KClass

/** A serializers module whose registries are all empty, so no lookup finds a serializer */
class PolymorphicSerializersModule : SerializersModuleBuilder() {

  /**
   * All five fields hold the same EmptyMapConstant. Each one is set from the field before it, so
   * their declaration order matters.
   */
  val defaultSerializer: EmptyMapConstant = EmptyMapConstant

  @JvmField
  val primarySerializer: EmptyMapConstant = defaultSerializer

  val secondarySerializer: EmptyMapConstant = primarySerializer

  val tertiarySerializer: EmptyMapConstant = secondarySerializer

  val quaternarySerializer: EmptyMapConstant = tertiarySerializer

  override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<Codec<*>>): Codec<T>? =
    null

  /**
   * Both branches return null, so the instance check does not change the result.
   */
  override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): Codec<T>? {
    if (!baseClass.isInstance(value)) {
      return null
    }
    return null
  }

  override fun getPolymorphicDeserializer(serializedClassName: String?, baseClass: KClass<*>): Codec<*>? =
    null

}
