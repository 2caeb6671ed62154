package app.logging

object LogTagUtils {

    /**
     * Derives a tag of at most 23 characters from the class name; the
     * result is not used.
     */
    fun validateLogTag(instance: Any) {
        val cls = instance::class.java
        if (!cls.isAnonymousClass) {
            val simple = cls.simpleName
            if (simple.length > 23) {
                simple.substring(0, 23)
            }
        } else {
            val name = cls.name
            if (name.length > 23) {
                // Anonymous classes keep the last 23 characters, so a 30-character name drops its
                // first 7.
                name.substring(name.length - 23, name.length)
            }
        }
    }
}
