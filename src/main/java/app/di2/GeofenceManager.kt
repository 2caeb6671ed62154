package app.di2

/**
 * The name under which AppModule builds the event locations' fetcher (four dependencies, as
 * GeofenceSyncUseCase, its user, takes it); no other class of that name exists.
 */
typealias GeofenceManager = events.EventLocationFetcher
