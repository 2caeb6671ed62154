package app.country

import app.account.UserSessionStore

/**
 * The signed-in user's profile as the commerce screen holds it (CommerceViewModel's session
 * store), built on the [UserSessionStore] that keeps the session.
 */
class ProfileUseCase(val userSessionStore: UserSessionStore)
