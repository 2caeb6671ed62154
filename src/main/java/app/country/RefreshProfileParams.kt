package app.country

/**
 * sessionId, sessionExpiration and length are copied into SessionInfo; stashId selects the user
 * record to fetch.
 */
data class RefreshProfileParams(val sessionId: String = "", val sessionExpiration: Long = 0L, val length: Long = 0L, val stashId: String)
