package shared

/**
 * Holder of the app-wide singleton that the app module creates at start.
 */
object SharedHolder {

    /**
     * The app module registers this as a singleton in its eager list, so it is created at start
     * even if nothing asks for it. No caller reads any member of it.
     */
    class SingletonHolder
}
