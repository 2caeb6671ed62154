// Stands for the OwnID SDK's com.ownid.sdk.dsl.AuthResult (not served): what the app's providers
// answer to a sign-in.
package com.ownid.sdk.dsl

sealed class AuthResult {
    class LoggedIn : AuthResult()

    class Fail(val reason: String) : AuthResult()
}
