/*
 * Session values for a profile refresh; only `stashId` lacks a default.
 */
package app.country

data class RefreshProfileParams(val sessionExpiration: Long = 0L, val length: Long = 0L, val sessionId: String = "", val stashId: String)
