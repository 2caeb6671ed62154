package app.conversations

import address.regions.AppError

/** A failed store sync, as StoreSyncTask.syncStores reports it: the app's [AppError]. */
typealias StoreSyncTaskError = AppError
