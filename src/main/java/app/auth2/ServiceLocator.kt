/*
 * Gives the auth code Koin-injected access to the application, login use case, settings and a
 * named string.
 */
package app.auth2

import android.app.Application
import app.country.LoginUseCase
import app.host.OwnIdSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Each property resolves lazily from Koin on first read, so Koin must be started before any of
 * them is accessed.
 */
internal object ServiceLocator:KoinComponent{val application:Application by inject();val authRepository:LoginUseCase by inject();val repository:OwnIdSettings by inject();val key:String by inject(named("4703"))}
