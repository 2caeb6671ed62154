package app.data

import app.account.AccountRepository
import app.account.UserSessionStore

/**
 * The user's profile, one factory of di.dataModule, built from the two lookups that the module gives
 * it: the account repository that reads the profile from the servers and the session store that
 * keeps it. No caller reads a member of it yet.
 */
class ProfileRepository(accountRepository: AccountRepository, sessionStore: UserSessionStore)
