// Stands for the OwnID SDK's com.ownid.sdk.AuthMethod (not served): how a user was authenticated.
package com.ownid.sdk

enum class AuthMethod {
    Passkey, Otp, Password
}
