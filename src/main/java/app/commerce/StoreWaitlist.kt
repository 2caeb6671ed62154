package app.commerce

import app.model.Store

/**
 * Whether the favorite store card offers to join the store's waitlist (LoadStoreInfoCoroutine). A
 * store's data (the servers' store list, StoreDb) names no waitlist, so no store offers one.
 */
internal val Store.showWaitlistJoinButton: Boolean
    get() = false
