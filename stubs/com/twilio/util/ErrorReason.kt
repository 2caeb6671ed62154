// Stands for com.twilio.util.ErrorReason of the Twilio Conversations SDK (not served here).
package com.twilio.util

enum class ErrorReason {
    Unknown,
    Timeout,
    CannotParse,
    CommandRecoverableError,
    CommandPermanentError,
    TokenInvalid,
    TokenExpired,
    ClientShutdown,
    NotFound,
    NotParticipant,
}
