package app.conversations

import com.galdatec.hatch.persistence.entity.StoreDb
import io.objectbox.Box

/**
 * The local store box needs a sync from remote while it holds no stores.
 */
fun Box<StoreDb>.needsSync(): Boolean = isEmpty
