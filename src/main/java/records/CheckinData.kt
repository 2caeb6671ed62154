package records

/** The event check-in time stamps, under the name PerformCheckinUseCase uses. */
typealias CheckinData = app.checkin.CheckinData
