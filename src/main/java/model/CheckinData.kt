package model

/** The event check-in time stamps, under the name UserDataManager uses. */
typealias CheckinData = app.checkin.CheckinData
