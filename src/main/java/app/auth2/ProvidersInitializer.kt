/*
 * Registers session creation through token login and password authentication on the OwnID
 * providers builder.
 */
package app.auth2

import com.ownid.sdk.dsl.OwnIdProvidersBuilder

internal class ProvidersInitializer:(OwnIdProvidersBuilder)->Unit{override fun invoke(b:OwnIdProvidersBuilder){b.session{create{l,t,p,m->loginWithToken(l,t,p,m)}};b.auth{password{authenticate{u,p->loginWithPassword(u,p)}}}}}
