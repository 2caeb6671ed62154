/*
 * Holds a session id together with two Long values: its expiration and its length.
 */
package app.account

data class Session(val sessionId: String,
                   val sessionExpiration: Long,
                   val length: Long)
