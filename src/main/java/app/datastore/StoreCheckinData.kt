package app.datastore

/** The store check-in time stamps, under the name CodeRedemptionRepository uses. */
typealias StoreCheckinData = app.checkin.StoreCheckinData
