// Stands for the OwnID SDK's provider DSL in com.ownid.sdk.dsl (not served): the app registers its
// own session and password providers, which the stand-in keeps.
package com.ownid.sdk.dsl

import com.ownid.sdk.AuthMethod
import com.ownid.sdk.OwnId

fun OwnId.providers(block: OwnIdProvidersBuilder.() -> Unit) {
    providers = OwnIdProvidersBuilder().apply(block)
}

class OwnIdProvidersBuilder {
    var sessionCreate: (suspend (loginId: String, session: String, authToken: String, authMethod: AuthMethod) -> AuthResult)? = null
        private set
    var passwordAuthenticate: (suspend (loginId: String, password: String) -> AuthResult)? = null
        private set

    fun session(block: SessionProviderBuilder.() -> Unit) {
        sessionCreate = SessionProviderBuilder().apply(block).create
    }

    fun auth(block: AuthProviderBuilder.() -> Unit) {
        passwordAuthenticate = AuthProviderBuilder().apply(block).passwordAuthenticate
    }

    class SessionProviderBuilder {
        internal var create: (suspend (String, String, String, AuthMethod) -> AuthResult)? = null

        fun create(block: suspend (loginId: String, session: String, authToken: String, authMethod: AuthMethod) -> AuthResult) {
            create = block
        }
    }

    class AuthProviderBuilder {
        internal var passwordAuthenticate: (suspend (String, String) -> AuthResult)? = null

        fun password(block: PasswordProviderBuilder.() -> Unit) {
            passwordAuthenticate = PasswordProviderBuilder().apply(block).authenticate
        }
    }

    class PasswordProviderBuilder {
        internal var authenticate: (suspend (String, String) -> AuthResult)? = null

        fun authenticate(block: suspend (loginId: String, password: String) -> AuthResult) {
            authenticate = block
        }
    }
}
