package app.overlay

/** Reads fields that the framework's views keep to themselves (their listeners). */
object ReflectionUtils {

    /** The value of the field [name] of [target] or of its superclasses; null where none holds it. */
    @JvmStatic
    fun readField(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }
}
