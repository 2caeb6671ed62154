package model

/** The store check-in time stamps, under the name UserDataManager uses. */
typealias StoreCheckinData = app.checkin.StoreCheckinData
