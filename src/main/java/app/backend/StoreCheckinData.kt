package app.backend

/** The store check-in time stamps, under the name SaveNotificationTimeUseCase uses. */
typealias StoreCheckinData = app.checkin.StoreCheckinData
