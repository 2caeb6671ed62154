package app.conversations

import com.galdatec.hatch.persistence.entity.StoreDb
import io.objectbox.Box

/** Set while the daily store update (work.StoresUpdateWorker) runs: it fetches the stores again. */
@Volatile var dailyStoreUpdate = false

/**
 * The local store box needs a sync from remote while it holds no stores, and on the daily update.
 */
fun Box<StoreDb>.needsSync(): Boolean = isEmpty || dailyStoreUpdate
