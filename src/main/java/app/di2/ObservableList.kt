package app.di2

/**
 * The name under which AppModule builds the event check-in use case (four dependencies, as
 * CheckinViewModel takes it); no other class of that name exists.
 */
typealias ObservableList = PerformCheckinUseCase
