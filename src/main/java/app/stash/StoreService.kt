package app.stash

/**
 * The service AuthRepository is built with (di10.RepositoryDefinitions takes it from Koin). The
 * repository keeps no reference to it and calls nothing on it.
 */
class StoreService
