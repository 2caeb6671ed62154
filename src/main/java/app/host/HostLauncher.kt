package app.host

/**
 * The app module registers this as a singleton that is created at start, before anything asks for
 * it. No caller reads any member of it.
 */
class HostLauncher
