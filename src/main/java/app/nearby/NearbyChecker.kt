package app.nearby

/**
 * What app.di.core.CoreDefinitionFactory builds for type code 1 from the key that it is given. No
 * module asks for that code and nothing reads the object, so it only keeps its key.
 */
class NearbyChecker private constructor(val key: String) {
    companion object {
        fun create(key: String): NearbyChecker = NearbyChecker(key)
    }
}
